/*
 * Shows the current download and upload rates on the main screen and drives the speedometer from
 * the download rate, but only while the status label reads as connected.
 */
package com.rennezo.proxy.activitities;

import de.blinkt.openvpn.core.OpenVPNService;

class TrafficSpeedUpdater implements Runnable {
    final long bytesIn, bytesOut;
    final MainActivity activity;

    TrafficSpeedUpdater(MainActivity activity, long bytesIn, long bytesOut) {
        this.activity = activity;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
    }

    @Override
    public void run() {
        // Lowercasing makes the check accept "Connected" or "CONNECTED"; any other status leaves
        // the rate displays untouched.
        String status = activity.connectionStatus.getText().toString().toLowerCase();
        if (status.startsWith("connected")) {
            // the byte counts are halved to get a per-second rate
            String download = OpenVPNService.humanReadableByteCount(bytesIn / 2, false) + "/s";
            String upload = OpenVPNService.humanReadableByteCount(bytesOut / 2, false) + "/s";
            activity.downloadText.setText(download);
            activity.uploadText.setText(upload);
            float dl = 0;
            // Any text ending in "B/s" other than "MB/s" takes this branch, and the gauge is
            // scaled to the kilobyte rate; text with no "B/s" ending returns without moving the
            // gauge.
            if (!download.endsWith("MB/s") && (download.endsWith("B/s") || download.endsWith("KB/s"))) {
                // 2048 is 2 × 1024, so this combines the halving with the KB conversion; for
                // example bytesIn 409600 gives 200 KB/s, which falls in the 512 range.
                dl = bytesIn / 2048f;
                activity.speedometer.setUnit("KB/s");
                if(dl <= 100)
                    activity.speedometer.setMaxSpeed(100);
                else if(dl <= 512)
                    activity.speedometer.setMaxSpeed(512);
                else
                    activity.speedometer.setMaxSpeed(1024);
            } else if (download.endsWith("MB/s")) {
                activity.speedometer.setUnit("MB/s");
                // Same halving, now divided by 1024 twice; bytesIn 4194304 gives 2 MB/s, so the
                // gauge maximum becomes 100.
                dl = bytesIn / (2048f * 1024f);
                if(dl <= 100)
                    activity.speedometer.setMaxSpeed(100);
                else if(dl <= 512)
                    activity.speedometer.setMaxSpeed(512);
                else
                    activity.speedometer.setMaxSpeed(1024);

            }
            else {
                return;
            }
            // The needle animates toward dl with a duration argument of 1000, after the unit and
            // maximum above have been set.
            activity.speedometer.speedTo(dl,1000);
        }

    }
}

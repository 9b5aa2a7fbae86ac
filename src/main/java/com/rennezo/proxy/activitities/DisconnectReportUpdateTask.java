/*
 * Runnable posted by DisconnectReportActivity.updateByteCount. It writes the captured download and
 * upload totals as readable text, then unregisters the activity from byte-count updates.
 */
package com.rennezo.proxy.activitities;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

class DisconnectReportUpdateTask implements Runnable {

    final long downloadBytes;
    final long uploadBytes;
    final DisconnectReportActivity activity;

    DisconnectReportUpdateTask(
            DisconnectReportActivity activity,
            long in,
            long out) {
        this.activity = activity;
        this.downloadBytes = in;
        this.uploadBytes=out;
    }

    @Override
    public void run() {
        // Any exception from the view updates or from unregistering is printed and finishes the
        // activity, so nothing propagates out of the posted task.
        try {
            activity.downloadView.setText(OpenVPNService.humanReadableByteCount(downloadBytes, false));
            activity.uploadView.setText(OpenVPNService.humanReadableByteCount(uploadBytes, false));
            VpnStatus.removeByteCountListener(activity);
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}

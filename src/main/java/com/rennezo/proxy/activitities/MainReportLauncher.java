package com.rennezo.proxy.activitities;

import android.content.Intent;

import de.blinkt.openvpn.core.OpenVPNService;

class MainReportLauncher implements Runnable {

    final MainActivity activity;

    MainReportLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Opens the report only when OpenVPNService.connectTime is non-zero and in the past, so the
        // duration shown there is positive.
        if (OpenVPNService.connectTime != 0 && System.currentTimeMillis() - OpenVPNService.connectTime > 0) {
            Intent intent = new Intent(activity, DisconnectReportActivity.class);
            intent.putExtra("server", activity.selectedServer);
            activity.startActivity(intent);
        }
    }
}

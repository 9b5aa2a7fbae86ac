/*
 * Tracks the bound VPN service for the main activity by storing it in the static
 * MainActivity.vpnService field while the binding is live and clearing it when the service
 * disconnects.
 */
package com.rennezo.proxy.activitities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.OpenVPNService;

class VpnServiceConnection implements ServiceConnection {
    final MainActivity activity;

    VpnServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast assumes the binder is OpenVPNService's local binder, so the service must run in
        // this process.
        MainActivity.vpnService = ((OpenVPNService.LocalBinder) iBinder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        MainActivity.vpnService = null;
    }
}

package com.rennezo.proxy.activitities;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import b.b.d.p;

import com.rennezo.proxy.R;

import de.blinkt.openvpn.core.q;

class MainConnectedRunnable implements Runnable {

    final MainActivity activity;

    MainConnectedRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.connecting = true;
        activity.connectingProgress.setVisibility(View.GONE);
        activity.connectButton.setText(R.string.server_btn_disconnect);
        q.a(activity, activity.vpnProfile);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(
                activity);
        p gson = new p();
        // Saves BaseActivity.currentServer, not activity.selectedServer, under "lastServer".
        // apply() writes asynchronously.
        String json = gson.a(BaseActivity.currentServer);
        preferences.edit().putString("lastServer", json).apply();
    }
}

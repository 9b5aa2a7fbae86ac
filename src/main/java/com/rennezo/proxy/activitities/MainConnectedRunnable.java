/*
 * Applies the connected state to MainActivity. It hides the progress indicator, relabels the
 * button to disconnect, records vpnProfile as the connected profile, and saves
 * BaseActivity.currentServer as JSON under "lastServer".
 */
package com.rennezo.proxy.activitities;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.Gson;
import com.rennezo.proxy.R;

import de.blinkt.openvpn.core.ProfileManager;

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
        ProfileManager.setConnectedVpnProfile(activity, activity.vpnProfile);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(
                activity);
        Gson gson = new Gson();
        String json = gson.toJson(BaseActivity.currentServer);
        // apply() writes asynchronously without blocking. A null currentServer is stored as the
        // JSON text "null".
        preferences.edit().putString("lastServer", json).apply();
    }
}

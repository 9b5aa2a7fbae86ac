/*
 * Handles the main connect button as a toggle, either tearing down the VPN or starting it.
 */
package com.rennezo.proxy.activitities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class ConnectButtonListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    ConnectButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a VPN that is active and still connecting is routed through an interstitial; one
        // that is active but no longer connecting is stopped directly.
        if (activity.isVpnActive()) {
            if (activity.connecting) {
                // when no interstitial is shown, disconnect right away
                if (!activity.showInterstitialAd(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // When the ad was actually shown, the teardown waits until it is closed,
                        // then reloads an interstitial for the next time.
                        activity.resetConnectionUi();
                        activity.stopVpn();
                        activity.loadInterstitialAd();

                    }
                })) {
                    activity.resetConnectionUi();
                    activity.stopVpn();
                    activity.loadInterstitialAd();
                }
            } else
                activity.stopVpn();
        } else {
            Log.i("mytag", "checkstatus false");
            // A server the user picked explicitly is kept; otherwise a random one from the loaded
            // list is chosen before the VPN is prepared.
            if (!activity.serverSelected)
                activity.selectedServer = activity.pickRandomServer();

            activity.prepareVpn();
        }
    }
}

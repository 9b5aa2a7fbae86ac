/*
 * Ad callbacks for DisconnectReportActivity's interstitial: a successful load shows it at once,
 * and a failed load is ignored.
 */
package com.rennezo.proxy.activitities;

import com.google.android.gms.ads.AdListener;

class DisconnectAdListener extends AdListener {

    final DisconnectReportActivity activity;

    DisconnectAdListener(DisconnectReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(int i) {
    }
    @Override
    public void onAdLoaded() {
        activity.showInterstitialIfLoaded();
    }
}

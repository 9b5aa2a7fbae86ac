package com.rennezo.proxy.activitities;

import com.google.android.gms.ads.b_2;

/**
 * Ad callback that requests a fresh interstitial after the superclass has run.
 */
class AdFinishedCallback extends b_2 {
    final MainActivity activity;

    AdFinishedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        activity.loadInterstitialAd();
    }
}

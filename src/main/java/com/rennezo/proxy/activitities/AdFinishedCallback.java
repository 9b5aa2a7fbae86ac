/*
 * Ad listener that, each time an ad is closed, asks the main activity to load a new interstitial
 * so another is ready for the next display.
 */
package com.rennezo.proxy.activitities;

import com.google.android.gms.ads.AdListener;

class AdFinishedCallback extends AdListener {
    final MainActivity activity;

    AdFinishedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.loadInterstitialAd();
    }
}

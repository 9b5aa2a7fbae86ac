package com.rennezo.proxy.activitities;

import com.google.android.gms.ads.b_2;

class MainAdListener extends b_2 {

    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        // Each call to a() asks MainActivity for a new interstitial.
        activity.loadInterstitialAd();
    }

    @Override
    public void d() {
        super.d();
    }
}

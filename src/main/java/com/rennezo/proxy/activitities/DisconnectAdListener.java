package com.rennezo.proxy.activitities;

import com.google.android.gms.ads.b_2;

class DisconnectAdListener extends b_2 {

    final DisconnectReportActivity activity;

    DisconnectAdListener(DisconnectReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(int i) {
    }
    @Override
    public void d() {
        activity.showInterstitialIfLoaded();
    }
}

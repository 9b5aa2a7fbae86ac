package com.rennezo.proxy.activitities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.rennezo.proxy.R;

/**
 * FAQ screen with a banner ad and an interstitial requested during onCreate and shown once it loads.
 */
public class FaqActivity extends android.support.v7.app.o {
    private com.google.android.gms.ads.h interstitialAd;
    private AdView adView;
    public void loadInterstitialAd() {
        interstitialAd = new h(this);
        interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new b_2() {
            @Override
            public void d() {
                if(interstitialAd.b())
                    interstitialAd.c();
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarold);
        toolbar.setTitle("FAQ");
        a(toolbar);
        toolbar.setNavigationOnClickListener(new FaqBackClickListener(this));
        j().d(true);
        j().e(true);
        // Called before either ad request on this screen is made.
        i.a(this, getString(R.string.admob_app_id));
        adView = (AdView) findViewById(R.id.adView);

        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);
        // Runs after the banner request; interstitialAd stays null until this line.
        loadInterstitialAd();
    }
}

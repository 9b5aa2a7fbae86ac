/*
 * Builds the FAQ screen: a toolbar whose navigation icon goes back through FaqBackClickListener,
 * then ad setup. onCreate initializes Mobile Ads first, loads the banner, and calls
 * loadInterstitialAd last.
 */
package com.rennezo.proxy.activitities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.rennezo.proxy.R;

/**
 * FAQ screen with a banner ad and an interstitial requested during onCreate and shown once it loads.
 */
public class FaqActivity extends android.support.v7.app.AppCompatActivity {
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Each call creates a fresh interstitial, requests it, and attaches a listener that shows it
     * when loading completes.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad appears over the FAQ as soon as it loads; the isLoaded check guards the
                // show call.
                if(interstitialAd.isLoaded())
                    interstitialAd.show();
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarold);
        toolbar.setTitle("FAQ");
        setSupportActionBar(toolbar);
        // Registered after setSupportActionBar, so this is the listener the toolbar holds for its
        // navigation icon.
        toolbar.setNavigationOnClickListener(new FaqBackClickListener(this));
        // These two calls make the toolbar display its navigation arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Runs before any ad request in this activity.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        loadInterstitialAd();
    }
}

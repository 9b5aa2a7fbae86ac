/*
 * Shows a summary after a VPN session. It reads the server from the "server" intent extra,
 * measures the duration from OpenVPNService.connectTime and fills in traffic totals. The activity
 * registers as a VpnStatus byte-count listener, and each update posts a DisconnectReportUpdateTask
 * that writes the totals and then unregisters the activity, so updates stop once such a task has
 * run. A banner and an interstitial ad are also requested, and DisconnectAdListener shows the
 * interstitial as soon as it loads.
 */
package com.rennezo.proxy.activitities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.rennezo.proxy.R;
import com.rennezo.proxy.model.Server;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DisconnectReportActivity extends android.support.v7.app.AppCompatActivity implements VpnStatus.ByteCountListener {

    private ImageView backButton;
    private TextView countryNameView;
    private TextView ipView;
    private TextView durationView;
    private ImageView flagView;
    /**
     * Not private, so DisconnectReportUpdateTask can write the totals into these two views.
     */
    TextView downloadView;
    TextView uploadView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setContentView(R.layout.activity_disconnect_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the title so the toolbar shows no activity label.
        setTitle("");

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new DisconnectBackClickListener(this));

        flagView = (ImageView) findViewById(R.id.iv_server_image_disconected);
        countryNameView = (TextView) findViewById(R.id.tv_country_name_disconnected);
        ipView = (TextView) findViewById(R.id.tv_ip_disconnected);
        durationView = (TextView) findViewById(R.id.tv_duration);
        downloadView = (TextView) findViewById(R.id.tv_data_download);
        uploadView = (TextView) findViewById(R.id.tv_data_upload);


        // Time elapsed since OpenVPNService.connectTime. For example, 3,725,000 ms is shown as
        // "01h 02m 05s".
        long duration = System.currentTimeMillis() - OpenVPNService.connectTime;
        // Minutes and seconds subtract the whole hours and minutes already counted, which keeps
        // each in 0–59. Hours are not wrapped, so a 25-hour session reads "25h". Locale.US keeps
        // the digits ASCII.
        String result = String.format(Locale.US, "%02dh %02dm %02ds",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        );
        durationView.setText(result);

        // The intent must carry a Server under "server", as MainReportLauncher provides;
        // getSerializableExtra returns null when the extra is absent.
        Server server = (Server) getIntent().getSerializableExtra("server");
        countryNameView.setText(server.getCountryName());
        ipView.setText(server.getIpAddress());
        // Looks up a drawable named by the lowercase country code. getIdentifier returns 0 when
        // there is no drawable with that name.
        flagView.setImageResource(
                getResources().getIdentifier(server.getCountryCode().toLowerCase(), "drawable", getPackageName()));

        // From here updateByteCount receives traffic callbacks until DisconnectReportUpdateTask
        // removes this listener.
        VpnStatus.addByteCountListener(this);
        loadInterstitialAd();

        // The banner loads independently of the interstitial requested just above.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Calls show() only while isLoaded() is true. DisconnectAdListener.onAdLoaded() calls this
     * method.
     */
    final void showInterstitialIfLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        // new Handler() binds to the Looper of the thread calling updateByteCount, so the task
        // runs there. Only the cumulative in and out totals are passed on; the diff values are
        // dropped.
        Handler handler = new Handler();
        handler.post(new DisconnectReportUpdateTask(this, in, out));
    }

    /**
     * Builds a new InterstitialAd each call and replaces the field that showInterstitialIfLoaded
     * reads.
     */
    public void loadInterstitialAd() {
        // Initializes the Mobile Ads SDK with the app id from resources before the interstitial is
        // built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new DisconnectAdListener(this));
    }
}

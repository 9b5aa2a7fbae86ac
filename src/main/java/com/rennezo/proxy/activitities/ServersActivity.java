/*
 * Screen for choosing a server. It hosts a ServersFragment and implements ServerSelectListener; on
 * selection it returns the Server to the caller as the "server" extra with RESULT_OK and finishes.
 * It also loads a banner ad, tints the status bar on API 21 and later, and sends back-icon clicks
 * to onBackPressed.
 */
package com.rennezo.proxy.activitities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.rennezo.proxy.R;
import com.rennezo.proxy.ServerSelectListener;
import com.rennezo.proxy.fragment.ServersFragment;
import com.rennezo.proxy.model.Server;

public class ServersActivity extends android.support.v7.app.AppCompatActivity implements ServerSelectListener {

    private ImageView backButton;

    @Override
    public void onServerSelected(Server server) {
        Intent intent = new Intent();
        intent.putExtra("server", server);
        // The caller gets RESULT_OK with the server. Leaving by back or home instead sets no
        // result, which arrives as RESULT_CANCELED with no data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);
        AdView mAdView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new ServersBackClickListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ResourcesCompat.getColor with a null theme resolves the color without theme
            // attributes.
            getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        }

        // commit() schedules the transaction, so the fragment is attached after this method
        // returns, not inside it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_holder, new ServersFragment());
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing here sets no result, so the caller sees RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}

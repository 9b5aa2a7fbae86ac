/*
 * Displays a privacy policy page in a WebView, with a back icon handled by BackButtonListener and
 * a progress bar shown while pages load. The inner PrivacyWebViewClient keeps every followed link
 * in the same WebView. It shows the bar when a page starts and hides it when a page finishes, so
 * the bar follows the latest page event.
 */
package com.rennezo.proxy.activitities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.rennezo.proxy.R;

public class PrivacyPolicyActivity extends android.support.v7.app.AppCompatActivity {

    private ImageView backButton;
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor is available only from API 21; older versions keep the theme color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_privacy_policy);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackButtonListener(this));
        // An empty title leaves the toolbar without the activity label.
        setTitle("");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webView);
        // The client is set before loadUrl, so the first page's start and finish callbacks already
        // drive the progress bar.
        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.requestFocus();
        webView.loadUrl("https://vpn-app.example/privacy_policy.html");
    }

    private class PrivacyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing links to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}

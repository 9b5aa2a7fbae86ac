package com.rennezo.proxy.activitities;

import android.os.Bundle;

import com.rennezo.proxy.R;

/**
 * About screen: help opens the FAQ, the privacy-policy row opens a browser and the action control
 * closes the screen.
 */
public class AboutActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.iv_action).setOnClickListener(new AboutActionClickListener(this));
        findViewById(R.id.tv_help).setOnClickListener(new AboutHelpClickListener(this));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new AboutPrivacyPolicyClickListener(this));
    }

    final void onActionClick() {
        finish();
    }
}

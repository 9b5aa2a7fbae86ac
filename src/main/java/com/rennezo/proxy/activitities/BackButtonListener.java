/*
 * Click listener for a back control on the privacy policy screen, acting exactly as if the system
 * back button were pressed.
 */
package com.rennezo.proxy.activitities;

import android.view.View;

class BackButtonListener implements android.view.View.OnClickListener {
    final PrivacyPolicyActivity activity;

    BackButtonListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

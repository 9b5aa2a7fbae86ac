/*
 * Sends clicks on the FAQ toolbar's navigation icon to FaqActivity.onBackPressed.
 */
package com.rennezo.proxy.activitities;

import android.view.View;

class FaqBackClickListener implements View.OnClickListener {

    final FaqActivity activity;

    FaqBackClickListener(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

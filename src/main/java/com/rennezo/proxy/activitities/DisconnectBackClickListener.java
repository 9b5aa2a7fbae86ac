/*
 * Routes a click on the report screen's back icon to the activity's onBackPressed.
 */
package com.rennezo.proxy.activitities;

import android.view.View;

class DisconnectBackClickListener implements View.OnClickListener {

    final DisconnectReportActivity activity;

    DisconnectBackClickListener(DisconnectReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Sends back-icon clicks to ServersActivity.onBackPressed, leaving the server list without a
 * result.
 */
package com.rennezo.proxy.activitities;

import android.view.View;

class ServersBackClickListener implements View.OnClickListener {

    final ServersActivity activity;

    ServersBackClickListener(ServersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

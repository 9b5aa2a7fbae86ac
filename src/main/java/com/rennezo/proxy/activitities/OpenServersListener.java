/*
 * Click listener that opens the server list screen for a result.
 */
package com.rennezo.proxy.activitities;

import android.content.Intent;
import android.view.View;

class OpenServersListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    OpenServersListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ServersActivity.class);
        // Request code 101 comes back to the main activity's activity-result callback, so that is
        // where the chosen server is handled.
        activity.startActivityForResult(intent, 101);
    }
}

/*
 * Forwards a click on its view to AboutActivity.onActionClick, keeping the activity reference for
 * as long as the view holds the listener.
 */
package com.rennezo.proxy.activitities;

import android.view.View;

class AboutActionClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutActionClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClick();
    }
}

package com.rennezo.proxy.activitities;

import android.content.Intent;
import android.view.View;

class AboutHelpClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutHelpClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // FaqActivity opens on top, so AboutActivity stays on the back stack.
        activity.startActivity(new Intent(activity, FaqActivity.class));
    }
}

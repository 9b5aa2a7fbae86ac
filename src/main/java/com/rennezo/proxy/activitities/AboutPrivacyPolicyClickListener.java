/*
 * Opens a fixed privacy policy page in whichever app handles ACTION_VIEW, or shows a short toast
 * when there is none.
 */
package com.rennezo.proxy.activitities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AboutPrivacyPolicyClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutPrivacyPolicyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://app-developer.example/privacy_policy.html"));
        // resolveActivity returns null when no installed app can handle the intent, and checking
        // first avoids the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity,
                    "Browser not installed", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Reacts to every rating change, whether or not the user made it, by opening the store page for
 * this app's package; the rating value itself is not used.
 */
package com.rennezo.proxy.activitities;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * Any rating opens the app's store page, or shows a toast when nothing can open it.
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final MainActivity activity;

    RatingChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // resolveActivity returns null when no installed app handles this ACTION_VIEW intent;
        // calling startActivity then would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Browser not installed", Toast.LENGTH_SHORT).show();
        }
    }
}

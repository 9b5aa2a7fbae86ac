/*
 * Click listener that closes the dialog it was built with.
 */
package com.rennezo.proxy.activitities;

import android.view.View;

class DialogDismissListener implements android.view.View.OnClickListener {
    final MainActivity activity;
    final android.support.v7.app.AppCompatDialog dialog;

    DialogDismissListener(MainActivity activity, android.support.v7.app.AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the stored dialog is used here; the activity reference plays no part in the click.
        dialog.dismiss();
    }
}

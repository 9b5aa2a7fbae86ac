package com.rennezo.proxy.activitities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that forwards every received intent unchanged to the main activity's status
 * handling.
 */
class StatusReceiver extends BroadcastReceiver {
    final MainActivity activity;

    StatusReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleStatusIntent(intent);
    }
}

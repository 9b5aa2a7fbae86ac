package com.rennezo.proxy.activitities;

import android.os.Message;

import com.rennezo.proxy.R;

import b.a.c.a_2;
import b.a.e.p;

/**
 * On error, posts a message that uiHandler's case 0 turns into the network-error text with the
 * progress bar hidden.
 */
class ApiResponseListener implements p {
    final MainActivity activity;

    ApiResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 volleyError) {
        Message msg = new Message();
        msg.arg1 = 0;
        msg.arg2 = R.string.network_error;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void a(String response) {
        // On success, passes the raw response text to the activity for parsing.
        activity.loadServers(response);
    }
}

/*
 * Receives the result of a string network request for the main activity: a successful body is
 * handed to the activity's server loader, and a failure is turned into a UI message.
 */
package com.rennezo.proxy.activitities;

import android.os.Message;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.rennezo.proxy.R;

class ApiResponseListener implements StringRequestListener {
    final MainActivity activity;

    ApiResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // arg1 0 is the UI handler's error case, which shows the string resource in arg2 and hides
        // the progress bar.
        Message msg = new Message();
        msg.arg1 = 0;
        msg.arg2 = R.string.network_error;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onResponse(String response) {
        activity.loadServers(response);
    }
}

package com.rennezo.proxy;

import com.onesignal.OneSignal;

public class AppHandler extends ProxyApplication {
    private static AppHandler instance2;

    @Override
    public void onCreate() {
        super.onCreate();
        // By this point super.onCreate has already stored this same object in instance.
        instance2=this;
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}

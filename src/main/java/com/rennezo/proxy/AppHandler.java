package com.rennezo.proxy;

import com.onesignal.OneSignal;

public class AppHandler extends ProxyApplication {
    private static AppHandler instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // By this point super.onCreate has already stored this same object in
        // ProxyApplication's instance.
        instance=this;
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}

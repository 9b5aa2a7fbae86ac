package com.rennezo.proxy;

import com.onesignal.Xa;

public class AppHandler extends ProxyApplication {
    private static AppHandler instance2;

    @Override
    public void onCreate() {
        super.onCreate();
        // By this point super.onCreate has already stored this same object in instance.
        instance2=this;
        Xa.a_2 builder = Xa.f(this);
        builder.a(Xa.m.Notification);
        builder.a(true);
        builder.a();
    }
}

/*
 * Keeps the running Application in a static field set in onCreate; getInstance returns null before
 * that.
 */
package com.rennezo.proxy;

import android.app.Application;

public class ProxyApplication extends Application {
    private static ProxyApplication instance;

    public static ProxyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

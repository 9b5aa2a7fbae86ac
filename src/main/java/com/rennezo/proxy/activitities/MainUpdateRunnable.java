/*
 * Runnable whose run only calls MainActivity.startVpn, on whichever thread executes it.
 */
package com.rennezo.proxy.activitities;

class MainUpdateRunnable implements Runnable {

    final MainActivity activity;

    MainUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity
                .startVpn();
    }
}

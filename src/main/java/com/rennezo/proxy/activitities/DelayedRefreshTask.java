package com.rennezo.proxy.activitities;

/**
 * Runnable that triggers the main activity's server download when executed; when it runs depends
 * on whoever schedules it.
 */
class DelayedRefreshTask implements Runnable {
    final MainActivity activity;

    DelayedRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.downloadServers();
    }
}

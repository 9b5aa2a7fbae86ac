package com.rennezo.proxy.util;

/**
 * Called on every pause of a BaseActivity.
 */
public class PauseHandler {

    public static void handlePause() {
    }
}

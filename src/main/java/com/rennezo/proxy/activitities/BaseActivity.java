/*
 * Base for activities that, on every setContentView, rebuild a shared ServerDatabaseHelper, record
 * the display size in pixels and load the country code map. Each pause also calls
 * PauseHandler.handlePause.
 */
package com.rennezo.proxy.activitities;

import android.util.DisplayMetrics;

import com.rennezo.proxy.database.ServerDatabaseHelper;
import com.rennezo.proxy.model.Server;
import com.rennezo.proxy.util.CountryCodes;
import com.rennezo.proxy.util.PauseHandler;

import java.util.Map;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Both sizes stay 0 until setContentView has run.
     */
    int screenHeight;
    int screenWidth;
    static ServerDatabaseHelper helper;
    boolean initialized = false;

    /**
     * Static and public, so one selected server is shared by every activity; MainConnectedRunnable
     * stores it as JSON in preferences.
     */
    public static Server currentServer;
    Map<String, String> countryCodes;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PauseHandler.handlePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // helper is static, so each setContentView closes and replaces the one helper shared by
        // all activities; it holds the application context, not this activity.
        if (helper != null) helper.close();
        helper = new ServerDatabaseHelper(getApplicationContext());
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // countryCodes is null until the first setContentView call.
        countryCodes = CountryCodes.getAll();
    }
}

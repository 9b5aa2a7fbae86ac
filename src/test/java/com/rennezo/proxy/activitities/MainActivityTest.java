/*
 * Drives MainActivity through its main flows. It loads the list either by fetching it or from a
 * fresh stored copy, picks a server through ServersActivity, and connects through the VPN
 * permission and the service. It then shows the live speed from byte counts, disconnects into
 * DisconnectReportActivity, and restores the screen when the app returns while already connected.
 * Each test starts from AppTestBase's reset state, so only the list stored, the preferences
 * written and the VpnStatus updates made in the test decide what the activity shows.
 */
package com.rennezo.proxy.activitities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.rennezo.proxy.R;
import com.rennezo.proxy.database.ServerDatabaseHelper;
import com.rennezo.proxy.model.Server;

import de.blinkt.openvpn.core.VpnStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MainActivityTest extends AppTestBase {

    @Test
    public void staleListIsDownloadedStoredAndABestChoicePicked() {
        MainActivity activity = launch();

        // Nothing was stored, so launch must fetch: exactly one request, and both entries end up
        // in the database.
        assertEquals(1, listServer.requestCount());
        assertEquals(2, new ServerDatabaseHelper(app).getAllServers().size());
        assertEquals(View.VISIBLE, activity.selectCountry.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("Best Choice", activity.countryName.getText().toString());
        // The test does not fix which of the two becomes the best choice, so either country
        // passes.
        assertTrue(activity.selectedServer.getCountryName().matches("Germany|Japan"));
    }

    @Test
    public void freshListIsShownWithoutADownload() throws Exception {
        storeFreshList(JAPAN);
        MainActivity activity = launch();

        // With only Japan stored and lastRequestTime set to now, no request is made and the single
        // stored server is the best choice.
        assertEquals(0, listServer.requestCount());
        assertEquals("Best Choice", activity.countryName.getText().toString());
        assertEquals("Japan", activity.selectedServer.getCountryName());
    }

    @Test
    public void aServerChosenFromTheListIsShown() throws Exception {
        storeFreshList(GERMANY, JAPAN);
        MainActivity activity = launch();
        activity.selectCountry.performClick();
        // Select country starts ServersActivity for a result with request code 101. The test
        // builds that activity from the same intent and hands its result back by hand, because
        // Robolectric does not deliver results between activities.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);

        ServersActivity servers = Robolectric.buildActivity(ServersActivity.class, request.intent).setup().get();
        idle(0);
        // The rows sit two levels under fragment_holder. Germany is the first row, and its label
        // joins country and city.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) servers.findViewById(R.id.fragment_holder)).getChildAt(0)).getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertEquals("Germany, Berlin", text(rows.getChildAt(0), R.id.tv_country_name));
        // Clicking the Japan row must set RESULT_OK, and the result intent it sets is what
        // MainActivity reads into selectedServer.
        rows.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(servers).getResultCode());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(servers).getResultIntent());
        assertEquals("Japan", activity.countryName.getText().toString());
        assertEquals("203.0.113.2", activity.selectedServer.getIpAddress());
    }

    @Test
    public void connectRunsTheServersProfileAndShowsTheConnection() throws Exception {
        storeFreshList(GERMANY);
        MainActivity activity = launch();
        connect(activity);

        assertEquals("Connected to Germany", activity.connectionStatus.getText().toString());
        assertEquals("Disconnect", activity.connectButton.getText().toString());
        assertEquals(View.GONE, activity.connectingProgress.getVisibility());
        // lastServer holds the chosen server as JSON, so its host name appears there. The log line
        // shows that the profile's remote host and port were used.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("lastServer", "").contains("de1"));
        assertTrue(VpnStatus.getLastCleanLogMessage(app).contains("de1.vpn.example:1194"));
    }

    @Test
    public void byteTotalsWhileConnectedDriveTheSpeedDisplay() throws Exception {
        storeFreshList(GERMANY);
        MainActivity activity = launch();
        connect(activity);

        // The totals rise by 3 × 2048 × 1024 = 6,291,456 bytes in and 4096 bytes out. The shown
        // rate is half of each rise: 3,145,728 bytes is 3.0 MB/s and 2048 bytes is 2.0 KB/s.
        VpnStatus.updateByteCount(1000, 500);
        VpnStatus.updateByteCount(1000 + 3 * 2048 * 1024, 500 + 4096);
        idle(1000);
        assertEquals("3.0 MB/s", activity.downloadText.getText().toString());
        assertEquals("2.0 KB/s", activity.uploadText.getText().toString());
        assertEquals("MB/s", activity.speedometer.getUnit());
        // The gauge switches to MB/s and reads 3 in that unit.
        assertEquals(3f, activity.speedometer.getSpeed(), 0.01f);
    }

    @Test
    public void disconnectResetsTheScreenAndReportsTheSession() throws Exception {
        storeFreshList(GERMANY);
        MainActivity activity = launch();
        connect(activity);
        // 5 × 1024 × 1024 bytes in and 2048 bytes out become the session totals, shown in the
        // report as 5.0 MB and 2.0 KB.
        VpnStatus.updateByteCount(5 * 1024 * 1024, 2048);
        idle(1000);

        // The same button disconnects while connected; afterwards the service has no management
        // connection.
        activity.connectButton.performClick();
        idle(1000);
        assertEquals("Not connected", activity.connectionStatus.getText().toString());
        assertEquals("Connect", activity.connectButton.getText().toString());
        assertEquals("0 B/s", activity.downloadText.getText().toString());
        assertNull(service.getManagement());

        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisconnectReportActivity.class.getName(), report.getComponent().getClassName());
        DisconnectReportActivity reportActivity = Robolectric.buildActivity(DisconnectReportActivity.class, report).setup().get();
        idle(0);
        assertEquals("Germany", text(reportActivity.getWindow().getDecorView(), R.id.tv_country_name_disconnected));
        assertEquals("198.51.100.1", text(reportActivity.getWindow().getDecorView(), R.id.tv_ip_disconnected));
        // The session lasts only seconds, so the duration must read 00h 00m plus one digit of
        // seconds; the exact second depends on how much real time has passed.
        assertTrue(text(reportActivity.getWindow().getDecorView(), R.id.tv_duration).matches("00h 00m 0\\ds"));
        assertEquals("5.0 MB", reportActivity.downloadView.getText().toString());
        assertEquals("2.0 KB", reportActivity.uploadView.getText().toString());

        reportActivity.findViewById(R.id.iv_back).performClick();
        assertTrue(reportActivity.isFinishing());
    }

    @Test
    public void comingBackWhileConnectedRebuildsTheServerFromLastServer() throws Exception {
        storeFreshList(JAPAN);
        // Reads the stored Japan server back, so lastServer holds the JSON of a real row.
        Server saved = new ServerDatabaseHelper(app).getAllServers().get(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("lastServer", new Gson().toJson(saved)).commit();
        // Marks the VPN as connected before launch. MainActivity must then rebuild currentServer
        // from lastServer and show the country name, not the host from the state message.
        VpnStatus.updateStateString("CONNECTED", "Connected to jp1", 0, VpnStatus.ConnectionStatus.LEVEL_CONNECTED);

        MainActivity activity = launch();
        assertEquals("Japan", BaseActivity.currentServer.getCountryName());
        assertEquals("Connected to Japan", activity.connectionStatus.getText().toString());
        assertEquals("Disconnect", activity.connectButton.getText().toString());
        assertTrue(activity.connecting);
    }
}

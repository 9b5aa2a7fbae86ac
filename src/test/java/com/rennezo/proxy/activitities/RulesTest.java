/*
 * Pins down the app's edge cases and rules one at a time: fetch and parse failures, profiles that
 * cannot be used, a refused VPN permission, the unit and ceiling of the speed gauge, duplicate and
 * premium handling in the server store, and the duration format of the disconnect report. Several
 * tests call app methods such as updateByteCount directly instead of going through the VPN
 * service.
 */
package com.rennezo.proxy.activitities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.rennezo.proxy.R;
import com.rennezo.proxy.database.ServerDatabaseHelper;
import com.rennezo.proxy.model.Server;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class RulesTest extends AppTestBase {

    /**
     * Unlike launch, this waits until commentsText shows the given string resource, which suits
     * loads that fail.
     */
    private MainActivity launchUntilMessage(int message) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.commentsText.getText().toString().equals(activity.getString(message)));
        return activity;
    }

    @Test
    public void aFailedDownloadAndABadListEachShowTheirMessage() throws Exception {
        // With the served file deleted, the fetch must end in network_error.
        data.delete();
        launchUntilMessage(R.string.network_error);

        serve("not json");
        // Text that is not JSON gives csv_file_error. Two requests in total show that each launch
        // fetched once, and nothing was stored.
        MainActivity activity = launchUntilMessage(R.string.csv_file_error);
        assertEquals(2, listServer.requestCount());
        assertEquals(0, new ServerDatabaseHelper(app).getAllServers().size());
        assertEquals(android.view.View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void aConfigThatCannotBeDecodedOrParsedStartsNoService() throws Exception {
        // Two profiles to reject: "%%%" is not valid Base64, and noRemote is a profile without a
        // remote line.
        String noRemote = Base64.encodeToString("client\ndev tun\n".getBytes(), Base64.NO_WRAP);
        for (String config : new String[]{"%%%", noRemote}) {
            // The store is cleared each round, so each launch sees only that round's broken
            // profile.
            new ServerDatabaseHelper(app).clearServers();
            // Replaces Germany's encoded config with the broken one and keeps the rest of the
            // entry.
            storeFreshList(GERMANY.replace(config("remote de1.vpn.example 1194 udp"), config));
            MainActivity activity = launch();
            activity.connectButton.performClick();
            idle(600);
            // Either failure must show the profile-loading error toast and make no start request.
            assertEquals(activity.getString(R.string.server_error_loading_profile), ShadowToast.getTextOfLatestToast());
            assertEquals(0, starts());
        }
    }

    @Test
    public void aRefusedVpnPermissionResetsTheScreen() throws Exception {
        storeFreshList(GERMANY);
        MainActivity activity = launch();
        activity.connectButton.performClick();
        idle(600);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(70, request.requestCode);
        // Cancelling the permission request must reset the status and the button, clear
        // currentServer and start nothing.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Not connected", activity.connectionStatus.getText().toString());
        assertEquals("Connect", activity.connectButton.getText().toString());
        assertNull(BaseActivity.currentServer);
        assertEquals(0, starts());
    }

    @Test
    public void speedPicksItsUnitAndGaugeTopFromTheRate() throws Exception {
        storeFreshList(GERMANY);
        MainActivity activity = launch();
        // The status is set by hand because, as the last check below shows, updateByteCount leaves
        // the download text unchanged once the status reads Not connected.
        activity.connectionStatus.setText("Connected to Germany");
        // Each pair is the third argument and the expected ceiling; the rate is half of that
        // argument. 100 × 2048 gives 100 KB/s, ceiling 100. 101 × 2048 gives 101 KB/s, ceiling
        // 512. 513 × 2048 gives 513 KB/s, ceiling 1024. 2 × 2048 × 1024 gives 2.0 MB/s, ceiling
        // 100.
        long[][] cases = {{100 * 2048, 100}, {101 * 2048, 512}, {513 * 2048, 1024}, {2 * 2048 * 1024, 100}};
        String[] units = {"KB/s", "KB/s", "KB/s", "MB/s"};
        for (int i = 0; i < cases.length; i++) {
            activity.updateByteCount(0, 0, cases[i][0], 0);
            assertEquals(units[i], activity.speedometer.getUnit());
            assertEquals(cases[i][1], activity.speedometer.getMaxSpeed(), 0);
        }
        assertEquals("2.0 MB/s", activity.downloadText.getText().toString());

        activity.connectionStatus.setText("Not connected");
        // After Not connected, a new count must leave the last rate on screen.
        activity.updateByteCount(0, 0, 4096, 0);
        assertEquals("2.0 MB/s", activity.downloadText.getText().toString());
    }

    @Test
    public void theStoreKeepsTheFirstRowOfAHostAndFiltersPremium() throws Exception {
        ServerDatabaseHelper helper = new ServerDatabaseHelper(app);
        helper.insertServer(new JSONObject(GERMANY), 0);
        helper.insertServer(new JSONObject(JAPAN), 0);
        // The Korea copy keeps Japan's host, while jp2 is a second Japan host inserted with 1 as
        // the second argument.
        helper.insertServer(new JSONObject(JAPAN.replace("Japan", "Korea")), 0);
        helper.insertServer(new JSONObject(JAPAN.replace("jp1", "jp2")), 1);

        List<Server> all = helper.getAllServers();
        // Only three rows remain because the Korea copy shares Japan's host and the first row for
        // that host wins, which leaves Japan second.
        assertEquals(3, all.size());
        assertEquals("Japan", all.get(1).getCountryName());
        List<Server> premium = helper.getPremiumServers();
        // Germany and the jp2 row come back as premium, and Germany's display name joins country
        // and city.
        assertEquals(2, premium.size());
        assertEquals("Germany, Berlin", premium.get(0).getDisplayName());
        assertEquals("Japan", premium.get(1).getCountryName());
    }

    @Test
    public void theReportShowsTheDurationInHoursMinutesAndSeconds() throws Exception {
        storeFreshList(JAPAN);
        Server server = new ServerDatabaseHelper(app).getAllServers().get(0);
        // connectTime is static and is set 3,725,000 ms in the past: 3725 s is 1 h, 2 min (120 s)
        // and 5 s, so the report must show 01h 02m 05s.
        OpenVPNService.connectTime = System.currentTimeMillis() - 3725000;
        DisconnectReportActivity report = Robolectric.buildActivity(DisconnectReportActivity.class,
                new Intent().putExtra("server", server)).setup().get();
        assertEquals("01h 02m 05s", text(report.getWindow().getDecorView(), R.id.tv_duration));
    }
}

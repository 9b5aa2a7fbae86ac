/*
 * Shared Robolectric fixture for the activity tests. Before each test it resets the static VPN
 * state and the current server, writes a two-server JSON list to a temporary file that a
 * ListServer is built over, and creates an OpenVPNService so that binding to it from the app
 * returns that service's binder. Subclasses then either seed the local store with storeFreshList
 * or let MainActivity fetch the list, launch it with launch, and drive the main looper with
 * waitUntil and idle, because posted and delayed work on that looper runs only as these advance
 * it. The connect helper stands in for the user and for Android through the permission request and
 * the service start.
 */
package com.rennezo.proxy.activitities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rennezo.proxy.R;
import com.rennezo.proxy.database.ServerDatabaseHelper;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import vpnlist.ListServer;

/**
 * Plays Android's and the network's part: the list server serves {@link #data}, and the engine's
 * service is bound and started when the app asks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Germany is the only entry with a City and a Premium field; Japan has neither, so the two
     * also differ in display name.
     */
    static final String GERMANY = "{\"HostName\":\"de1\",\"IP\":\"198.51.100.1\",\"CountryLong\":\"Germany\",\"CountryShort\":\"DE\",\"City\":\"Berlin\",\"Premium\":1,\"OpenVPN_ConfigData_Base64\":\"" + config("remote de1.vpn.example 1194 udp") + "\"}";
    static final String JAPAN = "{\"HostName\":\"jp1\",\"IP\":\"203.0.113.2\",\"CountryLong\":\"Japan\",\"CountryShort\":\"JP\",\"OpenVPN_ConfigData_Base64\":\"" + config("remote jp1.vpn.example 443 tcp") + "\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Application app;
    /**
     * Temporary file that serve writes and listServer is built over, so rewriting or deleting it
     * changes what the next fetch gets.
     */
    File data;
    ListServer listServer;
    /**
     * Created but never started in setUp; connect calls onStartCommand on it once the app has
     * asked for a start.
     */
    OpenVPNService service;

    /**
     * Encodes a minimal client profile around the given remote line. NO_WRAP keeps line breaks out
     * of the result, which has to sit inside a JSON string.
     */
    static String config(String remote) {
        return Base64.encodeToString(("client\ndev tun\n" + remote + "\n").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // VpnStatus and BaseActivity.currentServer are static, so each test resets them to not
        // connected and no server; otherwise a test that connected would carry its state into the
        // next one.
        VpnStatus.updateStateString("NOPROCESS", "", 0, VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
        BaseActivity.currentServer = null;
        data = folder.newFile();
        // Each test starts with both servers on offer; tests that need another list call serve
        // again or delete the file.
        serve("[" + GERMANY + "," + JAPAN + "]");
        listServer = new ListServer(data);
        service = Robolectric.buildService(OpenVPNService.class).create().get();
        // Makes bindService to OpenVPNService hand the app this instance's binder, so the app and
        // the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                service.onBind(new Intent("de.blinkt.openvpn.START_SERVICE")));
    }

    @After
    public void tearDown() throws Exception {
        listServer.close();
    }

    void serve(String servers) throws Exception {
        Files.write(data.toPath(), servers.getBytes(StandardCharsets.UTF_8));
    }

    /** Stores the servers as a download under an hour ago would have. */
    void storeFreshList(String... servers) throws Exception {
        // Each server is inserted with 0 as the second argument. lastRequestTime is set to now,
        // and commit writes it synchronously, before any activity reads it.
        ServerDatabaseHelper helper = new ServerDatabaseHelper(app);
        for (String server : servers) {
            helper.insertServer(new JSONObject(server), 0);
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("lastRequestTime", System.currentTimeMillis()).commit();
    }

    /** Starts MainActivity and waits until its controls are shown. */
    MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup returns before the list is loaded, so launch polls for the connect button; tests
        // that expect a failed load wait for a message instead.
        waitUntil(() -> activity.connectButton.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Runs the main looper, with the clock moving on, until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        // Polls up to 200 rounds. Each round sleeps 20 ms of real time so work on other threads
        // can progress, then advances the looper by 100 ms so posted results get delivered: about
        // 4 s of real time and 20 s of looper time at most. After that, the final assert fails the
        // test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of polling on.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Even idle(0) runs tasks that are already due, which tapDrawerItem and several tests use to
     * flush work a click posted.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps Connect, grants the VPN permission and starts the service that the app asks for. */
    void connect(MainActivity activity) {
        activity.connectButton.performClick();
        // Gives the click's posted work 600 ms of looper time. The app must then have requested
        // the VPN permission with request code 70, and granting it must produce exactly one start
        // request.
        idle(600);
        ShadowActivity.IntentForResult permission = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(70, permission.requestCode);
        shadowOf(activity).receiveResult(permission.intent, Activity.RESULT_OK, null);
        assertEquals(1, starts());
        // Robolectric records started services but does not run them, so the test delivers
        // onStartCommand to the shared instance itself, then idles so the new state reaches the
        // screen.
        service.onStartCommand(new Intent(app, OpenVPNService.class), 0, 1);
        idle(600);
    }

    /** How many times the app asked Android to start the service (binding aside). */
    long starts() {
        // Counts only the recorded start intents that carry no action; intents with an action are
        // left out.
        return shadowOf(app).getAllStartedServices().stream().filter(i -> i.getAction() == null).count();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the toolbar's navigation button. */
    static void tapNavigation(Activity activity, int toolbarId) {
        ViewGroup toolbar = activity.findViewById(toolbarId);
        // Clicks every ImageButton child of the toolbar, which relies on the navigation button
        // being the only one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Opens the drawer from the toolbar and taps the item with that title. */
    static void tapDrawerItem(MainActivity activity, String title) {
        tapNavigation(activity, R.id.toolbar);
        ViewGroup drawer = activity.findViewById(R.id.nav_view);
        // Fails unless the navigation tap has made the drawer visible.
        assertTrue(drawer.isShown());
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // The drawer's rows are TextViews, one per menu item. Every row whose text equals the
            // title is clicked, and idle(0) then runs what the click posted.
            TextView row = (TextView) drawer.getChildAt(i);
            if (row.getText().toString().equals(title)) {
                row.performClick();
            }
        }
        idle(0);
    }
}

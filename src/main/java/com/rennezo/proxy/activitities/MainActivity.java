/*
 * Runs the main screen of a VPN client built on the OpenVPN library. It keeps a server list in a
 * local store through BaseActivity.helper, downloading it again when the stored copy is stale. It
 * turns the chosen server's Base64 config into a VpnProfile and launches it once the system VPN
 * permission is granted. Status broadcasts and byte-count callbacks then drive the button, status
 * text and speedometer. selectedServer is the user's pick and currentServer the server in use;
 * uiHandler, the bound OpenVPNService and the interstitial ad are shared across the lifecycle
 * methods. prepareProfile must succeed before startVpn, because the launch uses vpnProfile.
 */
package com.rennezo.proxy.activitities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.github.anastr.speedviewlib.PointerSpeedometer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import com.google.gson.Gson;

import com.rennezo.proxy.R;
import com.rennezo.proxy.model.Server;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, VpnStatus.ByteCountListener
{
    static OpenVPNService vpnService;
    /**
     * These state codes follow the order of stateMessages, so indexOfState returns the matching
     * code for the first five phases, for example 4 for a "Connecting" message.
     */
    private final int dummyState = 0;
    private final int buildingConfigState = 1;
    private final int waitingNetworkState = 2;
    private final int resolvingHostState = 3;
    private final int connectingState = 4;
    private final String serversUrl = "https://vpnlist.example/api.php?action=get_all_servers";
    VpnProfile vpnProfile;
    RelativeLayout selectCountry;
    Button connectButton;
    ImageView countryFlag;
    TextView countryName;
    /**
     * Set to true only when the server picker returns a result (request 101); no code here sets it
     * back to false.
     */
    boolean serverSelected = false;
    /**
     * The server picked by the user. It is copied into currentServer only when startVpn runs, so
     * the two can differ while a connection is still up.
     */
    Server selectedServer;
    MaterialProgressBar connectingProgress;
    private BroadcastReceiver statusReceiver;
    private boolean paused, bound = false;
    private InterstitialAd interstitialAd;
    /**
     * Set to true in onResume while a live tunnel is being checked; set to false by every branch
     * that settles on a connect or disconnect label.
     */
    boolean connecting = false;
    TextView connectionStatus;
    PointerSpeedometer speedometer;
    TextView uploadText, downloadText;
    List<Server> servers;
    LinearLayout buttonsLayout;
    RelativeLayout speedometerLayout;
    TextView commentsText;
    MaterialProgressBar progressBar;

    /**
     * Phrases are matched as lowercase substrings of the log message, in this order, so an earlier
     * phrase wins when two appear in the same message.
     */
    private final String[] stateMessages = {"dummy", "building configuration", "waiting for usable network", "resolving host names", "connecting", "waiting for server reply", "authenticating", "getting client configuration", "assigning ip addresses"};

    /**
     * Returns the index of the first phrase contained in the lowercased state, or -1 if none
     * matches. For example, "Resolving host names" gives 3. A null state throws
     * NullPointerException.
     */
    private int indexOfState(String state)
    {

        for (int i = 0; i < stateMessages.length; ++i)
        {
            if (state.toLowerCase().contains(stateMessages[i]))
                return i;
        }
        return -1;
    }

    /**
     * Handles a VPN status broadcast. The "status" extra must be the exact name of a
     * ConnectionStatus constant, or valueOf throws IllegalArgumentException.
     */
    final void handleStatusIntent(Intent intent) {

        if(isVpnActive()) {

            VpnStatus.ConnectionStatus level = VpnStatus.ConnectionStatus.valueOf(intent.getStringExtra("status"));

            applyLevel(level);

            String state = VpnStatus.getLastCleanLogMessage(getApplicationContext());
            // The text comes from the last log message, not from the broadcast. "Connected"
            // updates the label and tries to show an ad, and AdFinishedCallback is invoked when
            // the ad ends.
            if (state.startsWith("Connected")) {

                connectionStatus.setText("Connected to " + currentServer.getCountryName());
                showInterstitialAd(new AdFinishedCallback(this));
            } else if (state.startsWith("Waiting 2 ")) {
                stopVpn();
                new android.os.Handler().postDelayed(new DelayedRefreshTask(this), 1000);
            } else {
                String message = VpnStatus.getLastCleanLogMessage(getApplicationContext());
                connectionStatus.setText(message);
                indexOfState(message);
            }

        }
        // NOPROCESS gets a one-second wait before the check, so a process that is only restarting
        // does not reset the screen. The sleep blocks the calling thread for that second.
        if(intent.getStringExtra("detailstatus").equals("NOPROCESS"))
        {
            try {
                TimeUnit.SECONDS.sleep(1);
                if (!VpnStatus.isVPNActive())
                    resetConnectionUi();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }                }

    }

    /**
     * Reports whether a tunnel is up. If currentServer was lost, for example after the activity
     * was recreated, it is rebuilt from the JSON stored under "lastServer". If the tunnel is up
     * but nothing is stored, the screen is reset and the tunnel stopped, because it cannot be tied
     * to a server.
     */
    final boolean isVpnActive()
    {
        if(currentServer != null)

            return VpnStatus.isVPNActive();
        else if(VpnStatus.isVPNActive()){

            SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(this);
            String lastServer=preferences.getString("lastServer",null);
            if(lastServer!=null){

                Gson gson = new Gson();
                currentServer = gson.fromJson(lastServer, Server.class);
                return true;
            }
            else {
                resetConnectionUi();
                stopVpn();
                return false;
            }
        }
        else
            return false;
    }

    /**
     * Maps a connection level to the button state. Any level other than connected or not-connected
     * counts as in progress: the button offers disconnect and the spinner shows.
     */
    private void applyLevel(VpnStatus.ConnectionStatus level) {
        switch (level) {
            case LEVEL_CONNECTED:
                // The connected screen is applied 500 ms later by MainConnectedRunnable.
                new Handler().postDelayed(new MainConnectedRunnable(this), 500);

                break;
            case LEVEL_NOTCONNECTED:
                connectButton.setText(R.string.server_btn_connect);
                connecting = false;
                break;
            default:
                connectButton.setText(getString(R.string.server_btn_disconnect));
                connecting = false;
                connectingProgress.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the ad only if one is already loaded, after giving it the caller's listener. Otherwise
     * it starts a new load and returns false, so the caller's listener is not called for this
     * request.
     */
    final boolean showInterstitialAd(AdListener listener) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(listener);
            interstitialAd.show();
            return true;
        } else {
            loadInterstitialAd();
            return false;
        }
    }

    //for local db
    final void loadServers(String responseString) {
        try {
            // uiHandler, and so UiMessageHandler, is given arg1 2 before the work starts, arg1 3
            // on success, and arg1 0 with an error string in arg2 on any exception.
            Message message = new Message();
            message.arg1 = 2;
            uiHandler.sendMessage(message);

            // The store is cleared before parsing. If the JSON fails partway, only the servers
            // inserted before the failure remain.
            BaseActivity.helper.clearServers();
            JSONObject response = new JSONObject(responseString);
            JSONArray serverArray = response.getJSONArray("servers");

            Log.i("mytag", "server array length: " + serverArray.length());
            for (int i = 0; i < serverArray.length(); i++) {
                JSONObject serverDetails = serverArray.getJSONObject(i);
                BaseActivity.helper.insertServer(serverDetails, 0);

            }

            Message completeMessage = new Message();
            completeMessage.arg1 = 3;
            uiHandler.sendMessage(completeMessage);
            // The download time is saved only on success. After a failure, the next onCreate finds
            // a stale or missing time and downloads again.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putLong("lastRequestTime", System.currentTimeMillis()).apply();
        } catch (Exception e) {
            e.printStackTrace();
            Message errorMessage = new Message();
            errorMessage.arg1 = 0;
            errorMessage.arg2 = R.string.csv_file_error;
            uiHandler.sendMessage(errorMessage);
        }
    }

    /**
     * Decodes the selected server's Base64 config, parses it into a VpnProfile named after the
     * country, and registers it with ProfileManager. Returns false if decoding or parsing fails. A
     * null selectedServer also ends in the first catch and returns false.
     */
    private boolean prepareProfile() {
        byte[] decodedString;
        try {
            decodedString = Base64.decode(selectedServer.getConfigData(), Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        ConfigParser cp = new ConfigParser();
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(decodedString));
        try {
            cp.parseConfig(isr);
            vpnProfile = cp.convertProfile();
            vpnProfile.mName = selectedServer.getCountryName();
            ProfileManager.getInstance(this).addProfile(vpnProfile);
            return true;
        } catch (IOException | ConfigParser.ConfigParseError e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Puts the screen back to disconnected: speedometer range 100 and needle at 0 over one second,
     * rates at zero. Clearing currentServer makes the next isVpnActive call take the
     * restore-from-preferences path.
     */
    final void resetConnectionUi() {
        connecting = false;
        connectingProgress.setVisibility(View.GONE);
        connectionStatus.setText(R.string.server_not_connected);
        connectButton.setText(getString(R.string.server_btn_connect));

        speedometer.setMaxSpeed(100.0f);
        speedometer.speedTo(0f, 1000l);

        uploadText.setText("0 B/s");
        downloadText.setText("0 B/s");

        currentServer = null;
    }

    /**
     * Builds the profile with the spinner showing. On success, MainUpdateRunnable runs 500 ms
     * later; on failure, the spinner hides and a toast reports the error.
     */
    final void prepareVpn() {
        Log.i("mytag", "prepare vpn");
        connectingProgress.setVisibility(View.VISIBLE);
        if (prepareProfile()) {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new MainUpdateRunnable(this), 500);
        } else {
            //error
            connectingProgress.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.server_error_loading_profile), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records the server as current before permission is asked, so status broadcasts arriving
     * during the connect can name it.
     */
    final void startVpn()
    {
        Log.i("mytag","inside start vpn");

        currentServer = selectedServer;

        initialized = true;
        // VpnService.prepare returns null when this app already holds VPN permission. In that case
        // the result handler is called directly, as if the consent screen had returned OK.
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, VpnStatus.ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try
            {
                // Request code 70 ties the consent result to the launch branch in
                // onActivityResult. A refusal comes back with code 70 and a non-OK result, which
                // resets the screen.
                startActivityForResult(intent, 70);
            }

            catch (ActivityNotFoundException ane)
            {
                VpnStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            onActivityResult(70, Activity.RESULT_OK, null);
        }

    }

    /**
     * Marks the stored profile disconnected. It stops the tunnel only while the bound service has
     * a management interface; otherwise nothing else happens here.
     */
    final void stopVpn() {
        ProfileManager.setConnectedVpnProfileDisconnected(this);
        if (vpnService != null && vpnService.getManagement() != null) {
            vpnService.getManagement().stopVPN(false);
            new android.os.Handler().post(new MainReportLauncher(this));
        }
    }

    /**
     * Picks a uniformly random server from all stored servers. The store must hold at least one,
     * since nextInt(0) throws IllegalArgumentException.
     */
    final Server pickRandomServer() {
        List<Server> serverList = new ArrayList<>();
        List<Server> dbServers =  BaseActivity.helper.getAllServers();
        for (Server dbServer : dbServers)
        {
            serverList.add(dbServer);
        }
        Random rand = new Random();
        int n = rand.nextInt(serverList.size());
        return serverList.get(n);
    }

    /**
     * Finds all views before the status check at the end, because isVpnActive may call
     * resetConnectionUi, which writes to these views.
     */
    private void initViews() {
        progressBar = (MaterialProgressBar) findViewById(R.id.number_progress_bar);
        buttonsLayout = (LinearLayout) findViewById(R.id.layout_buttons);
        speedometerLayout = (RelativeLayout) findViewById(R.id.speedometer);
        commentsText = (TextView) findViewById(R.id.commentsText);
        selectCountry = (RelativeLayout) findViewById(R.id.select_country);
        connectButton = (Button) findViewById(R.id.btnConnect);
        countryFlag = (ImageView) findViewById(R.id.iv_country_flag);
        countryName = (TextView) findViewById(R.id.tv_country_name);
        connectingProgress = (MaterialProgressBar) findViewById(R.id.serverConnectingProgress);
        connectionStatus = (TextView) findViewById(R.id.tv_connection_status);
        downloadText = (TextView) findViewById(R.id.tv_data_download);
        uploadText = (TextView) findViewById(R.id.tv_data_upload);
        speedometer = (PointerSpeedometer) findViewById(R.id.pointerSpeedometer);

        Toolbar toolbar;
        DrawerLayout drawer;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        navigationView.setItemIconTintList(null);
        // The first ad load starts here, so showInterstitialAd has an ad object as soon as the
        // screen exists.
        loadInterstitialAd();

        // Restores the screen for a tunnel that outlived the activity, using the last log message
        // in the same way handleStatusIntent does.
        if (isVpnActive()) {
            connectButton.setText(getString(R.string.server_btn_disconnect));
            String state = VpnStatus.getLastCleanLogMessage(getApplicationContext());
            if (state != null && state.startsWith("Connected")) {
                connectionStatus.setText(String.format("Connected to %s", currentServer.getCountryName()));
                connectButton.setVisibility(View.VISIBLE);
            } else {
                if (state != null && state.startsWith("Waiting 2 ")) {
                    stopVpn();
                } else {
                    connectionStatus.setText(state);
                }
            }
        } else {
            connectButton.setText(getString(R.string.server_btn_connect));
        }

    }
    final void noOp() {

    }

    /**
     * Replaces the ad object with a new one on every call and attaches MainAdListener. A listener
     * set earlier by showInterstitialAd belongs to the old object and is dropped.
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        AdRequest.Builder builder = new AdRequest.Builder();
        interstitialAd.loadAd(builder.build());
        interstitialAd.setAdListener(new MainAdListener(this));
    }

    /**
     * Builds the device line for feedback mail, for example "Google Pixel 3".
     */
    private String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Hides the main controls just as downloadServers does, but skips the network call. It sends
     * the same arg1 3 that loadServers sends after a successful download, so the stored list takes
     * that success path.
     */
    private void showLoadingState() {
        progressBar.setIndeterminate(true);
        selectCountry.setVisibility(View.GONE);
        speedometerLayout.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        connectButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        commentsText.setVisibility(View.VISIBLE);

        Message message = new Message();
        message.arg1 = 3;
        uiHandler.sendMessage(message);
    }

    /**
     * Handles drawer items. Each branch opens a dialog, a chooser or another activity, then the
     * drawer is closed and true marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent = null;
        if (id == R.id.nav_rate_us) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.mipmap.ic_launcher);
            dialogBuilder.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.custom_rating_alert_dialog, null);
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.show();
            Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView close = (ImageView) dialogView.findViewById(R.id.iv_cancel);
            RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.rating);
            // DialogDismissListener closes the dialog from the close icon; rating changes go to
            // RatingChangeListener.
            close.setOnClickListener(new DialogDismissListener(this, alertDialog));
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        } else if (id == R.id.nav_feedback) {
            // Screen size and version are gathered for the feedback mail body.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;
            PackageManager packageManager = getApplicationContext().getPackageManager();
            PackageInfo pInfo = null;
            try {
                pInfo = packageManager.getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = pInfo.versionName;
            String package_name = this.getPackageName();
            Resources resources = this.getResources();
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(resources.getString(R.string.share_email_native)));
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_email_subject));
            intent.setType("message/rfc822");

            PackageManager pm = getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The chooser wraps the generic mail intent. Apps found by a text/plain query are
            // added below as extra choices.
            Intent openInChooser = Intent.createChooser(intent, resources.getString(R.string.share_chooser_text));

            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
            List intentList = new ArrayList<>();
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                // A package containing "android.email" does not get its own entry; the main
                // chooser intent is pinned to it instead.
                if (packageName.contains("android.email")) {
                    intent.setPackage(packageName);
                } else if (packageName.contains("android.gm")) {
                    Intent emailIntent = new Intent();
                    emailIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    emailIntent.setAction(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    if (packageName.contains("android.gm")) {
                        String subject = "Check out " + getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + package_name;
                        emailIntent.putExtra(Intent.EXTRA_TEXT, subject);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.developer_email)});
                        // The subject is the app name followed directly by versionName, with no
                        // separator, for example "MyApp1.4".
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + version);
                        // This second EXTRA_TEXT replaces the share text set just above, so the
                        // mail body is the device report.
                        emailIntent.putExtra(Intent.EXTRA_TEXT,
                                "\n Device :" + getDeviceModel() + "\n System Version:" + Build.VERSION.SDK_INT + "\n Display Height  :" + height + "px\n Display Width  :" + width + "px\n\nHave a problem? Please share it with us and we will do our best to solve it!\n");
                        emailIntent.setType("message/rfc822");

                    }
                    intentList.add(new LabeledIntent(emailIntent, packageName, ri.loadLabel(pm), ri.icon));
                }
            }
            // The extra entries go in as EXTRA_INITIAL_INTENTS, shown alongside the chooser's own
            // targets with their own labels and icons.
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (LabeledIntent[]) intentList.toArray(new LabeledIntent[intentList.size()]));
            startActivity(openInChooser);

        } else if (id == R.id.nav_tell_your_friends) {
            String package_name = this.getPackageName();
            Resources resources = this.getResources();
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(resources.getString(R.string.share_email_native)));
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_email_subject));
            intent.setType("message/rfc822");
            PackageManager pm = getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            Intent openInChooser = Intent.createChooser(intent, resources.getString(R.string.share_chooser_text));
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
            List intentList = new ArrayList<>();
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                if (packageName.contains("android.email")) {
                    intent.setPackage(packageName);
                } else if (packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("whatsapp") || packageName.contains("mms") || packageName.contains("android.gm")) {
                    Intent socialIntent = new Intent();
                    socialIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    socialIntent.setAction(Intent.ACTION_SEND);
                    socialIntent.setType("text/plain");
                    String subject = "";
                    if (packageName.contains("twitter")) {
                        subject = "Check out " + getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + package_name;
                        socialIntent.putExtra(Intent.EXTRA_TEXT, subject);
                    } else if (packageName.contains("whatsapp")) {
                        subject = "Check out " + getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + package_name;
                        socialIntent.putExtra(Intent.EXTRA_TEXT, subject);
                    } else if (packageName.contains("facebook")) {
                        subject = "Check out " + getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + package_name;
                        socialIntent.putExtra(Intent.EXTRA_TEXT, subject);
                    } else if (packageName.contains("android.gm")) {
                        subject = "Check out " + getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + package_name;
                        socialIntent.putExtra(Intent.EXTRA_TEXT, subject);
                        socialIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_email_subject));
                        socialIntent.setType("message/rfc822");
                    }
                    intentList.add(new LabeledIntent(socialIntent, packageName, ri.loadLabel(pm), ri.icon));
                }
            }
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (LabeledIntent[]) intentList.toArray(new LabeledIntent[intentList.size()]));
            startActivity(openInChooser);
        } else if (id == R.id.nav_privacy_policy) {
            intent = new Intent(this, PrivacyPolicyActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_faq) {
            intent = new Intent(this, FaqActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_about) {
            intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }


    /**
     * Gets only the per-interval deltas and passes them to TrafficSpeedUpdater on the UI thread,
     * because views may only be touched there.
     */
    @Override
    public void updateByteCount(long in, long out, long diff_in, long diff_out) {
        runOnUiThread(new TrafficSpeedUpdater(this,diff_in, diff_out));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Consent granted or not needed. The connect timer is reset, the profile built by
            // prepareProfile is launched, and the first successful launch is recorded.
            if (requestCode == 70) {

                OpenVPNService.connectTime=0;

                VPNLaunchHelper.startOpenVpn(vpnProfile, getBaseContext());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("firstConnected", true).apply();
            } else if (requestCode == 101) {
                // Server picker result. The flag drawable is looked up by the lowercased country
                // code, so "DE" loads the drawable named "de".
                if (data != null) {
                    selectedServer = (Server) data.getSerializableExtra("server");
                    serverSelected = true;
                    countryFlag.setImageResource(getResources().getIdentifier(selectedServer.getCountryCode().toLowerCase(), "drawable", getPackageName()));
                    countryName.setText(selectedServer.getCountryName());
                }
            }
        } else if (requestCode == 70) {
            resetConnectionUi();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Ads are initialized before initViews, because initViews starts the first interstitial
        // load.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        initViews();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With no stored time the default is 0, so the difference is always over an hour and a
        // first launch always downloads.
        long lastRequestTime = preferences.getLong("lastRequestTime", 0);
        // Download the server list again once the stored one is older than an hour
        if (System.currentTimeMillis() - lastRequestTime > 3600000) {
            downloadServers();
        } else {
            showLoadingState();
        }
        selectCountry.setOnClickListener(new OpenServersListener(this));
        connectButton.setOnClickListener(new ConnectButtonListener(this));

        statusReceiver = new StatusReceiver(this);
        // Status broadcasts are received for the whole life of the activity, from here until
        // onDestroy.
        registerReceiver(statusReceiver, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();



        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is wrapped.
        try {
            unregisterReceiver(statusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Unbinds only if onResume's bind succeeded, and stops traffic updates at the same time.
        // onResume sets them up again.
        if (bound) {
            bound = false;
            unbindService(serviceConnection);
            VpnStatus.removeByteCountListener(this);
        }
    }

    /**
     * Hides the controls behind a spinner and requests the server list with 60-second connect,
     * read and write timeouts. ApiResponseListener receives the result.
     */
    final void downloadServers() {
        progressBar.setIndeterminate(true);
        selectCountry.setVisibility(View.GONE);
        speedometerLayout.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        connectButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        commentsText.setVisibility(View.VISIBLE);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);

        OkHttpClient okClient = builder.build();

        ANRequest.GetRequestBuilder getRequest = AndroidNetworking.get(this.serversUrl);
        // The tag lets the networking library cancel this request by name.
        getRequest.setTag("downloadCSV");
        getRequest.setPriority(Priority.MEDIUM);
        getRequest.setOkHttpClient(okClient);
        getRequest.build().getAsString(new ApiResponseListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        // bound records whether binding succeeded, which decides whether onPause must unbind.
        bound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if(isVpnActive()) {
            Log.i("mytag","check status true");
            connectionStatus.setVisibility(View.VISIBLE);
            connectButton.setVisibility(View.VISIBLE);
            connecting = true;
            // Waits one second on the calling thread and checks again, so a tunnel that is
            // shutting down is not shown as connected.
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!isVpnActive())
            {
                currentServer =null;
                connecting = false;
                connectButton.setText(getString(R.string.server_btn_connect));
                connectionStatus.setText(R.string.server_not_connected);
            }
        }else {
            Log.i("mytag","check status false");
            connecting = false;
            connectButton.setText(getString(R.string.server_btn_connect));
            connectionStatus.setText(R.string.server_not_connected);
        }
        // Added on every resume to match the removal in onPause.
        VpnStatus.addByteCountListener(this);
    }

    /**
     * Passed to bindService and unbindService; VpnServiceConnection receives the connect and
     * disconnect callbacks.
     */
    private ServiceConnection serviceConnection = new VpnServiceConnection(this) ;

    /**
     * Built during construction, so it uses the Looper of the thread that creates the activity.
     * UiMessageHandler processes the arg1 codes sent by loadServers and showLoadingState.
     */
    Handler uiHandler = new Handler(new UiMessageHandler(this));

}

/*
 * Checks each drawer entry of MainActivity and the About, FAQ and privacy policy screens by
 * clicking through them and reading the intents each one starts, which Robolectric records instead
 * of launching. Fake apps are registered with install so that view and send intents resolve. As
 * the about test shows, the policy link gives a "Browser not installed" toast until such a handler
 * exists. Whenever a started screen's own behaviour is checked, that activity is built separately.
 */
package com.rennezo.proxy.activitities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.webkit.WebView;
import android.widget.RatingBar;

import com.google.android.gms.ads.InterstitialAd;
import com.rennezo.proxy.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DrawerTest extends AppTestBase {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.rennezo.proxy";
    static final String POLICY = "http://app-developer.example/privacy_policy.html";

    /**
     * Registers one ResolveInfo for exactly this intent with the shadow package manager, so
     * resolving or querying it finds an activity named after the package and labelled with it.
     */
    private void install(String packageName, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.nonLocalizedLabel = packageName;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Removes and returns one recorded started-activity intent, so each intent is read once;
     * returns null when none is left.
     */
    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        // A fresh one-server list lets launch finish without a fetch.
        storeFreshList(GERMANY);
        MainActivity activity = launch();
        // These give the store link and plain-text sends a handler. The feedback check below
        // expects exactly one initial intent, matching the one package registered for plain-text
        // sends.
        install("com.example.browser", new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)));
        install("com.google.android.gm", new Intent(Intent.ACTION_SEND).setType("text/plain"));

        tapDrawerItem(activity, "Rate us");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(5);
        assertEquals(STORE, next(activity).getDataString());
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());

        tapDrawerItem(activity, "Feedback");
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a message/rfc822 intent. Its single initial intent carries text with
        // the device details and the support address.
        assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Parcelable[] mail = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, mail.length);
        assertTrue(((LabeledIntent) mail[0]).getStringExtra(Intent.EXTRA_TEXT).contains("Device :"));
        assertEquals("support@app-developer.example", ((LabeledIntent) mail[0]).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        tapDrawerItem(activity, "Tell your friends");
        chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing must offer text that ends with the store link.
        assertTrue(((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0])
                .getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        tapDrawerItem(activity, "Privacy policy");
        assertEquals(PrivacyPolicyActivity.class.getName(), next(activity).getComponent().getClassName());
        tapDrawerItem(activity, "FAQ");
        assertEquals(FaqActivity.class.getName(), next(activity).getComponent().getClassName());
        tapDrawerItem(activity, "About");
        assertEquals(AboutActivity.class.getName(), next(activity).getComponent().getClassName());
        // Checked last: after an item is chosen, the drawer is hidden again.
        assertFalse(activity.findViewById(R.id.nav_view).isShown());
    }

    @Test
    public void aboutOpensHelpAndThePolicyOrSaysNoBrowserIsThere() throws Exception {
        // About is built directly, with no list or server set up.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        about.findViewById(R.id.tv_help).performClick();
        Intent help = next(about);
        assertEquals(FaqActivity.class.getName(), help.getComponent().getClassName());
        // Building FaqActivity from the intent that the help link started passes along whatever
        // extras About put into it.
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, help).setup().get();
        idle(0);
        // interstitialAd is private, so the test reads it by reflection and expects isLoaded to be
        // false once the looper has idled.
        Field ad = FaqActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        assertFalse("the loaded interstitial is shown", ((InterstitialAd) ad.get(faq)).isLoaded());
        // FAQ uses the toolbarold toolbar, and its navigation button must finish the activity.
        tapNavigation(faq, R.id.toolbarold);
        assertTrue(faq.isFinishing());

        // With no handler for the policy link, the click gives a toast. After install registers a
        // handler, the same click starts the view intent.
        about.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals("Browser not installed", ShadowToast.getTextOfLatestToast());
        install("com.example.browser", new Intent(Intent.ACTION_VIEW, Uri.parse(POLICY)));
        about.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals(POLICY, next(about).getDataString());

        about.findViewById(R.id.iv_action).performClick();
        // The iv_action control closes About.
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsInTheWebViewAndBackCloses() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // The WebView's shadow records the last URL loaded at setup, so nothing is fetched.
        assertEquals("https://vpn-app.example/privacy_policy.html",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        policy.findViewById(R.id.iv_back).performClick();
        assertTrue(policy.isFinishing());
    }
}

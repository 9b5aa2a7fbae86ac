/*
 * Runs MainActivity under Robolectric with native graphics. First it makes binding to the engine's
 * start-service action return OpenVPNService's binder. It then waits until the country name shows
 * text, prints every visible non-empty text and writes a PNG of the window. The ListServer is
 * closed in the finally block whether or not the run succeeds.
 */
package com.rennezo.proxy;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennezo.proxy.activitities.MainActivity;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import vpnlist.ListServer;

/**
 * Starts the app as Android would, with the list-server stand-in serving stubs/servers.json; prints
 * the main screen's texts and writes target/main-screen.png.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ListServer server = new ListServer(new File("stubs/servers.json"));
        try {
            // Android's part: binding MainActivity to the engine's service.
            OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
            // The binder comes from onBind with this action, and the shadow application hands it
            // back when the app binds to OpenVPNService.
            Intent bind = new Intent("de.blinkt.openvpn.START_SERVICE");
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class), service.onBind(bind));
            // setup() takes the activity through create, start, post-create, resume and visible,
            // so the views exist before the lookup below.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView name = activity.findViewById(R.id.tv_country_name);
            // Polls at most 400 times, about 10 seconds of real sleep and 40 seconds of looper
            // time, and stops once the name has text. The sleep gives background threads real
            // time, and idleFor runs what they posted to the main looper.
            for (int i = 0; i < 400 && name.getText().length() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View screen = activity.getWindow().getDecorView();
            print(screen);
            // The bitmap takes the decor view's laid-out size; if the width or height were zero,
            // createBitmap would throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/main-screen.png");
        } finally {
            server.close();
        }
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE is skipped together with all of its
     * children, even children that are visible themselves.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

// Stand-in for the OpenVPN engine's profile manager (shrunk name).
package de.blinkt.openvpn.core;

import android.content.Context;

import c.a.a.b_2;

public class q {
    private static q instance;
    private static b_2 connected;
    b_2 profile;

    /** The one instance. */
    public static synchronized q b(Context context) {
        if (instance == null) {
            instance = new q();
        }
        return instance;
    }

    /** Keeps the profile. */
    public void a(b_2 profile) {
        this.profile = profile;
    }

    /** Records the connected profile. */
    public static void a(Context context, b_2 profile) {
        connected = profile;
    }

    /** Clears the connected profile. */
    public static void d(Context context) {
        connected = null;
    }
}

// Stand-in for the OpenVPN engine's profile manager (shrunk name).
package de.blinkt.openvpn.core;

import android.content.Context;

import c.a.a.b_2;

public class q {
    private static q instance;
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

    /** The engine records the connected profile; nothing reads it here, so none is kept. */
    public static void a(Context context, b_2 profile) {
    }

    /** The engine clears the connected profile; none is kept here. */
    public static void d(Context context) {
    }
}

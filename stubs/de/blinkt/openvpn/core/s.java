// Stand-in for the OpenVPN engine's launcher (shrunk name).
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import c.a.a.b_2;

public class s {
    /** Asks Android to start OpenVPNService for the profile. */
    public static void a(b_2 profile, Context context) {
        q.b(context).a(profile);
        context.startService(new Intent(context, OpenVPNService.class));
    }
}

// Stand-in for the OpenVPN engine's launcher.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {
    /** Asks Android to start OpenVPNService for the profile. */
    public static void startOpenVpn(VpnProfile profile, Context context) {
        ProfileManager.getInstance(context).addProfile(profile);
        context.startService(new Intent(context, OpenVPNService.class));
    }
}

// Stand-in for the OpenVPN engine's profile manager.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    private static ProfileManager instance;
    VpnProfile profile;

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /** Keeps the profile. */
    public void addProfile(VpnProfile profile) {
        this.profile = profile;
    }

    /** The engine records the connected profile; nothing reads it here, so none is kept. */
    public static void setConnectedVpnProfile(Context context, VpnProfile profile) {
    }

    /** The engine clears the connected profile; none is kept here. */
    public static void setConnectedVpnProfileDisconnected(Context context) {
    }
}

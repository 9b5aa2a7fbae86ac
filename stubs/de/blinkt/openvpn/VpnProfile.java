// Stand-in for the OpenVPN engine's profile.
package de.blinkt.openvpn;

import java.io.Serializable;

public class VpnProfile implements Serializable {
    /** The profile's name. */
    public String mName;
    public final String host;
    public final String port;
    public final String proto;

    public VpnProfile(String host, String port, String proto) {
        this.host = host;
        this.port = port;
        this.proto = proto;
    }
}

// Stand-in for the OpenVPN engine's management interface.
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    /** Stops the tunnel. */
    boolean a(boolean replaceConnection);
}

// Stand-in for the OpenVPN engine's status under its shrunk name: its listeners go to VpnStatus's
// one list.
package de.blinkt.openvpn.core;

public class u {

    /** A byte-count listener. */
    public interface a_2 extends VpnStatus.ByteCountListener {
        void a(long in, long out, long diffIn, long diffOut);

        @Override
        default void updateByteCount(long in, long out, long diffIn, long diffOut) {
            a(in, out, diffIn, diffOut);
        }
    }

    public static void a(a_2 listener) {
        VpnStatus.a(listener);
    }

    public static void b(a_2 listener) {
        VpnStatus.b(listener);
    }
}

// Stand-in for the OpenVPN engine's profile (shrunk name).
package c.a.a;

import java.io.Serializable;

public class b_2 implements Serializable {
    /** The profile's name. */
    public String g;
    public final String host;
    public final String port;
    public final String proto;

    public b_2(String host, String port, String proto) {
        this.host = host;
        this.port = port;
        this.proto = proto;
    }
}

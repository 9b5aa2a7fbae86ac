// Stand-in for an Android networking library's string response listener (shrunk name).
package b.a.e;

import b.a.c.a_2;

public interface p {
    /** The body of a successful response. */
    void a(String response);

    /** The failure. */
    void a(a_2 error);
}

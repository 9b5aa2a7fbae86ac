// Stand-in for an Android networking library's entry point (shrunk name), over OkHttp.
package b.a;

import b.a.a.j;

public class a_2 {
    /** A GET request builder for the url. */
    public static j.a_2 a(String url) {
        return new j.a_2(url);
    }
}

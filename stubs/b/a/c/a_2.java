// Stand-in for an Android networking library's request error (shrunk name).
package b.a.c;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}

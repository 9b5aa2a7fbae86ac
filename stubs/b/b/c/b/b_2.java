// Stand-in for an outside library's event handler interface (shrunk name).
package b.b.c.b;

public interface b_2<T> {
    void a(a_2<T> event);
}

// Stand-in for an outside library's publisher interface (shrunk name).
package b.b.c.b;

public interface d_2 {
    void a(a_2<?> event);
}

// Stand-in for an outside library's provider interface (shrunk name).
package b.b.c.c;

public interface a_2<T> {
    T get();
}

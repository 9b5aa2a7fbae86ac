// Stand-in for an outside library's subscriber interface (shrunk name).
package b.b.c.b;

public interface c_2 {
    <T> void a(Class<T> type, b_2<? super T> handler);
}

// Stand-in for an outside library's event type (shrunk name), used by the component registry.
package b.b.c.b;

/**
 * An event: its class, which picks the subscribers, and its payload.
 */
public class a_2<T> {
    private final Class<T> type;
    private final T payload;

    public a_2(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<T> a() {
        return type;
    }

    public T b() {
        return payload;
    }
}

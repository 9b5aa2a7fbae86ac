// Stand-in for an outside library's event type, used by the component registry.
package com.google.firebase.events;

/**
 * An event: its class, which picks the subscribers, and its payload.
 */
public class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}

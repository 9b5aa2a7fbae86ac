package com.google.firebase.components;

/**
 * Calls the factory on every get(), with no caching; r wraps it so the factory runs once.
 */
final class s<T>
        implements b.b.c.c.a_2<T> {
    private final c_2 b;
    private final d_2<T> a;

    private s(d_2<T> factory, c_2 container) {
        this.a = factory;
        this.b = container;
    }

    public static <T> b.b.c.c.a_2<T> a(d_2<T> factory, c_2 container) {
        return new s(factory, container);
    }

    @Override
    public final T get() {
        return this.a.a(this.b);
    }
}

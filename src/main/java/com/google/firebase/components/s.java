package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * Calls the factory on every get(), with no caching; r wraps it so the factory runs once.
 */
final class s<T>
        implements Provider<T> {
    private final c_2 b;
    private final d_2<T> a;

    private s(d_2<T> factory, c_2 container) {
        this.a = factory;
        this.b = container;
    }

    public static <T> Provider<T> a(d_2<T> factory, c_2 container) {
        return new s(factory, container);
    }

    @Override
    public final T get() {
        return this.a.a(this.b);
    }
}

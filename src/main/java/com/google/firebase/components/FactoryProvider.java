package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * Calls the factory on every get(), with no caching; Lazy wraps it so the factory runs once.
 */
final class FactoryProvider<T>
        implements Provider<T> {
    private final ComponentContainer container;
    private final ComponentFactory<T> factory;

    private FactoryProvider(ComponentFactory<T> factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    public static <T> Provider<T> of(ComponentFactory<T> factory, ComponentContainer container) {
        return new FactoryProvider<>(factory, container);
    }

    @Override
    public final T get() {
        return this.factory.create(this.container);
    }
}

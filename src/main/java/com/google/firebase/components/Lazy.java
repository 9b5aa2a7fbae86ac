/*
 * Caches the first result of a FactoryProvider, so the component's factory runs at most once per
 * Lazy, even when several threads call get() at the same time.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

final class Lazy<T>
        implements Provider<T> {
    /**
     * A private sentinel rather than null, so a factory that returns null still counts as created
     * and is not called again.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    Lazy(ComponentFactory<T> factory, ComponentContainer container) {
        this.provider = FactoryProvider.of(factory, container);
    }

    @Override
    public final T get() {
        Object val = this.instance;
        if (val == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have created the instance
                // between the first check and here.
                val = this.instance;
                if (val == UNINITIALIZED) {
                    val = this.provider.get();
                    this.instance = val;
                    this.provider = null;
                }
            }
        }
        return (T) val;
    }
}

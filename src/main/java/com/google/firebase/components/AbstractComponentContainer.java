package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * A container whose instances come from its providers.
 */
abstract class AbstractComponentContainer implements ComponentContainer {

    /**
     * The instance from getProvider(anInterface)'s provider, or null where there is no provider.
     */
    @Override
    public <T> T get(Class<T> anInterface) {
        Provider<T> provider = getProvider(anInterface);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }
}

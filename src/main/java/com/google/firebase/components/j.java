package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * A container whose instances come from its providers.
 */
abstract class j implements c_2 {

    /**
     * The instance from b(anInterface)'s provider, or null where there is no provider.
     */
    @Override
    public <T> T a(Class<T> anInterface) {
        Provider<T> provider = b(anInterface);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }
}

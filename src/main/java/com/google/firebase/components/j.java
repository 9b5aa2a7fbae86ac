package com.google.firebase.components;

/**
 * A container whose instances come from its providers.
 */
abstract class j implements c_2 {

    /**
     * The instance from b(anInterface)'s provider, or null where there is no provider.
     */
    @Override
    public <T> T a(Class<T> anInterface) {
        b.b.c.c.a_2<T> provider = b(anInterface);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }
}

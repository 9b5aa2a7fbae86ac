package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * A container: resolves a class to its instance, or to the provider of that instance.
 */
public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> Provider<T> getProvider(Class<T> anInterface);
}

package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * A container: resolves a class to its instance, or to the provider of that instance.
 */
public interface c_2 {
    <T> T a(Class<T> anInterface);

    <T> Provider<T> b(Class<T> anInterface);
}

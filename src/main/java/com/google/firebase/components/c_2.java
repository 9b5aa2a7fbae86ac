package com.google.firebase.components;

/**
 * A container: resolves a class to its instance, or to the provider of that instance.
 */
public interface c_2 {
    <T> T a(Class<T> anInterface);

    <T> b.b.c.c.a_2<T> b(Class<T> anInterface);
}

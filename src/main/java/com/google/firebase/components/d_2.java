package com.google.firebase.components;

/**
 * A component's factory: makes the instance from the container's other services.
 */
public interface d_2<T> {
    T a(c_2 container);
}

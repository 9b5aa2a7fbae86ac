package com.google.firebase.components;

/**
 * A component's factory: makes the instance from the container's other services.
 */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}

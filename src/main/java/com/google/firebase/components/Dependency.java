/*
 * Holds one class and whether it is required; ComponentRuntime fails construction only over
 * required ones, while RestrictedComponentContainer admits the class either way.
 */
package com.google.firebase.components;

/**
 * A component's dependency on a class, required or optional.
 */
public final class Dependency {
    private final Class<?> anInterface;
    private final boolean required;

    public Dependency(Class<?> anInterface, boolean required) {
        this.anInterface = anInterface;
        this.required = required;
    }

    public Class<?> getInterface() {
        return anInterface;
    }

    public boolean isRequired() {
        return required;
    }
}

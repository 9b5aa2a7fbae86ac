package com.google.firebase.components;

/**
 * A component's dependency on a class, required or optional.
 */
public final class f {
    private final Class<?> anInterface;
    private final boolean required;

    public f(Class<?> anInterface, boolean required) {
        this.anInterface = anInterface;
        this.required = required;
    }

    public Class<?> a() {
        return anInterface;
    }

    public boolean b() {
        return required;
    }
}

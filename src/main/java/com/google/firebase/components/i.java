package com.google.firebase.components;

/**
 * Thrown when a component's required dependency has no provider.
 */
public class i extends RuntimeException {
    public i(String message) {
        super(message);
    }
}

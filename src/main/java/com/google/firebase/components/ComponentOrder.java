package com.google.firebase.components;

import java.util.List;

/**
 * The order in which the registry walks the components: the order they were given in.
 */
final class ComponentOrder {
    static List<Component<?>> of(List<Component<?>> components) {
        return components;
    }
}

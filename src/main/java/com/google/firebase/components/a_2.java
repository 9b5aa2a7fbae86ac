package com.google.firebase.components;

import java.util.List;

/**
 * The order in which the registry walks the components: the order they were given in.
 */
final class a_2 {
    static List<b_2<?>> a(List<b_2<?>> components) {
        return components;
    }
}

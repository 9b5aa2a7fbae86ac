package com.google.firebase.components;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Hands one event to one subscriber's handler.
 */
final class q {
    static Runnable a(Map.Entry<b.b.c.b.b_2<Object>, Executor> entry, b.b.c.b.a_2<?> event) {
        return () -> entry.getKey().a((b.b.c.b.a_2<Object>) event);
    }
}

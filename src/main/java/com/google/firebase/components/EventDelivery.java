/*
 * Wraps one handler and one event into a Runnable, so EventBus can hand each delivery to that
 * handler's own executor.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Hands one event to one subscriber's handler.
 */
final class EventDelivery {
    static Runnable of(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
        return () -> entry.getKey().handle((Event<Object>) event);
    }
}

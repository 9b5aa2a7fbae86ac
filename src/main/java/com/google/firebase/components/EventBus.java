/*
 * Delivers published events to handlers registered by event class, running each handler on the
 * executor it was subscribed with. subscribe fills handlerMap under the object lock, and publish
 * looks up the handlers for event.getType() and hands each one an EventDelivery runnable on its
 * executor. The pendingEvents queue shares that lock: while it is non-null, publish only appends.
 * enablePublishingAndFlushPending sets it to null and replays what was queued, so no handler runs
 * until that method has been called once.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Keeps handlers per event class, each with its own executor. Events published before
 * enablePublishingAndFlushPending() are queued and delivered together when it runs.
 */
class EventBus implements Subscriber, Publisher {
    /**
     * Used by the two-argument subscribe, which supplies no executor of its own.
     */
    private final Executor defaultExecutor;
    /**
     * The outer HashMap is only touched under the object lock. Each inner map is a
     * ConcurrentHashMap because publish iterates it outside the lock while subscribe may still add
     * to it. Handlers are keys, so subscribing the same handler twice for one type replaces its
     * executor instead of adding a second delivery.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap =
            new HashMap<>();

    // events published before the queue is flushed are held here; null once flushed
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    EventBus(Executor executor) {
        this.defaultExecutor = executor;
    }

    /**
     * Returns the inner map's live entry set rather than a copy, or an empty set when the type has
     * no handlers, in which case publish delivers nothing.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
        // The lookup matches the exact event class, so handlers registered for a supertype are not
        // found.
        Map<EventHandler<Object>, Executor> subscribers = this.handlerMap.get(event.getType());
        if (subscribers == null) {
            return Collections.emptySet();
        }
        return subscribers.entrySet();
    }

    final void enablePublishingAndFlushPending() {
        Queue<Event<?>> events = null;
        // The queue is taken and cleared in one locked step, so only one caller replays it; any
        // later call finds null and does nothing.
        synchronized (this) {
            if (this.pendingEvents != null) {
                events = this.pendingEvents;
                this.pendingEvents = null;
            }
        }
        if (events != null) {
            // publish(event) now finds the queue null, so it dispatches at once instead of queuing
            // again.
            for (Event<?> event : events) {
                publish(event);
            }
        }
    }

    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        // Dispatch runs outside the lock, so an executor that runs a handler inline cannot hold up
        // subscribe or other publishers.
        for (Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(event)) {
            entry.getValue().execute(EventDelivery.of(entry, event));
        }
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        subscribe(type, this.defaultExecutor, handler);
    }

    public synchronized <T> void subscribe(Class<T> type, Executor executor,
                                           EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.handlerMap.containsKey(type)) {
            // The null checks above are needed because ConcurrentHashMap rejects null keys and
            // values.
            this.handlerMap.put(type, new ConcurrentHashMap<>());
        }
        ((ConcurrentHashMap) this.handlerMap.get(type)).put(handler, executor);
    }
}

package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Keeps handlers per event class, each with its own executor. Events published before a() are
 * queued and delivered together when it runs.
 */
class p implements b.b.c.b.c_2, b.b.c.b.d_2 {
    private final Executor c;
    private final Map<Class<?>, ConcurrentHashMap<b.b.c.b.b_2<Object>, Executor>> a = new HashMap();

    // events published before the queue is flushed are held here; null once flushed
    private Queue<b.b.c.b.a_2<?>> b = new ArrayDeque();

    p(Executor executor) {
        this.c = executor;
    }

    /**
     * The returned entry set is a view of a ConcurrentHashMap, so iterating it while handlers are
     * added does not throw.
     */
    private synchronized Set<Map.Entry<b.b.c.b.b_2<Object>, Executor>> b(b.b.c.b.a_2<?> event) {
        Map<b.b.c.b.b_2<Object>, Executor> subscribers = this.a.get(event.a());
        if (subscribers == null) {
            return Collections.emptySet();
        }
        return subscribers.entrySet();
    }

    /**
     * Swaps the queue out under the lock and delivers outside it. A second call does nothing,
     * because the queue is already null.
     */
    final void a() {
        Queue<b.b.c.b.a_2<?>> events = null;
        synchronized (this) {
            if (this.b != null) {
                events = this.b;
                this.b = null;
            }
        }
        if (events != null) {
            // a(event) now finds the queue null, so it dispatches at once instead of queuing
            // again.
            for (b.b.c.b.a_2<?> event : events) {
                a(event);
            }
        }
    }

    /**
     * An event whose class has no handlers is dropped.
     */
    public void a(b.b.c.b.a_2<?> event) {
        com.google.android.gms.common.internal.r.a(event);
        synchronized (this) {
            if (this.b != null) {
                this.b.add(event);
                return;
            }
        }
        // The execute calls happen outside the lock, so a handler that publishes again cannot
        // block on this object.
        for (Map.Entry<b.b.c.b.b_2<Object>, Executor> entry : b(event)) {
            Executor executor = entry.getValue();
            executor.execute(q.a(entry, event));
        }
    }

    @Override
    public <T> void a(Class<T> type, b.b.c.b.b_2<? super T> handler) {
        // Handlers registered without an executor use the one passed to the constructor.
        a(type, this.c, handler);
    }

    public synchronized <T> void a(Class<T> type, Executor executor, b.b.c.b.b_2<? super T> handler) {
        com.google.android.gms.common.internal.r.a(type);
        com.google.android.gms.common.internal.r.a(handler);
        com.google.android.gms.common.internal.r.a(executor);
        // Registering the same handler again for a type replaces its executor instead of adding a
        // second entry.
        if (!this.a.containsKey(type)) {
            this.a.put(type, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.a.get(type)).put(handler, executor);
    }
}

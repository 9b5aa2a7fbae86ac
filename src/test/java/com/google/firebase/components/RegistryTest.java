/*
 * Drives ComponentRuntime end to end. It checks that all of a component's classes share one
 * instance, that events wait for initializeEagerComponents, and that eager creation depends on the
 * app kind. It also checks the required-dependency rule and the limits on what a factory may
 * request. Each test builds a fresh registry from a single registrar lambda. That registry's
 * executor logs "run" and then runs each command inline.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RegistryTest {

    interface Clock {
    }

    static class SystemClock implements Clock, Runnable {
        public void run() {
        }
    }

    static class Scheduler {
        final Clock clock;

        Scheduler(Clock clock) {
            this.clock = clock;
        }
    }

    /**
     * Lists three classes, so registration maps SystemClock, Clock and Runnable to one shared
     * Lazy.
     */
    private static final Component<SystemClock> CLOCK = new Component<>(c -> new SystemClock(), Component.LAZY,
            Collections.emptyList(), SystemClock.class, Clock.class, Runnable.class);

    /**
     * The factory always asks for Clock, which it declares, so the restricted container allows it;
     * required only decides whether a registry with no Clock is rejected.
     */
    private static Component<Scheduler> scheduler(boolean required) {
        return new Component<>(c -> new Scheduler(c.get(Clock.class)), Component.LAZY,
                Collections.singletonList(new Dependency(Clock.class, required)), Scheduler.class);
    }

    private static ComponentRuntime registry(List<String> log, Component<?>... components) {
        ComponentRegistrar factory = () -> Arrays.asList(components);
        // Runs the command inline, so each delivery finishes before publish returns and the log
        // order is fixed.
        return new ComponentRuntime(command -> {
            log.add("run");
            command.run();
        }, Collections.singletonList(factory));
    }

    @Test
    public void serviceResolvesToOneSharedInstanceThroughEveryClass() {
        // Scheduler is listed before CLOCK, which works because dependencies are checked only
        // after every component is registered.
        ComponentRuntime registry = registry(new ArrayList<>(), scheduler(true), CLOCK);

        Scheduler scheduler = registry.get(Scheduler.class);
        assertSame(scheduler, registry.get(Scheduler.class));
        assertSame(scheduler.clock, registry.get(Clock.class));
        assertSame(scheduler.clock, registry.get(SystemClock.class));
        assertSame(scheduler.clock, registry.get(Runnable.class));
    }

    @Test
    public void eventsPublishedBeforeTheFlushArriveAtItOnTheExecutor() {
        List<String> log = new ArrayList<>();
        ComponentRuntime registry = registry(log);
        // Subscribed without an executor, so the registry's logging executor is used and each
        // delivery adds "run" before the payload.
        registry.get(Subscriber.class).subscribe(String.class, event -> log.add(event.getPayload()));
        registry.get(Publisher.class).publish(new Event<>(String.class, "hello"));
        // Integer has no handler, so at the flush this event is dropped and adds nothing to the
        // log.
        registry.get(Publisher.class).publish(new Event<>(Integer.class, 7));
        assertTrue(log.isEmpty());

        registry.initializeEagerComponents(true);
        // Only the String event reaches a handler: one "run" from the executor, then "hello".
        assertEquals(Arrays.asList("run", "hello"), log);

        registry.get(Publisher.class).publish(new Event<>(String.class, "after"));
        // After the flush, publish no longer queues, so this event is delivered before the call
        // returns.
        assertEquals(Arrays.asList("run", "hello", "run", "after"), log);
    }

    @Test
    public void eagerComponentsAreCreatedByTheFlushAsTheAppAsks() {
        List<String> created = new ArrayList<>();
        Component<String> always = new Component<>(c -> created.add("always") ? "a" : null, Component.ALWAYS_EAGER,
                Collections.emptyList(), String.class);
        Component<Integer> defaultApp = new Component<>(c -> created.add("default") ? 1 : null, Component.EAGER_IN_DEFAULT_APP,
                Collections.emptyList(), Integer.class);

        // With false, only the ALWAYS_EAGER component is created.
        registry(new ArrayList<>(), always, defaultApp).initializeEagerComponents(false);
        assertEquals(Collections.singletonList("always"), created);

        registry(new ArrayList<>(), always, defaultApp).initializeEagerComponents(true);
        // The same Component objects are registered again, but each registry makes its own Lazy,
        // so "always" is created a second time and "default" is now created too.
        assertEquals(Arrays.asList("always", "always", "default"), created);
    }

    @Test
    public void aMissingRequiredDependencyIsRefusedAndAnOptionalOneIsNot() {
        try {
            registry(new ArrayList<>(), scheduler(true));
            fail();
        } catch (MissingDependencyException expected) {
            assertTrue(expected.getMessage().contains("Clock"));
        }

        ComponentRuntime registry = registry(new ArrayList<>(), scheduler(false));
        // Clock is declared but has no provider, so the factory's get(Clock.class) finds no
        // provider and returns null.
        assertEquals(null, registry.get(Scheduler.class).clock);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aFactoryMayAskOnlyForTheClassesItDeclares() {
        // Declares no dependencies, so the restricted container throws when the factory asks for
        // Clock, even though CLOCK is registered; the exception surfaces from registry.get through
        // Lazy.
        Component<Scheduler> undeclared = new Component<>(c -> new Scheduler(c.get(Clock.class)), Component.LAZY,
                Collections.emptyList(), Scheduler.class);
        registry(new ArrayList<>(), undeclared, CLOCK).get(Scheduler.class);
    }
}

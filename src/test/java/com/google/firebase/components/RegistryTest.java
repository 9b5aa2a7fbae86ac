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

    private static final b_2<SystemClock> CLOCK = new b_2<>(c -> new SystemClock(), b_2.LAZY,
            Collections.emptyList(), SystemClock.class, Clock.class, Runnable.class);

    private static b_2<Scheduler> scheduler(boolean required) {
        return new b_2<>(c -> new Scheduler(c.a(Clock.class)), b_2.LAZY,
                Collections.singletonList(new f(Clock.class, required)), Scheduler.class);
    }

    private static n registry(List<String> log, b_2<?>... components) {
        e_2 factory = () -> Arrays.asList(components);
        return new n(command -> {
            log.add("run");
            command.run();
        }, Collections.singletonList(factory));
    }

    @Test
    public void serviceResolvesToOneSharedInstanceThroughEveryClass() {
        n registry = registry(new ArrayList<>(), scheduler(true), CLOCK);

        Scheduler scheduler = registry.a(Scheduler.class);
        assertSame(scheduler, registry.a(Scheduler.class));
        assertSame(scheduler.clock, registry.a(Clock.class));
        assertSame(scheduler.clock, registry.a(SystemClock.class));
        assertSame(scheduler.clock, registry.a(Runnable.class));
    }

    @Test
    public void eventsPublishedBeforeTheFlushArriveAtItOnTheExecutor() {
        List<String> log = new ArrayList<>();
        n registry = registry(log);
        registry.a(Subscriber.class).subscribe(String.class, event -> log.add(event.getPayload()));
        registry.a(Publisher.class).publish(new Event<>(String.class, "hello"));
        registry.a(Publisher.class).publish(new Event<>(Integer.class, 7));
        assertTrue(log.isEmpty());

        registry.a(true);
        assertEquals(Arrays.asList("run", "hello"), log);

        registry.a(Publisher.class).publish(new Event<>(String.class, "after"));
        assertEquals(Arrays.asList("run", "hello", "run", "after"), log);
    }

    @Test
    public void eagerComponentsAreCreatedByTheFlushAsTheAppAsks() {
        List<String> created = new ArrayList<>();
        b_2<String> always = new b_2<>(c -> created.add("always") ? "a" : null, b_2.ALWAYS_EAGER,
                Collections.emptyList(), String.class);
        b_2<Integer> defaultApp = new b_2<>(c -> created.add("default") ? 1 : null, b_2.EAGER_IN_DEFAULT_APP,
                Collections.emptyList(), Integer.class);

        registry(new ArrayList<>(), always, defaultApp).a(false);
        assertEquals(Collections.singletonList("always"), created);

        registry(new ArrayList<>(), always, defaultApp).a(true);
        assertEquals(Arrays.asList("always", "always", "default"), created);
    }

    @Test
    public void aMissingRequiredDependencyIsRefusedAndAnOptionalOneIsNot() {
        try {
            registry(new ArrayList<>(), scheduler(true));
            fail();
        } catch (i expected) {
            assertTrue(expected.getMessage().contains("Clock"));
        }

        n registry = registry(new ArrayList<>(), scheduler(false));
        assertEquals(null, registry.a(Scheduler.class).clock);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aFactoryMayAskOnlyForTheClassesItDeclares() {
        b_2<Scheduler> undeclared = new b_2<>(c -> new Scheduler(c.a(Clock.class)), b_2.LAZY,
                Collections.emptyList(), Scheduler.class);
        registry(new ArrayList<>(), undeclared, CLOCK).a(Scheduler.class);
    }
}

package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Builds a registry from a p instance, the components of every service factory and the extra
 * components. Each class a component lists maps to one shared provider.
 */
public final class n extends j {
    private final p c;
    private final List<b_2<?>> a;
    private final Map<Class<?>, r<?>> b = new HashMap();

    public n(Executor executor, Iterable<e_2> serviceFactories, b_2<?>... additionalComponents) {
        this.c = new p(executor);
        List<b_2<?>> allComponents = new ArrayList<>();
        // The p instance is registered first as a component of its own, so other components can
        // ask for p, Publisher or Subscriber by class.
        allComponents.add(
                b_2.a(this.c, p.class,
                        Publisher.class, Subscriber.class));
        for (e_2 serviceFactory : serviceFactories) {
            allComponents.addAll(serviceFactory.getComponents());
        }
        Collections.addAll(allComponents, additionalComponents);
        // The list is fixed here. Registration, the dependency check and a(boolean) all walk this
        // same order.
        this.a = Collections.unmodifiableList(a_2.a(allComponents));
        for (b_2<?> component : this.a) {
            a(component);
        }
        // Checked only after every component is registered, so a component may come before the one
        // that provides its dependency.
        a();
    }

    /**
     * Throws i for the first dependency with b() true whose class has no registered provider.
     * Dependencies with b() false are never checked.
     */
    private void a() {
        for (b_2<?> component : this.a) {
            for (f dependency : component.b()) {
                if (dependency.b()) {
                    if (!this.b.containsKey(dependency.a())) {
                        throw new i(String.format("Unsatisfied dependency for component %s: %s",
                                component, dependency.a()));
                    }
                }
            }
        }
    }

    /**
     * One r is shared by every class the component lists, so all of them resolve to the same
     * single instance.
     */
    private <T> void a(b_2<T> component) {
        r provider = new r(component.c(), new t(component, this));
        for (Class<? super T> service : component.a()) {
            // A later component listing the same class replaces the earlier mapping.
            this.b.put(service, provider);
        }
    }

    /**
     * Passes the first listed class of each component to a, for components where e() holds, or f()
     * holds and this is the default app. A component listing no class makes next() throw.
     */
    public final void a(boolean isDefaultApp) {
        for (b_2<?> component : this.a) {
            if (component.e() || (component.f() && isDefaultApp)) {
                a(component.a().iterator().next());
            }
        }
        // Runs last, so events published during the loop above stay queued in p until here.
        this.c.a();
    }

    @Override
    public final <T> Provider<T> b(Class<T> anInterface) {
        Preconditions.checkNotNull(anInterface, "Null interface requested.");
        return (Provider<T>) (Provider<?>) this.b.get(anInterface);
    }
}

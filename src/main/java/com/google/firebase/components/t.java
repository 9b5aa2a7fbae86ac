package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.HashSet;
import java.util.Set;

/**
 * The container that a component's factory gets: it passes requests on to the registry, for the
 * classes that the component declares among its dependencies only.
 */
final class t implements c_2 {
    private final Set<Class<?>> allowed = new HashSet<>();
    private final c_2 container;

    t(b_2<?> component, c_2 container) {
        for (f dependency : component.b()) {
            allowed.add(dependency.a());
        }
        this.container = container;
    }

    @Override
    public <T> T a(Class<T> anInterface) {
        return container.a(checked(anInterface));
    }

    @Override
    public <T> Provider<T> b(Class<T> anInterface) {
        return container.b(checked(anInterface));
    }

    private <T> Class<T> checked(Class<T> anInterface) {
        if (!allowed.contains(anInterface)) {
            throw new IllegalArgumentException("Undeclared dependency requested: " + anInterface);
        }
        return anInterface;
    }
}

package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.HashSet;
import java.util.Set;

/**
 * The container that a component's factory gets: it passes requests on to the registry, for the
 * classes that the component declares among its dependencies only.
 */
final class RestrictedComponentContainer implements ComponentContainer {
    private final Set<Class<?>> allowed = new HashSet<>();
    private final ComponentContainer container;

    RestrictedComponentContainer(Component<?> component, ComponentContainer container) {
        for (Dependency dependency : component.getDependencies()) {
            allowed.add(dependency.getInterface());
        }
        this.container = container;
    }

    @Override
    public <T> T get(Class<T> anInterface) {
        return container.get(checked(anInterface));
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> anInterface) {
        return container.getProvider(checked(anInterface));
    }

    private <T> Class<T> checked(Class<T> anInterface) {
        if (!allowed.contains(anInterface)) {
            throw new IllegalArgumentException("Undeclared dependency requested: " + anInterface);
        }
        return anInterface;
    }
}

package com.google.firebase.components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A component: the classes it provides, its dependencies, its factory and when it is created.
 */
public final class Component<T> {
    /** Created on first request. */
    public static final int LAZY = 0;
    /** Created by ComponentRuntime.initializeEagerComponents(boolean) in every app. */
    public static final int ALWAYS_EAGER = 1;
    /** Created by ComponentRuntime.initializeEagerComponents(boolean) in the default app only. */
    public static final int EAGER_IN_DEFAULT_APP = 2;

    private final Set<Class<? super T>> classes = new LinkedHashSet<>();
    private final List<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final int instantiation;

    @SafeVarargs
    public Component(ComponentFactory<T> factory, int instantiation, List<Dependency> dependencies,
                     Class<T> anInterface, Class<? super T>... additionalInterfaces) {
        this.classes.add(anInterface);
        Collections.addAll(this.classes, additionalInterfaces);
        this.dependencies = dependencies;
        this.factory = factory;
        this.instantiation = instantiation;
    }

    /**
     * A component that hands out an instance that is already made.
     */
    @SafeVarargs
    public static <T> Component<T> of(T instance, Class<T> anInterface,
                                      Class<? super T>... additionalInterfaces) {
        return new Component<>(container -> instance, LAZY, Collections.emptyList(), anInterface,
                additionalInterfaces);
    }

    public Set<Class<? super T>> getProvidedInterfaces() {
        return classes;
    }

    public List<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public boolean isAlwaysEager() {
        return instantiation == ALWAYS_EAGER;
    }

    public boolean isEagerInDefaultApp() {
        return instantiation == EAGER_IN_DEFAULT_APP;
    }

    @Override
    public String toString() {
        return "Component" + classes;
    }
}

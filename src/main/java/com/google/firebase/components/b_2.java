package com.google.firebase.components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A component: the classes it provides, its dependencies, its factory and when it is created.
 */
public final class b_2<T> {
    /** Created on first request. */
    public static final int LAZY = 0;
    /** Created by n.a(boolean) in every app. */
    public static final int ALWAYS_EAGER = 1;
    /** Created by n.a(boolean) in the default app only. */
    public static final int EAGER_IN_DEFAULT_APP = 2;

    private final Set<Class<? super T>> classes = new LinkedHashSet<>();
    private final List<f> dependencies;
    private final d_2<T> factory;
    private final int instantiation;

    @SafeVarargs
    public b_2(d_2<T> factory, int instantiation, List<f> dependencies, Class<T> anInterface,
               Class<? super T>... additionalInterfaces) {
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
    public static <T> b_2<T> a(T instance, Class<T> anInterface, Class<? super T>... additionalInterfaces) {
        return new b_2<>(container -> instance, LAZY, Collections.emptyList(), anInterface, additionalInterfaces);
    }

    public Set<Class<? super T>> a() {
        return classes;
    }

    public List<f> b() {
        return dependencies;
    }

    public d_2<T> c() {
        return factory;
    }

    public boolean e() {
        return instantiation == ALWAYS_EAGER;
    }

    public boolean f() {
        return instantiation == EAGER_IN_DEFAULT_APP;
    }

    @Override
    public String toString() {
        return "Component" + classes;
    }
}

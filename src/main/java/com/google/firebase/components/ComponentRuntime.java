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
 * Builds a registry from an EventBus, the components of every service factory and the extra
 * components. Each class a component lists maps to one shared provider.
 */
public final class ComponentRuntime extends AbstractComponentContainer {
    private final EventBus eventBus;
    private final List<Component<?>> components;
    private final Map<Class<?>, Lazy<?>> providers = new HashMap<>();

    public ComponentRuntime(Executor executor, Iterable<ComponentRegistrar> serviceFactories,
                            Component<?>... additionalComponents) {
        this.eventBus = new EventBus(executor);
        List<Component<?>> allComponents = new ArrayList<>();
        // The EventBus is registered first as a component of its own, so other components can
        // ask for EventBus, Publisher or Subscriber by class.
        allComponents.add(
                Component.of(this.eventBus, EventBus.class,
                        Publisher.class, Subscriber.class));
        for (ComponentRegistrar serviceFactory : serviceFactories) {
            allComponents.addAll(serviceFactory.getComponents());
        }
        Collections.addAll(allComponents, additionalComponents);
        // The list is fixed here. Registration, the dependency check and
        // initializeEagerComponents(boolean) all walk this same order.
        this.components = Collections.unmodifiableList(ComponentOrder.of(allComponents));
        for (Component<?> component : this.components) {
            register(component);
        }
        // Checked only after every component is registered, so a component may come before the one
        // that provides its dependency.
        validateDependencies();
    }

    /**
     * Throws MissingDependencyException for the first required dependency whose class has no
     * registered provider. Optional dependencies are never checked.
     */
    private void validateDependencies() {
        for (Component<?> component : this.components) {
            for (Dependency dependency : component.getDependencies()) {
                if (dependency.isRequired()) {
                    if (!this.providers.containsKey(dependency.getInterface())) {
                        throw new MissingDependencyException(String.format(
                                "Unsatisfied dependency for component %s: %s",
                                component, dependency.getInterface()));
                    }
                }
            }
        }
    }

    /**
     * One Lazy is shared by every class the component lists, so all of them resolve to the same
     * single instance.
     */
    private <T> void register(Component<T> component) {
        Lazy<T> provider = new Lazy<>(component.getFactory(),
                new RestrictedComponentContainer(component, this));
        for (Class<? super T> service : component.getProvidedInterfaces()) {
            // A later component listing the same class replaces the earlier mapping.
            this.providers.put(service, provider);
        }
    }

    /**
     * Passes the first listed class of each component to get, for components that are always eager,
     * or eager in the default app when this is the default app. A component listing no class makes
     * next() throw.
     */
    public final void initializeEagerComponents(boolean isDefaultApp) {
        for (Component<?> component : this.components) {
            if (component.isAlwaysEager() || (component.isEagerInDefaultApp() && isDefaultApp)) {
                get(component.getProvidedInterfaces().iterator().next());
            }
        }
        // Runs last, so events published during the loop above stay queued in the EventBus until
        // here.
        this.eventBus.enablePublishingAndFlushPending();
    }

    @Override
    public final <T> Provider<T> getProvider(Class<T> anInterface) {
        Preconditions.checkNotNull(anInterface, "Null interface requested.");
        return (Provider<T>) this.providers.get(anInterface);
    }
}

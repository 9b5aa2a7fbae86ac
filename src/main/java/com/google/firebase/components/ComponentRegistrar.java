package com.google.firebase.components;

import java.util.List;

/**
 * A service factory: hands its components to the registry.
 */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}

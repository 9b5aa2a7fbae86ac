// Stand-in for an outside library's provider interface.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}

package com.google.firebase.components;

import com.google.firebase.inject.Provider;

final class r<T>
        implements Provider<T> {
    private static final Object a = new Object();
    private volatile Provider<T> c;
    private volatile Object b = a;

    r(d_2<T> factory, c_2 container) {
        this.c = s.a(factory, container);
    }

    @Override
    public final T get() {
        Object val = this.b;
        if (val == a) {
            synchronized (this) {
                val = this.b;
                if (val == a) {
                    val = this.c.get();
                    this.b = val;
                    this.c = null;
                }
            }
        }
        return (T) val;
    }
}

package com.google.firebase.components;

final class r<T>
        implements b.b.c.c.a_2<T> {
    private static final Object a = new Object();
    private volatile b.b.c.c.a_2<T> c;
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

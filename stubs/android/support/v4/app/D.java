// Stand-in for the support library's fragment transaction (shrunk name), over the platform one.
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class D {
    private final FragmentTransaction transaction;

    D(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment to the container view. */
    public D a(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }
}

// Stand-in for the support library's resource helper (shrunk name).
package a.b.g.a.a;

import android.content.res.Resources;

public final class h {
    /** The colour of a resource. */
    public static int a(Resources resources, int id, Resources.Theme theme) {
        return resources.getColor(id, theme);
    }
}

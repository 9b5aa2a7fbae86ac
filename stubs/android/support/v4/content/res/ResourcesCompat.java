// Stand-in for the support library's resource helper.
package android.support.v4.content.res;

import android.content.res.Resources;

public final class ResourcesCompat {
    /** The colour of a resource. */
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return resources.getColor(id, theme);
    }
}

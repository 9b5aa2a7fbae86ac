// Stand-in for the ads library's initialiser (shrunk name).
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    /** Initialises with the app id. */
    public static void a(Context context, String appId) {
    }
}

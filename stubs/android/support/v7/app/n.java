// Stand-in for the support library's dialog (shrunk name), over the platform AlertDialog.
package android.support.v7.app;

import android.content.Context;

public class n extends android.app.AlertDialog {
    protected n(Context context) {
        super(context);
    }
}

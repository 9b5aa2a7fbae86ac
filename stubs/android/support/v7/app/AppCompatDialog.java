// Stand-in for the support library's dialog, over the platform AlertDialog.
package android.support.v7.app;

import android.content.Context;

public class AppCompatDialog extends android.app.AlertDialog {
    protected AppCompatDialog(Context context) {
        super(context);
    }
}

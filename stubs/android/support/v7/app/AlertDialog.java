// Stand-in for the support library's AlertDialog, over the platform one.
package android.support.v7.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends n {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        /** Sets the icon. */
        public Builder a(int iconId) {
            dialog.setIcon(iconId);
            return this;
        }

        /** Sets whether back closes the dialog. */
        public Builder a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** Sets the content view. */
        public Builder b(View view) {
            dialog.setView(view);
            return this;
        }

        /** Shows the dialog and returns it. */
        public AlertDialog c() {
            dialog.show();
            return dialog;
        }
    }
}

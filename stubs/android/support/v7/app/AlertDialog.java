// Stand-in for the support library's AlertDialog, over the platform one.
package android.support.v7.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends AppCompatDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setIcon(int iconId) {
            dialog.setIcon(iconId);
            return this;
        }

        /** Sets whether back closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setView(View view) {
            dialog.setView(view);
            return this;
        }

        /** Shows the dialog and returns it. */
        public AlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}

// Stand-in for the push-notification library's entry point (shrunk name). Nothing is pushed here.
package com.onesignal;

import android.content.Context;

public class Xa {

    /** How notifications show while the app is in front. */
    public enum m {
        Notification
    }

    /** The settings builder. */
    public static a_2 f(Context context) {
        return new a_2();
    }

    public static class a_2 {
        public a_2 a(m displayType) {
            return this;
        }

        public a_2 a(boolean flag) {
            return this;
        }

        /** Starts; nothing is pushed here. */
        public void a() {
        }
    }
}

// Stand-in for the push-notification library's entry point. Nothing is pushed here.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /** How notifications show while the app is in front. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /** Starts; nothing is pushed here. */
        public void init() {
        }
    }
}

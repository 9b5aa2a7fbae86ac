// Stand-in for an Android networking library's string response listener.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    /** The body of a successful response. */
    void onResponse(String response);

    /** The failure. */
    void onError(ANError error);
}

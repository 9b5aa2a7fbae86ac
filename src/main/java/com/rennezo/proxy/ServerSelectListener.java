/*
 * Callback that receives the Server a user picked from the list.
 */
package com.rennezo.proxy;

import com.rennezo.proxy.model.Server;

public interface ServerSelectListener {
    void onServerSelected(Server server);
}

// Stand-in for the OpenVPN engine's status: the last reported state and the byte totals, with
// their listeners. No tunnel runs here: a run or test supplies the totals with updateByteCount.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    public enum ConnectionStatus {
        LEVEL_CONNECTED,
        LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
        LEVEL_WAITING_FOR_USER_INPUT,
        LEVEL_NOTCONNECTED
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static String lastMessage = "";
    private static int lastResId;
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static long totalIn;
    private static long totalOut;

    public static synchronized void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        lastMessage = message;
        lastResId = resId;
        lastLevel = level;
        Log.i("VpnStatus", state + " " + message);
    }

    /** The last state as text. */
    public static synchronized String getLastCleanLogMessage(Context context) {
        return lastResId == 0 ? lastMessage : context.getString(lastResId) + lastMessage;
    }

    public static synchronized boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    public static void logError(int resId) {
        Log.e("VpnStatus", "error, resource " + resId);
    }

    /** Adds a listener, which gets the latest totals at once. */
    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.addIfAbsent(listener);
        listener.updateByteCount(totalIn, totalOut, 0, 0);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    /** New totals from the tunnel: each listener gets them with the difference since the last. */
    public static void updateByteCount(long in, long out) {
        long diffIn = in - totalIn;
        long diffOut = out - totalOut;
        totalIn = in;
        totalOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    /** A new session starts from zero. */
    static void resetByteCount() {
        totalIn = 0;
        totalOut = 0;
    }
}

// Stand-in for the OpenVPN engine's service. No tunnel is built: started for the profile that
// the profile manager keeps, it reports connecting to its remote, then connected; stopping
// reports NOPROCESS. Every state is broadcast as de.blinkt.openvpn.VPN_STATUS.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Locale;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends Service {
    /** When the current connection started, in milliseconds. */
    public static long connectTime;

    private OpenVPNManagement management;

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    /** A readable size in steps of 1024. */
    public static String humanReadableByteCount(long bytes, boolean mbit) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int exp = Math.min((int) (Math.log(bytes) / Math.log(1024)), 3);
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, exp), "KMG".charAt(exp - 1));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = ProfileManager.getInstance(this).profile;
        connectTime = System.currentTimeMillis();
        VpnStatus.resetByteCount();
        String remote = profile.host + ":" + profile.port + " (" + profile.proto + ")";
        report("CONNECTING", "Connecting to " + remote, VpnStatus.ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        report("CONNECTED", "Connected to " + remote, VpnStatus.ConnectionStatus.LEVEL_CONNECTED);
        management = replaceConnection -> {
            management = null;
            report("NOPROCESS", "Not connected", VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return true;
        };
        return START_NOT_STICKY;
    }

    /** The running tunnel's management, or null. */
    public OpenVPNManagement getManagement() {
        return management;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return "de.blinkt.openvpn.START_SERVICE".equals(intent.getAction()) ? new LocalBinder() : null;
    }

    private void report(String state, String message, VpnStatus.ConnectionStatus level) {
        VpnStatus.updateStateString(state, message, 0, level);
        Intent status = new Intent("de.blinkt.openvpn.VPN_STATUS");
        status.putExtra("status", level.name());
        status.putExtra("detailstatus", state);
        sendBroadcast(status);
    }
}

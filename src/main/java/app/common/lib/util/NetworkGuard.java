package app.common.lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.util.Log;

import com.lib.core.base.util.app.MagicCameraApp;

import org.json.JSONArray;

import app.base.common.support.env.config.settings.AppSettings;

/**
 * Network conditions under which content pages are not offered.
 */
public final class NetworkGuard {

    private static final String TAG = "NetworkGuard";

    /**
     * True when the host is listed in app_settings.json ("blockedHosts").
     */
    public static boolean isBlocked(String host) {
        JSONArray blocked = AppSettings.get().optJSONArray("blockedHosts");
        for (int i = 0; i < blocked.length(); i++) {
            if (blocked.optString(i).equals(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the active network reports a downstream bandwidth below "weakNetworkKbps" of
     * app_settings.json. A bandwidth of 0 means "not reported" and does not count as weak.
     */
    public static boolean isWeak() {
        ConnectivityManager manager = connectivityManager();
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }
        int kbps = capabilities.getLinkDownstreamBandwidthKbps();
        return kbps > 0 && kbps < AppSettings.get().optInt("weakNetworkKbps");
    }

    /**
     * True when there is no connected network.
     */
    public static boolean isOffline() {
        NetworkInfo info = connectivityManager().getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    public static void recordSkip(int code) {
        Log.i(TAG, "skip: blocked host, code " + code);
    }

    public static void recordFail(int code) {
        Log.i(TAG, "fail: weak network, code " + code);
    }

    public static void recordError(int code) {
        Log.i(TAG, "error: offline, code " + code);
    }

    private static ConnectivityManager connectivityManager() {
        return (ConnectivityManager) MagicCameraApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}

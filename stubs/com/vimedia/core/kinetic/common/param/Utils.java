// Stand-in for the vendor ad SDK (vimedia): device parameters. The project id comes from the SDK's own
// configuration, which this machine has not: it stays empty until set.
package com.vimedia.core.kinetic.common.param;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import sdk.ad.nativead.manager.NativeAdManager;

public final class Utils {
    public static String prjid = "";

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /** 0 with no network, else 1. */
    public static int get_net_state() {
        Context context = NativeAdManager.getInstance().context;
        if (context == null) return 0;
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 0;
    }

    public static String get_prjid() {
        return prjid;
    }

    public static Context context;

    public static void setContext(Context context) {
        Utils.context = context;
    }

    /** The buy channel is set later by the SDK's network side, which this stand-in has not. */
    public static void delaySetBuyChannel() {
    }
}

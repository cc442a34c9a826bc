// Stand-in for the vendor ad SDK (vimedia): device parameters. The project and app ids and the channels come from the SDK's own
// configuration, which this machine has not: they stay empty until set.
package com.vimedia.core.kinetic.common.param;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import sdk.ad.nativead.manager.NativeAdManager;

public final class Utils {
    public static String prjid = "";
    public static String appid = "";
    public static String subChannel = "";
    public static String buyChannel = "";
    public static String buyChannel2 = "";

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

    public static String get_appid() {
        return appid;
    }

    public static String getSubChannel() {
        return subChannel;
    }

    public static String getBuyChannel() {
        return buyChannel;
    }

    public static String getBuyChannel2() {
        return buyChannel2;
    }
}

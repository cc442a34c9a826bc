// Stand-in for the vendor ad SDK (vimedia): the native (game engine) side. It keeps each position's strategy (by default its
// own name), records the events sent to it and answers whether a position's ad is open.
package com.vimedia.core.kinetic.jni;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.nativerender.AdItem;
import sdk.ad.nativead.manager.NativeAdManager;

public final class ADNative {
    public static final Map<String, String> strategies = new ConcurrentHashMap<>();
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static String getStrategyName(String pos) {
        if (pos == null) return "";
        String name = strategies.get(pos);
        return name != null ? name : pos;
    }

    private static void record(String event) {
        events.add(event);
        Log.i("ADNative", event);
    }

    public static void nativeEventChanged(String json) {
        record("event " + json);
    }

    public static void nativeOpenResult(int id, int result) {
        record("open " + id + " " + result);
    }

    public static void nativeLockStatusChange(int id, int status) {
        record("lock " + id + " " + status);
    }

    public static void nativeOnAdClicked(int id) {
        record("click " + id);
    }

    public static void nativeSetSourceItemStatus(int id, int status) {
        record("status " + id + " " + status);
    }

    /** An ad of this position was opened (status 6) and not closed since. */
    public static boolean isAdOpen(String pos) {
        for (AdItem item : NativeAdManager.getInstance().adItems.values()) {
            if (item.getPosition().equals(pos) && item.statusCode == 6) return true;
        }
        return false;
    }
}

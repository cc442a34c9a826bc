/*
 * Static long getters and setters on the "sdk_prefs" file, which is separate from "kv_store", so
 * the same key in the two files never clashes.
 */
package com.base.sdk.core.storage.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.context.AppContextHolder;

/**
 * The SDK's preferences.
 */
public final class PrefsStore {
    private static SharedPreferences prefs() {
        return AppContextHolder.INSTANCE.getContext().getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long def) {
        // Gives def when the key is absent.
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        prefs().edit().putLong(key, value).apply();
    }
}

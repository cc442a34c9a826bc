/*
 * Reads and writes longs in the "kv_store" SharedPreferences file of the app context.
 */
package com.base.lib.common.data.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.context.AppContextHolder;

/**
 * The app's key-value store, on SharedPreferences.
 */
public final class KvStore {
    public static final KvStore INSTANCE = new KvStore();

    /**
     * Fetched on each call; the platform caches the instance per file name.
     */
    private SharedPreferences prefs() {
        return AppContextHolder.INSTANCE.getContext().getSharedPreferences("kv_store", Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        // apply updates memory at once and writes to disk in the background.
        prefs().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long def) {
        // Gives def when the key is absent.
        return prefs().getLong(key, def);
    }
}

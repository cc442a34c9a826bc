/*
 * Writes booleans into the private SharedPreferences file "settings_store" through the shared
 * INSTANCE.
 */
package app.base.store;

import android.content.Context;

import app.base.context.AppContextHolder;

/**
 * The app's settings store, on SharedPreferences.
 */
public final class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk asynchronously.
        AppContextHolder.INSTANCE.getContext().getSharedPreferences("settings_store", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }
}

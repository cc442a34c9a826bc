/*
 * Keeps one lazily made SharedPreferences wrapper for the lock screen, built from the app context
 * on the first getInstance.
 */
package app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.context.AppContextHolder;

/**
 * The lock screen's preferences.
 */
public final class LockPrefs {
    private static LockPrefs instance;

    public final SharedPreferences store;

    private LockPrefs(Context context) {
        store = context.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized LockPrefs getInstance() {
        if (instance == null) {
            instance = new LockPrefs(AppContextHolder.INSTANCE.getContext());
        }
        return instance;
    }

    public void setUnlockTime(long time) {
        // apply writes to disk in the background; the in-memory value is visible at once.
        store.edit().putLong("unlock:time", time).apply();
    }
}

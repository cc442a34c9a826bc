/*
 * Static int, long and string access to one private SharedPreferences file named track_prefs,
 * looked up through the app instance on each call.
 */
package app.track.core.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.core.base.util.app.MagicCameraApp;

/**
 * The tracker's counters, totals and saved rules, kept in SharedPreferences (safe to use from any thread).
 */
public final class PrefStore {

    private static final String NAME = "track_prefs";

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the value but a crash right after may lose it.
        preferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * MagicCameraApp's instance must exist before any read or write.
     */
    private static SharedPreferences preferences() {
        return MagicCameraApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}

/*
 * Static boolean and string access to a private SharedPreferences file named sp_utils, separate
 * from the tracker's file.
 */
package app.utils.core.common.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.core.base.util.app.MagicCameraApp;

/**
 * The app's key-value settings, kept in SharedPreferences.
 */
public final class SpUtils {

    private static final String NAME = "sp_utils";

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() saves in the background; a read right after sees the new value from memory.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * MagicCameraApp's instance must be set up before the first call.
     */
    private static SharedPreferences preferences() {
        return MagicCameraApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}

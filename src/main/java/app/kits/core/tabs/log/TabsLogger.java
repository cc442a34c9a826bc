package app.kits.core.tabs.log;

import android.util.Log;

/**
 * Log of the tab host, written to android.util.Log.
 */
public final class TabsLogger {

    private static final String TAG = "TabsLogger";

    public static void d(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}

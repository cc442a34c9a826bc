/*
 * Writes debug messages to Logcat under the fixed tag DebugLog.
 */
package app.utils.core.common.log.debug;

import android.util.Log;

/**
 * Debug log, written to android.util.Log.
 */
public final class DebugLog {

    private static final String TAG = "DebugLog";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}

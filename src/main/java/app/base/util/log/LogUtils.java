package app.base.util.log;

import android.util.Log;

/**
 * Error log, written to android.util.Log.
 */
public final class LogUtils {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

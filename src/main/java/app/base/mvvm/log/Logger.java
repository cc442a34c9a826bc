package app.base.mvvm.log;

import android.util.Log;

/**
 * Debug log of the MVVM pages, written to android.util.Log.
 */
public final class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}

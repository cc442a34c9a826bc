/*
 * Logs each message at info level under the caller's tag.
 */
package app.lib.base.util;

import android.util.Log;

public final class LogUtil {
    public static final LogUtil INSTANCE = new LogUtil();

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}

/*
 * Two ways to log at info level: the static log uses one shared tag, and getLogger returns a
 * Logger bound to the caller's tag.
 */
package app.base.common.support.log.impl;

import android.util.Log;

/**
 * App log, written to android.util.Log.
 */
public final class AppLog {

    private static final String TAG = "AppLog";

    public static Logger getLogger(String tag) {
        // Each call makes a new Logger that holds only its tag.
        return new Logger(tag);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * A log for one tag.
     */
    public static final class Logger {

        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void info(String message) {
            Log.i(tag, message);
        }
    }
}

package app.ads.api.core.log;

import android.util.Log;

/**
 * Log of the ad plumbing: level is an android.util.Log priority.
 */
public final class AdLogger {
    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public void log(int level, String tag, String msg, Throwable t) {
        Log.println(level, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
    }
}

package app.scene.core.base.log.impl.simple;

import android.util.Log;

/**
 * Writes a flow's log lines under its tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }
}

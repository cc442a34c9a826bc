/*
 * Wraps Android's info-level logging so callers fix a tag once with scoped and then log lines
 * under it.
 */
package app.common.sdk.core.log.vlog;

import android.util.Log;

/**
 * Log lines under a scope's tag.
 */
public final class VLog {

    public static Scoped scoped(String tag) {
        return new Scoped(tag);
    }

    /**
     * Holds its tag for its whole life; every log call writes at info level under that tag.
     */
    public static final class Scoped {
        public final String tag;

        Scoped(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.i(tag, message);
        }
    }
}

/*
 * Writes the app's log lines to android.util.Log under the one tag "VLog". Scopes don't get their
 * own tag: ScopedLogger adds a "[scope] " prefix instead, with log() writing at info level and d()
 * at debug level.
 */
package app.base.log;

import android.util.Log;

import app.base.common.core.log.scene.SceneContainer;

/**
 * The app's log: one tag per scope, written to android.util.Log.
 */
public final class VLog {

    private static final String TAG = "VLog";

    public static ScopedLogger scoped(String scope) {
        return new ScopedLogger(scope);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(Throwable e, String msg) {
        Log.e(TAG, msg, e);
    }

    /**
     * A log for one scope.
     */
    public static class ScopedLogger implements SceneContainer.Logger {
        public final String scope;

        ScopedLogger(String scope) {
            this.scope = scope;
        }

        @Override
        public void log(String msg) {
            // For example, scope "main" and message "start" give "[main] start" at info level
            // under "VLog". The prefix is all that tells one scope's lines from another's.
            Log.i(TAG, "[" + scope + "] " + msg);
        }

        public void d(String msg) {
            Log.d(TAG, "[" + scope + "] " + msg);
        }
    }
}

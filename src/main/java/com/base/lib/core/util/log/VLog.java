package com.base.lib.core.util.log;

import android.util.Log;

/** The app's scoped log: each logger writes under its scope's tag. */
public final class VLog {
    public static final class Logger {
        private final String scope;

        Logger(String scope) {
            this.scope = scope;
        }

        public void log(String message) {
            Log.d(scope, message);
        }
    }

    public static Logger scoped(String scope) {
        return new Logger(scope);
    }
}

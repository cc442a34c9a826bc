package com.common.lib.core.util.log;

import android.util.Log;

/** The pages' debug log. */
public final class DebugLog {
    public static void log(String message) {
        Log.d("scene", message);
    }
}

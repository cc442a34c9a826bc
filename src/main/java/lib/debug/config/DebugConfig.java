package lib.debug.config;

import android.util.Log;

/** Whether debug output of a level is on: the "redpacket" log tag's level decides. */
public final class DebugConfig {
    public static boolean isEnabled(int level) {
        return Log.isLoggable("redpacket", level == 1 ? Log.DEBUG : Log.VERBOSE);
    }
}

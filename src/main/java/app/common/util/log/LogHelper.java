package app.common.util.log;

import android.util.Log;

/**
 * Builds a log line from a prefix and a value and writes it under the given tag.
 */
public final class LogHelper {

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static void appendLog(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.i(tag, builder.toString());
    }

    public static void log(String prefix, String value, String tag) {
        appendLog(newBuilder(prefix), value, tag);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}

package app.util.text.format;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the builders of log lines.
 */
public final class StringBuilders {

    /** Checks that value (described by desc) is not null, then starts a builder with prefix. */
    public static StringBuilder checkedStringBuilder(Object value, String desc, String prefix) {
        Intrinsics.checkNotNullExpressionValue(value, desc);
        return new StringBuilder(prefix);
    }

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}

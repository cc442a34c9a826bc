// Stand-in for the vendor game/ad SDK (sdk.*): builds and logs its messages.
package sdk.util.text.log;

import android.util.Log;

import ad.nativerender.AdItem;

public final class LogHelper {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendToString(StringBuilder builder, int value, String text) {
        return builder.append(value).append(text).toString();
    }

    public static StringBuilder newSizeBuilder(String prefix, int width, String middle, int height, String suffix) {
        return new StringBuilder(prefix).append(width).append(middle).append(height).append(suffix);
    }

    public static void appendPosition(StringBuilder builder, int x, String text, int y, String tail) {
        builder.append(x).append(text).append(y).append(tail);
    }

    public static void logPosition(StringBuilder builder, int x, String text, int y, String tag) {
        Log.i(tag, builder.append(x).append(text).append(y).toString());
    }

    public static void logWithInt(StringBuilder builder, int value, String tag) {
        Log.i(tag, builder.append(value).toString());
    }

    public static void logWithItem(AdItem item, StringBuilder builder, String tag) {
        Log.i(tag, builder.append(item.getAdId()).toString());
    }

    public static void logWithText(StringBuilder builder, String text, String tag) {
        Log.i(tag, builder.append(text).toString());
    }
}

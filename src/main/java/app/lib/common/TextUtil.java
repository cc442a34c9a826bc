package app.lib.common;

/**
 * Text of a value; null gives the empty text.
 */
public final class TextUtil {
    public static String asText(Object value) {
        return value == null ? "" : value.toString();
    }
}

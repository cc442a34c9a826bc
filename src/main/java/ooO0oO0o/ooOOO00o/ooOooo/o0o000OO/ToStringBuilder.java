package ooO0oO0o.ooOOO00o.ooOooo.o0o000OO;

/**
 * The text of a model's toString(): a builder started from a string, and the last value and suffix that end it.
 */
public final class ToStringBuilder {
    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static String finish(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}

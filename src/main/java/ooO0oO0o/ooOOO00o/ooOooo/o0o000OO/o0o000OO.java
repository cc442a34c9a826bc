package ooO0oO0o.ooOOO00o.ooOooo.o0o000OO;

/**
 * The string-building outline that the compiler shares between files: a builder started from a string, and two
 * appends that end it.
 */
public final class o0o000OO {
    public static StringBuilder oOOo0Ooo(String start) {
        return new StringBuilder(start);
    }

    public static String oOOoOO00(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}

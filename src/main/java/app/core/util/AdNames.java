package app.core.util;

public final class AdNames {
    /** An ad name as the ad config keys it. */
    public static String formatAdName(String adName) {
        return adName.trim();
    }
}

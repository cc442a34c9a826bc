package app.weather.main.common.nav;

/**
 * Holds the navigation bar style chosen by the current page.
 */
public final class NavigationBarManager {

    private static NavigationBarStyle style;

    public static void setStyle(NavigationBarStyle value) {
        style = value;
    }
}

package app.weather.main.common.nav;

/**
 * Styles of the system navigation bar.
 */
public enum NavigationBarStyle {
    /**
     * The page draws its own bottom bar.
     */
    CUSTOM
}

package app.base.common.support.env.config.settings;

/**
 * Settings of the content tabs (news, video).
 */
public final class TabConfig {

    /**
     * The host that serves the content tabs, from app_settings.json ("tabHost").
     */
    public static String getHost() {
        return AppSettings.get().optString("tabHost");
    }
}

// Stand-in for the news feed SDK's configuration: the overlay (news pulled over the weather) is on when the setting
// newsOverlay says so.
package app.news.feed.config;

import app.base.common.support.env.config.settings.AppSettings;

public final class NewsConfig {
    public static boolean isOverlayDisabled() {
        return !AppSettings.get().optBoolean("newsOverlay");
    }
}

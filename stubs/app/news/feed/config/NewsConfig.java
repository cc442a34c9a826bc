// Stand-in for the news feed SDK's configuration: the overlay (news pulled over the weather) is off.
package app.news.feed.config;

public final class NewsConfig {
    public static boolean isOverlayDisabled() {
        return true;
    }
}

package app.common.widget.feed.news.config;

/** Options of a news/message feed slot (the defaults). */
public final class NewsMessageOptions {
}

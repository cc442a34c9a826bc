package app.weather.main.common.core.scroll;

/** Hears the home page's scroll: the cover state and each scroll position. */
public interface ScrollStateListener {
    void onStateChanged(CoverState state);

    void onScrollChanged(int x, int y);
}

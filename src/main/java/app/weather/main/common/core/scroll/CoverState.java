package app.weather.main.common.core.scroll;

/** The state of the home page's cover: the weather at the top (DEFAULT) or the news pulled over it (COVER). */
public enum CoverState {
    DEFAULT, COVER
}

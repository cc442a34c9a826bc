package app.main.weather.ui.state;

/** The link of the weather video (WeatherVideoLinkData's weatherUrl). */
public interface VideoLink {
    String getLink();
}

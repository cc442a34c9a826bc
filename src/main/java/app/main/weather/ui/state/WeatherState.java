package app.main.weather.ui.state;

import app.weather.model.RealtimeWeather;

/** The weather page's state: the current weather and the link of the weather video, once one is known. */
public final class WeatherState {
    public final RealtimeWeather realtimeWeather;
    public String videoLink;

    public WeatherState(RealtimeWeather realtimeWeather) {
        this.realtimeWeather = realtimeWeather;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    /** A new state of the same values, so that the LiveData holding it sees a change. */
    public WeatherState build() {
        WeatherState state = new WeatherState(realtimeWeather);
        state.videoLink = videoLink;
        return state;
    }
}

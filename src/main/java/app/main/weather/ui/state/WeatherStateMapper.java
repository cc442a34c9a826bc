package app.main.weather.ui.state;

import app.weather.model.RealtimeWeather;

/** Makes the weather page's state from the current weather. */
public final class WeatherStateMapper {
    public WeatherState buildState(RealtimeWeather realtimeWeather) {
        return new WeatherState(realtimeWeather);
    }
}

package app.task.signin.model;

import app.task.weather.model.WeatherData;

/** The sign-in page's weather line: the red-packet page's WeatherData (day and temperature range of today). */
public class WeatherInfo extends WeatherData {
}

package app.task.weather.model;

/** The red-packet page's weather line: city, day and the day's temperature range. */
public class WeatherData {
    public String cityName;
    public String day;
    public String lowTemperature;
    public String highTemperature;
}

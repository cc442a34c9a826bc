package app.task.signin.weather.api.model;

/** A located city. */
public class CityLocation {
    public String cityName;
}

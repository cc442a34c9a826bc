package app.weather.core.data.net.common.model;

/** Common base of the weather data models. */
public class BaseData {
}

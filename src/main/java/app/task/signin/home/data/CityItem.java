package app.task.signin.home.data;

import app.weather.main.core.city.model.City;

/** A city as the weather controls hand it on: CityManager's City. */
public class CityItem extends City {
}

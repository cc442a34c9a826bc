package app.weather.main.feature.ui.city.item;

import app.weather.main.core.city.model.City;

/** The located city's row of the city list. */
public class LocationCityItem extends City {
}

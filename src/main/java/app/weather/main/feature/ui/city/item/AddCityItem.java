package app.weather.main.feature.ui.city.item;

/** The "add city" row at the end of the city list. */
public class AddCityItem {
}

package app.task.signin.ui;

import androidx.lifecycle.MutableLiveData;

import app.forecast.core.weather.model.manager.CityManager;
import app.weather.main.core.city.model.City;

/** The city chosen for the weather page; refreshWeather makes it CityManager's current city, whose weather the page loads. */
public final class CityWeatherController {
    public final MutableLiveData<City> currentCity = new MutableLiveData<>();

    public static void refreshWeather(CityWeatherController controller) {
        CityManager.INSTANCE.selectCity(controller.currentCity.getValue());
    }
}

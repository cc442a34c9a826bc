/*
 * Observes a city lookup result and, on success with data, copies the CityLocation's city name
 * into the view model's current WeatherData and republishes that same object so getWeatherData
 * observers see the new name.
 */
package app.task.signin.ui;

import androidx.lifecycle.Observer;

import app.kit.base.core.app.state.Resolution;
import app.task.signin.weather.api.model.CityLocation;
import app.task.weather.model.WeatherData;

public final class CityNameUpdater<T> implements Observer<Resolution> {
    public final RedPackViewModel controller;

    public CityNameUpdater(RedPackViewModel viewModel) {
        this.controller = viewModel;
    }

    @Override
    public void onChanged(Resolution resource) {
        // Loading, failed or data-less results leave weatherData untouched.
        if (resource.isSuccess() && resource.data != null) {
            Object value = this.controller.getWeatherData().getValue();
            WeatherData weatherInfo = (WeatherData) value;
            Object location = resource.data;
            String cityName = ((CityLocation) location).cityName;
            weatherInfo.cityName = cityName;
            this.controller.getWeatherData().setValue(weatherInfo);
        }
    }
}

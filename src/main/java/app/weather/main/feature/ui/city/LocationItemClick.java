package app.weather.main.feature.ui.city;

import android.view.View;

import com.mc.cpyr.mrhtq.ui.city.CityManagementFragment;

import app.forecast.core.weather.model.manager.CityManager;
import app.framework.mvvm.base.BaseItemBinder;
import app.weather.main.core.city.model.City;

/** A tap on the located city makes it the current city and closes the page; with no located city yet, it locates. */
public class LocationItemClick implements BaseItemBinder.ItemClick {
    private final CityManagementFragment fragment;

    public LocationItemClick(CityManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, Object item) {
        City city = (City) item;
        if (city.code == null || city.code.isEmpty()) {
            fragment.requestLocation();
            return;
        }
        CityManager.INSTANCE.selectCity(city);
        fragment.requireActivity().onBackPressed();
    }
}

package app.weather.main.feature.ui.city;

import android.view.View;

import com.mc.cpyr.mrhtq.ui.city.CityManagementFragment;

import app.forecast.core.weather.model.manager.CityManager;
import app.framework.mvvm.base.BaseItemBinder;
import app.weather.main.core.city.model.City;

/** A tap on a saved city makes it the current city and closes the page. */
public class CityItemClick implements BaseItemBinder.ItemClick {
    private final CityManagementFragment fragment;

    public CityItemClick(CityManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, Object item) {
        CityManager.INSTANCE.selectCity((City) item);
        fragment.requireActivity().onBackPressed();
    }
}

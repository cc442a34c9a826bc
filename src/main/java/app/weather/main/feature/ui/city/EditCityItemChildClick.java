package app.weather.main.feature.ui.city;

import android.view.View;


import app.forecast.core.weather.model.manager.CityManager;
import app.framework.mvvm.base.BaseItemBinder;
import app.weather.main.core.city.model.City;

/** The delete button of a saved city's row, in edit mode, removes the city. */
public class EditCityItemChildClick implements BaseItemBinder.ItemClick {
    public EditCityItemChildClick(com.mc.cpyr.mrhtq.ui.city.CityManagementFragment fragment) {
    }

    @Override
    public void onClick(View view, Object item) {
        CityManager.INSTANCE.removeCity((City) item);
    }
}

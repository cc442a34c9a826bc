package app.weather.main.feature.ui.city;

import android.view.View;

import app.framework.mvvm.base.BaseItemBinder;

/** A tap on a saved city's row in edit mode does nothing: only its delete button acts. */
public class EditCityItemClick implements BaseItemBinder.ItemClick {
    @Override
    public void onClick(View view, Object item) {
    }
}

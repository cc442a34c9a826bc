package app.weather.main.feature.ui.city;

import android.view.View;

import com.mc.cpyr.mrhtq.ui.city.CityManagementFragment;

import app.framework.mvvm.base.BaseItemBinder;

/** The edit button of a saved city's row switches the page to edit mode. */
public class CityItemChildClick implements BaseItemBinder.ItemClick {
    private final CityManagementFragment fragment;

    public CityItemChildClick(CityManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, Object item) {
        fragment.setEditMode(true);
    }
}

/*
 * A click on the located city's relocate button asks the city management fragment to locate again.
 */
package app.weather.main.feature.ui.city;

import android.view.View;

import com.mc.cpyr.mrhtq.ui.city.CityManagementFragment;

import app.framework.mvvm.base.BaseItemBinder;

/** The relocate button of the located city's row locates again. */
public class LocationItemChildClick implements BaseItemBinder.ItemClick {
    private final CityManagementFragment fragment;

    public LocationItemChildClick(CityManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, Object item) {
        // The clicked view and item are not used.
        fragment.requestLocation();
    }
}

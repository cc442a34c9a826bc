package app.weather.main.feature.ui.city;

import android.view.View;

import com.mc.cpyr.mrhtq.ui.city.CityManagementFragment;

import app.framework.mvvm.base.BaseItemBinder;

/** A tap on the located city's row in edit mode leaves edit mode. */
public class EditLocationItemClick implements BaseItemBinder.ItemClick {
    private final CityManagementFragment fragment;

    public EditLocationItemClick(CityManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, Object item) {
        fragment.setEditMode(false);
    }
}

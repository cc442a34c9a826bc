package app.weather.main.feature.ui.city.item;

import android.view.View;
import android.widget.TextView;

import app.framework.mvvm.base.BaseItemBinder;
import app.weather.main.core.R;
import app.weather.main.core.city.model.City;

/** A saved city's row in edit mode: its name and a delete button. */
public class EditCityBinder extends BaseItemBinder<City> {
    @Override
    public int layoutId() {
        return R.layout.city_item_edit;
    }

    @Override
    public void bind(View row, City item) {
        ((TextView) row.findViewById(R.id.item_name)).setText(item.name);
    }
}

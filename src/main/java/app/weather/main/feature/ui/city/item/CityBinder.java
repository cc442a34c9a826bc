package app.weather.main.feature.ui.city.item;

import android.view.View;
import android.widget.TextView;

import app.framework.mvvm.base.BaseItemBinder;
import app.weather.main.core.R;
import app.weather.main.core.city.model.City;

/** A saved city's row: its name, a mark when it is the current city, and an edit button. */
public class CityBinder extends BaseItemBinder<City> {
    @Override
    public int layoutId() {
        return R.layout.city_item;
    }

    @Override
    public void bind(View row, City item) {
        ((TextView) row.findViewById(R.id.item_name)).setText(item.name);
        row.findViewById(R.id.item_mark).setVisibility(item.isLocationCity ? View.VISIBLE : View.GONE);
    }
}

package app.weather.main.feature.ui.city.item;

import android.view.View;
import android.widget.TextView;

import app.framework.mvvm.base.BaseItemBinder;
import app.weather.main.core.R;

/** The located city's row: its name (or a prompt to locate) and a relocate button. */
public class LocationCityBinder extends BaseItemBinder<LocationCityItem> {
    @Override
    public int layoutId() {
        return R.layout.city_item_location;
    }

    @Override
    public void bind(View row, LocationCityItem item) {
        ((TextView) row.findViewById(R.id.item_name)).setText(item.name != null ? item.name : "点击定位");
    }
}

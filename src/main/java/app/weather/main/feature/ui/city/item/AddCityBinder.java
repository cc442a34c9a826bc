/*
 * Supplies the fixed "add city" row layout, which shows no item data.
 */
package app.weather.main.feature.ui.city.item;

import android.view.View;

import app.framework.mvvm.base.BaseItemBinder;
import app.weather.main.core.R;

/** The "add city" row. */
public class AddCityBinder extends BaseItemBinder<AddCityItem> {
    @Override
    public int layoutId() {
        return R.layout.city_item_add;
    }

    @Override
    public void bind(View row, AddCityItem item) {

    }
}

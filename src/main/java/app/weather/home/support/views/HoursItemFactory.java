/*
 * Builds the MultiTypeAdapter for HomeItemHoursView. A single HourItemBinder is registered for
 * HourItem, so each HourItem in the adapter's list is bound through it.
 */
package app.weather.home.support.views;

import com.mc.cpyr.mrhtq.ui.home.view.HomeItemHoursView;

import com.drakeet.multitype.MultiTypeAdapter;

import app.weather.main.common.res.R;
import app.weather.main.home.items.HourItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HoursItemFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
    public final HomeItemHoursView view;

    public HoursItemFactory(HomeItemHoursView homeItemHoursView) {
        super(0);
        this.view = homeItemHoursView;
    }

    @Override
    public MultiTypeAdapter invoke() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        int splitLayout = R.layout.mrhtq_item_weather_hour_split;
        // The mrhtq_item_weather_hour_split layout id is passed twice. The factory itself is
        // passed as well, which gives the binder a path back to the hours view through the
        // factory's view field.
        HourItemBinder hourItemBinder = new HourItemBinder(splitLayout, splitLayout, this);
        Intrinsics.checkNotNullParameter(HourItem.class, "clazz");
        Intrinsics.checkNotNullParameter(hourItemBinder, "binder");
        // HourItem is the only type registered, so the adapter's items are expected to be HourItem
        // instances.
        adapter.register(HourItem.class, hourItemBinder);
        return adapter;
    }
}

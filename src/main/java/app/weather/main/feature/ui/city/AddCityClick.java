/*
 * Handles the "add city" row: it puts the located city where the picker can read it, subscribes to
 * EventBus and starts the picker activity. Picked cities arrive on the main thread and are turned
 * into this app's City and added. The subscription lasts until the picker posts its closed event,
 * so the subscription and unsubscription calls must happen in that order.
 */
package app.weather.main.feature.ui.city;

import android.content.Intent;
import android.view.View;

import com.citypicker.lib.city.core.location.LocationHolder;
import com.citypicker.lib.city.core.model.PickerClosedEvent;
import com.mc.cpyr.mrhtq.ui.city.CityManagementFragment;
import com.tz.gg.zz.citypicker.ui.CityPickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.forecast.core.weather.model.manager.CityManager;
import app.framework.mvvm.base.BaseItemBinder;
import app.kit.base.core.app.state.Resolution;
import app.weather.main.core.city.model.City;

/**
 * The "add city" row opens the city picker, showing the located city in it; the city picked there (posted on
 * EventBus) is saved in CityManager's list, and the list scrolls to its top, where the new city is.
 */
public class AddCityClick implements BaseItemBinder.ItemClick {
    private final CityManagementFragment fragment;

    public AddCityClick(CityManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, Object item) {
        // The located city is passed on only when it has a name. Otherwise null is stored below,
        // which clears any city left from an earlier open.
        Resolution<City> located = CityManager.locationCity.getValue();
        com.citypicker.lib.city.core.model.City gps = null;
        if (located != null && located.data != null && located.data.name != null) {
            gps = new com.citypicker.lib.city.core.model.City();
            gps.cityName = located.data.name;
            gps.adCode = located.data.code;
        }
        LocationHolder.locatedCity = gps;
        // EventBus throws if the same subscriber registers twice, so a second tap before the
        // picker closes skips registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragment.startActivity(new Intent(fragment.requireContext(), CityPickerActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityPicked(com.citypicker.lib.city.core.model.City picked) {
        City city = new City();
        city.setName(picked.cityName);
        city.setCode(picked.adCode);
        // The scroll flag is set before addCity so that it is already in place when the list
        // changes.
        fragment.shouldScrollToTop = true;
        CityManager.INSTANCE.addCity(city);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickerClosed(PickerClosedEvent event) {
        // Unsubscribing here means cities posted after the picker closes are not added.
        EventBus.getDefault().unregister(this);
    }
}

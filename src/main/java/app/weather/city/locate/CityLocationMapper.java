package app.weather.city.locate;

import com.mc.cpyr.mrhtq.ui.home.WeatherHomeFragment;
import com.mc.cpyr.weather.model.utils.RxLocation;

import app.logging.core.base.output.scene.SceneContainer;
import app.weather.main.common.core.location.LocationInfo;

/**
 * Writes the coordinates into the LocationInfo given at construction and returns that same
 * instance. Every emission therefore overwrites one shared object.
 */
public final class CityLocationMapper<T, R> implements oOO0O000.o0o000OO.o0o000OO.oOoo00o0.ooOOO00o<RxLocation.LocationResult, LocationInfo> {
    public final WeatherHomeFragment.LocateCityFunction fragment;
    public final LocationInfo presenter;

    public CityLocationMapper(WeatherHomeFragment.LocateCityFunction locateCityFunction, LocationInfo locationInfo) {
        this.fragment = locateCityFunction;
        this.presenter = locationInfo;
    }

    @Override
    public LocationInfo apply(RxLocation.LocationResult result) {
        LocationInfo info = this.presenter;
        info.setLatitude(result.latitude);
        info.setLongitude(result.longitude);
        // The log reads the values back after they are set.
        SceneContainer.log("city location fetched: " + this.fragment.val$city + ", " + this.presenter.latitude + ", " + this.presenter.longitude);
        return this.presenter;
    }
}

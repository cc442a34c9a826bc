/*
 * Maps an RxLocation result to a CityInfo as an RxJava function, so a location stream can be
 * turned into city data. The fragment reference is only read for logging.
 */
package app.weather.city.locate;

import com.mc.cpyr.mrhtq.ui.home.WeatherHomeFragment;
import com.mc.cpyr.weather.model.utils.RxLocation;

import app.forecast.core.weather.model.entity.CityInfo;
import app.kit.base.core.log.impl.Logger;

/**
 * Writes the coordinates into the CityInfo given at construction and returns that same
 * instance. Every emission therefore overwrites one shared object.
 */
public final class CityLocationMapper<T, R> implements io.reactivex.rxjava3.functions.Function<RxLocation.LocationResult, CityInfo> {
    public final WeatherHomeFragment.LocateCityFunction fragment;
    public final CityInfo presenter;

    public CityLocationMapper(WeatherHomeFragment.LocateCityFunction locateCityFunction, CityInfo locationInfo) {
        this.fragment = locateCityFunction;
        this.presenter = locationInfo;
    }

    @Override
    public CityInfo apply(RxLocation.LocationResult result) {
        CityInfo info = this.presenter;
        info.setLatitude(result.latitude);
        info.setLongitude(result.longitude);
        // The coordinates are read back from the CityInfo after being set, so the log shows the
        // values just stored, next to the fragment's val$city.
        Logger.log("city location fetched: " + this.fragment.val$city + ", " + this.presenter.latitude + ", " + this.presenter.longitude);
        return this.presenter;
    }
}

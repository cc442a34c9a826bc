/*
 * The doOnNext step of the locate stream, run on the main thread. It keeps the city on the
 * fragment's newsItems and writes a fixed title, the city name and the city code into the binding.
 */
package app.weather.city.locate;

import app.forecast.core.weather.model.entity.CityInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrentCityHandler extends Lambda implements Function1 {

    public final AutoLocateFragment viewModel;

    public CurrentCityHandler(AutoLocateFragment viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        CityInfo cityInfo = (CityInfo) o;
        viewModel.newsItems = cityInfo;
        AutoLocateFragment.getBinding(viewModel).setTitle("您当前的城市");
        AutoLocateFragment.getBinding(viewModel).setCityName(cityInfo.cityName);
        AutoLocateFragment.getBinding(viewModel).setCityCode(cityInfo.cityCode);
        // Applies the new values now instead of on the next frame.
        AutoLocateFragment.getBinding(viewModel).executePendingBindings();
        return Unit.INSTANCE;
    }
}

package app.weather.city.locate;

import app.weather.common.data.model.CityInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the located city on the view model and shows it in the binding.
 */
public final class CurrentCityHandler extends Lambda implements Function1 {

    public final LocateViewModel viewModel;

    public CurrentCityHandler(LocateViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        CityInfo cityInfo = (CityInfo) o;
        viewModel.newsItems = cityInfo;
        LocateViewModel.getBinding(viewModel).setTitle("您当前的城市");
        LocateViewModel.getBinding(viewModel).setCityName(cityInfo.cityName);
        LocateViewModel.getBinding(viewModel).setCityCode(cityInfo.cityCode);
        // Applies the three setters right away instead of waiting for the next frame.
        LocateViewModel.getBinding(viewModel).executePendingBindings();
        return Unit.INSTANCE;
    }
}

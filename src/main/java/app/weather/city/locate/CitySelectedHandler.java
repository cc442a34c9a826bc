/*
 * The success step for a located city. It stores the city in CityManager as the location city,
 * adds it to the city list and makes it current, then passes a message with the city name to
 * ViewHelpers.showToast. If a button observer is set it is notified, and the dialog is closed.
 */
package app.weather.city.locate;

import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver;

import app.forecast.core.weather.model.entity.CityInfo;
import app.forecast.core.weather.model.manager.CityManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CitySelectedHandler extends Lambda implements Function1 {

    public final AutoLocateFragment fragment;

    public CitySelectedHandler(AutoLocateFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        CityInfo cityInfo = (CityInfo) o;
        CityManager cityManager = CityManager.INSTANCE;
        cityManager.saveLocationCity(cityInfo);
        cityManager.addCity(cityInfo);
        CityManager.INSTANCE.setCurrentCity(cityInfo);
        ooO0o0oo.ooO0O00.o0O0Oo0o.ViewHelpers.showToast(fragment, "成功定位到城市: " + cityInfo.cityName);
        ReactiveFragmentResultObserver btnObserver = fragment.btnObserver;
        if (btnObserver != null) {
            // -1 is the value of Activity.RESULT_OK.
            btnObserver.onResult(-1);
        }
        // The state-loss variant does not throw when the fragment state has already been saved.
        fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}

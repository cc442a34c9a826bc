/*
 * Turns the shared WeatherManager states into LiveData for the UI. weatherData maps each daily
 * Resolution to WeatherUiData and videoLinkData maps each hourly one to HourlyUiData, both through
 * the one mapper and both emitting null for any non-success result. Two lazily built mediators sit
 * on top: lazyWork joins realtime state with videoLinkData, and compositeState feeds all three
 * manager states into one WidgetStateObserver.
 */
package app.task.signin.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Transformations;

import app.base.mvvm.core.ui.BaseViewModel;
import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;
import app.task.signin.home.data.WeatherUiDataMapper;
import app.task.signin.home.data.HourlyUiData;
import app.task.signin.home.data.WeatherUiData;
import com.mc.cpyr.mrhtq.widget.DailyForecast;
import com.mc.cpyr.mrhtq.widget.HourlyForecast;

public final class WeatherViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public final WeatherUiDataMapper mapper = new WeatherUiDataMapper();
    /**
     * Holds the merged mediator once built; as a Kotlin Lazy, callers read its value and cast it.
     */
    public final Lazy lazyWork;
    public final Lazy compositeState;
    public final LiveData<WeatherUiData> weatherData;
    public final LiveData<HourlyUiData> videoLinkData;

    public WeatherViewModel() {
        new MutableLiveData<>();
        // Merges realtime weather with the mapped hourly data once first requested
        final class WeatherSourceFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
                // One observer serves both sources, so a change on either calls it with the shared
                // mediator.
                WeatherMergeObserver observer = new WeatherMergeObserver(this, mediatorLiveData);
                mediatorLiveData.addSource(WeatherManager.INSTANCE.getRealTimeState(), observer);
                mediatorLiveData.addSource(WeatherViewModel.this.videoLinkData, observer);
                return mediatorLiveData;
            }

            WeatherSourceFactory() {
                super(0);
            }
        }
        // Because lazy defers invoke, the read of videoLinkData inside it happens after the
        // constructor assigns that field further down; reading lazyWork's value earlier in the
        // constructor would find that field still null.
        lazyWork = LazyKt.lazy(new WeatherSourceFactory());
        new MutableLiveData<>();
        // map runs its function only while weatherData is observed, once for each new daily state.
        LiveData data = Transformations.map(WeatherManager.INSTANCE.getDailyState(), new Function() {
            @Override
            public Object apply(Object o) {
                Resolution resource = (Resolution) o;
                WeatherUiData uiData;
                // Loading and error states both map to null, so a Resolution.Error from the daily
                // state reaches observers as a null WeatherUiData.
                if (resource.isSuccess()) {
                    WeatherUiDataMapper mapper = WeatherViewModel.this.mapper;
                    Object value = resource.data;
                    uiData = mapper.toWeatherUiData((DailyForecast) value);
                } else {
                    uiData = null;
                }
                return uiData;
            }
        });
        weatherData = data;
        new MutableLiveData<>();
        LiveData hourlyData = Transformations.map(WeatherManager.INSTANCE.getHourlyState(), new Function() {
            @Override
            public Object apply(Object o) {
                Resolution resource = (Resolution) o;
                HourlyUiData uiData;
                if (resource.isSuccess()) {
                    WeatherUiDataMapper mapper = WeatherViewModel.this.mapper;
                    Object value = resource.data;
                    // Same rule as the daily mapping: only successful hourly results reach
                    // toHourlyUiData.
                    uiData = mapper.toHourlyUiData((HourlyForecast) value);
                } else {
                    uiData = null;
                }
                return uiData;
            }
        });
        // Holds the mapped hourly stream; lazyWork takes it as its second source.
        videoLinkData = hourlyData;
        // Combines the realtime, hourly and daily states into one state
        final class CompositeStateFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
                // Three slots, one per source, start as placeholder errors; WidgetStateObserver
                // overwrites all three on every change.
                Resolution[] resourceArr = new Resolution[3];
                for (int i = 0; i < 3; i++) {
                    resourceArr[i] = new Resolution.Error<>("", null);
                }
                WidgetStateObserver widgetStateObserver = new WidgetStateObserver(resourceArr, mediatorLiveData);
                mediatorLiveData.addSource(WeatherManager.INSTANCE.getRealTimeState(), widgetStateObserver);
                mediatorLiveData.addSource(WeatherManager.INSTANCE.getHourlyState(), widgetStateObserver);
                mediatorLiveData.addSource(WeatherManager.INSTANCE.getDailyState(), widgetStateObserver);
                return mediatorLiveData;
            }

            CompositeStateFactory() {
                super(0);
            }
        }
        // The mediator and its three sources are created only when this value is first read.
        compositeState = LazyKt.lazy(new CompositeStateFactory());
    }
}

package app.main.weather.data.source.store;

import androidx.lifecycle.LiveData;

import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;

/** The weather states under the name the weather-state observer uses: currentState is WeatherManager's realtime state. */
public final class WeatherStore {
    public static final WeatherStore INSTANCE = new WeatherStore();
    public static final LiveData<Resolution<?>> currentState = WeatherManager.INSTANCE.getRealTimeState();
}

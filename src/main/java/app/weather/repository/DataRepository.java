package app.weather.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;

/**
 * The data the sign-in page reads: the weather page's realtime and daily states (WeatherManager's) and the task
 * list that the red-packet tab loaded last (RedPackViewModel).
 */
public final class DataRepository {
    public static final LiveData<Resolution<?>> realtimeWeather = WeatherManager.INSTANCE.getRealTimeState();
    public static final LiveData<Resolution<?>> dailyForecast = WeatherManager.INSTANCE.getDailyState();
    public static final MutableLiveData<Resolution<?>> taskList = new MutableLiveData<>();
}

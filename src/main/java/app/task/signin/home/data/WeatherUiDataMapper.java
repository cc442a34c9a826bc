package app.task.signin.home.data;

import com.mc.cpyr.mrhtq.widget.DailyForecast;
import com.mc.cpyr.mrhtq.widget.HourlyForecast;

/** Maps the forecasts to the data the weather views show. */
public final class WeatherUiDataMapper {
    public WeatherUiData toWeatherUiData(DailyForecast forecast) {
        return new WeatherUiData(forecast.getDaily());
    }

    public HourlyUiData toHourlyUiData(HourlyForecast forecast) {
        return new HourlyUiData(forecast.getHourly());
    }
}

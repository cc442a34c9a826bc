/*
 * Updates the RedPackViewModel's current WeatherData from a daily-forecast resource. Only a
 * successful resource with data is used. The first skycon entry's date is turned into a month/day
 * label, and the first temperature range gives the rounded high and low. The WeatherData that is
 * already in the view model is changed in place and then set again so that observers are notified.
 * Any exception, including a date-parsing failure, is rethrown unchanged from onChanged.
 */
package app.task.signin.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.common.util.log.LogHelper;
import app.kit.base.core.app.state.Resolution;
import com.common.lib.core.util.log.DebugLog;
import app.task.weather.model.WeatherData;
import app.weather.core.data.net.common.model.DailyValue;
import app.weather.model.DailyForecast;
import app.weather.model.TemperatureRange;

public final class WeatherInfoObserver<T> implements androidx.lifecycle.Observer {
    @Override
    public void onChanged(Object o) {
        try {
            Resolution resource = (Resolution) o;
            // Resources that are loading, have failed or carry null data are ignored, and the
            // current WeatherData is left as it is.
            if (resource.isSuccess() && resource.data != null) {
                StringBuilder builder = LogHelper.newBuilder("15\u5929\u5929\u6c14\u4fe1\u606f-->");
                DailyForecast forecast = (DailyForecast) resource.data;
                List<DailyValue<String>> skycon;
                if (forecast != null) {
                    skycon = forecast.skycon;
                } else {
                    skycon = null;
                }
                Objects.requireNonNull(skycon);
                // Logs the first day's skycon value after a fixed prefix; an empty skycon list
                // throws IndexOutOfBoundsException here.
                DebugLog.log(builder.append(skycon.get(0).value).toString());
                Object data = resource.data;
                Objects.requireNonNull(data);
                DailyForecast dailyForecast = (DailyForecast) data;
                // A WeatherData must already be set in the view model, or requireNonNull throws
                // before any field is written.
                Object currentValue = this.view.getWeatherData().getValue();
                Objects.requireNonNull(currentValue);
                WeatherData weatherData = (WeatherData) currentValue;
                List<DailyValue<String>> skyconList = dailyForecast.skycon;
                Objects.requireNonNull(skyconList);
                DailyValue firstDay = skyconList.get(0);
                SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd");
                // The pattern expects a minute-precision timestamp with a numeric zone offset such
                // as +0800. Parsing and formatting use the device's default time zone, so the
                // month/day label follows local time.
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
                Date date;
                synchronized (isoFormat) {
                    date = isoFormat.parse(firstDay.date);
                }
                String day;
                synchronized (dayFormat) {
                    day = dayFormat.format(date);
                }
                DebugLog.log(LogHelper.newBuilder("15\u5929\u5929\u6c14\u4fe1\u606f2-->").append(firstDay.date).toString());
                weatherData.day = day;
                List<TemperatureRange> temperature = dailyForecast.temperature;
                Objects.requireNonNull(temperature);
                TemperatureRange range = temperature.get(0);
                Object max = range.max;
                Objects.requireNonNull(max);
                // roundToInt rounds half up toward positive infinity: a max of 27.6 gives 28, and
                // a min of -3.5 gives -3. A NaN value throws IllegalArgumentException.
                int high = kotlin.math.MathKt.roundToInt(((Number) max).floatValue());
                Object min = range.min;
                Objects.requireNonNull(min);
                String low = String.valueOf(kotlin.math.MathKt.roundToInt(((Number) min)
                        .floatValue()));
                weatherData.lowTemperature = low;
                String highText = String.valueOf(high);
                weatherData.highTemperature = highText;
                // The same WeatherData object is set again, because only setValue notifies the
                // observers of the change that was made in place.
                this.view.getWeatherData().setValue(weatherData);
            }
        } catch (Throwable thrown) {
            // The original exception is rethrown without being wrapped, so a ParseException
            // escapes even though onChanged does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    public WeatherInfoObserver(RedPackViewModel viewModel) {
        this.view = viewModel;
    }

    public final RedPackViewModel view;

    // Rethrows checked exceptions (date parsing) without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased at runtime, so the throwable is rethrown exactly as it was caught.
        throw (E) thrown;
    }
}

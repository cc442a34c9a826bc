package app.task.signin.model;

import com.mc.cpyr.mrhtq.widget.DailyForecast;

import app.weather.model.RealtimeWeather;
import app.weather.model.TaskListResponse;

/** Maps the data the app loads to what the sign-in page shows. */
public final class SignInDataMapper {
    /** Today's entry of the 15-day forecast: its day (MM/dd, as the date gives it) and temperature range. */
    public WeatherInfo mapDailyForecast(DailyForecast forecast) {
        com.mc.cpyr.mrhtq.widget.WeatherInfo today = forecast.getDaily().get(0);
        WeatherInfo info = new WeatherInfo();
        info.day = today.getDate().substring(5, 7) + "/" + today.getDate().substring(8, 10);
        info.lowTemperature = String.valueOf(today.getMinTemperature());
        info.highTemperature = String.valueOf(today.getMaxTemperature());
        return info;
    }

    public TaskList mapTaskList(TaskListResponse response) {
        return new TaskList(response.tasks);
    }

    /** The current weather's sky, as words. */
    public String mapRealtimeWeather(RealtimeWeather realtimeWeather) {
        return realtimeWeather.getSkyconText();
    }
}

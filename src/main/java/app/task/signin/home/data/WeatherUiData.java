package app.task.signin.home.data;

import com.mc.cpyr.mrhtq.widget.WeatherInfo;

import java.util.List;

/** The days the weather views show, today first. */
public final class WeatherUiData {
    public final List<WeatherInfo> days;

    public WeatherUiData(List<WeatherInfo> days) {
        this.days = days;
    }
}

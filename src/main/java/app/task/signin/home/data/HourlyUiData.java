package app.task.signin.home.data;

import com.mc.cpyr.mrhtq.widget.WeatherInfo;

import java.util.List;

/** The hours the weather views show, the next hour first. */
public final class HourlyUiData {
    public final List<WeatherInfo> hours;

    public HourlyUiData(List<WeatherInfo> hours) {
        this.hours = hours;
    }
}

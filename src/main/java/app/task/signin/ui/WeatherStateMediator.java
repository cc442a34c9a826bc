package app.task.signin.ui;

import app.main.weather.ui.state.WeatherStateHolder;

/** The source of the weather page's state that StateResultObserver rebuilds: holder holds its mapper and video link. */
public final class WeatherStateMediator {
    public final WeatherStateHolder holder;

    public WeatherStateMediator(WeatherStateHolder holder) {
        this.holder = holder;
    }
}

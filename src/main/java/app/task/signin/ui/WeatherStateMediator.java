package app.task.signin.ui;

import app.main.weather.ui.state.WeatherStateHolder;

/** The source of the weather page's state that StateResultObserver rebuilds: this$0 holds its mapper and video link. */
public final class WeatherStateMediator {
    public final WeatherStateHolder this$0;

    public WeatherStateMediator(WeatherStateHolder holder) {
        this.this$0 = holder;
    }
}

package app.task.signin.ui;

import io.reactivex.rxjava3.functions.Function;

import app.task.signin.model.SignInDataMapper;
import com.mc.cpyr.mrhtq.widget.DailyForecast;

/**
 * Maps a DailyForecast through the view model's SignInDataMapper, like weatherStateLive does but without
 * its success check.
 */
public final class WeatherDataMapper<T, R> implements Function {
    public WeatherDataMapper(SignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object o) {
        DailyForecast forecast = (DailyForecast) o;
        SignInDataMapper mapper = this.viewModel.mapper;
        return mapper.mapDailyForecast(forecast);
    }

    public final SignInViewModel viewModel;
}

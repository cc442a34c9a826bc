package app.task.signin.ui;

import io.reactivex.rxjava3.functions.Function;

import app.task.signin.model.SignInDataMapper;
import app.weather.model.RealtimeWeather;

/**
 * Takes realtime weather, not task data, and maps it through the view model's SignInDataMapper.
 */
public final class TaskMapper<T, R> implements Function {
    public TaskMapper(SignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object o) {
        RealtimeWeather realtimeWeather = (RealtimeWeather) o;
        SignInDataMapper mapper = this.viewModel.mapper;
        return mapper.mapRealtimeWeather(realtimeWeather);
    }

    public final SignInViewModel viewModel;
}

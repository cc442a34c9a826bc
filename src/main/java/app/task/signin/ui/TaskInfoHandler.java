/*
 * A Kotlin one-argument function that stores the received WeatherInfo in the view model's
 * weatherState and returns Unit.
 */
package app.task.signin.ui;

import app.task.signin.model.WeatherInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaskInfoHandler extends Lambda
        implements Function1 {
    public TaskInfoHandler(SignInViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        WeatherInfo weatherInfo = (WeatherInfo) o;
        // A null WeatherInfo is stored as it is; setValue must run on the main thread.
        viewModel.weatherState.setValue(weatherInfo);
        return Unit.INSTANCE;
    }

    public final SignInViewModel viewModel;
}

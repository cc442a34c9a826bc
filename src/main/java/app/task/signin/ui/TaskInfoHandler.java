package app.task.signin.ui;

import app.task.signin.model.WeatherInfo;

/**
 * One-argument function that pushes each received WeatherInfo, including null, into the view
 * model's weatherState.
 */
public final class TaskInfoHandler extends ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0
        implements ooO0Oo0o.oO0oooo.ooooOo.oooo0O0o {
    public TaskInfoHandler(SignInViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object o0o000OO(Object o) {
        WeatherInfo weatherInfo = (WeatherInfo) o;
        viewModel.weatherState.oooO0000(weatherInfo);
        return ooO0Oo0o.oOooooO0.o0o000OO;
    }

    public final SignInViewModel viewModel;
}

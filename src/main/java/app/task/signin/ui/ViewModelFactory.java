package app.task.signin.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Each check asks whether the requested class is the listed class or a supertype of it. The first
 * match in this order wins, and an unlisted class throws.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SignInViewModel.class)) {
            return (T) new SignInViewModel();
        }
        if (modelClass.isAssignableFrom(TaskViewModel.class)) {
            return (T) new TaskViewModel();
        }
        if (modelClass.isAssignableFrom(WeatherViewModel.class)) {
            return (T) new WeatherViewModel();
        }
        if (modelClass.isAssignableFrom(WeatherController.class)) {
            return (T) new WeatherController();
        }
        if (modelClass.isAssignableFrom(WeekSignInViewModel.class)) {
            return (T) new WeekSignInViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

/*
 * ViewModelProvider factory that builds the known view models through their no-argument
 * constructors. It checks the requested class against a fixed list in order and throws
 * IllegalArgumentException, naming the class, for anything else.
 */
package app.task.signin.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.weather.main.feature.viewmodel.CityViewModel;
import app.weather.video.player.viewmodel.VideoLinkViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype of the listed class, so a request for a type
        // shared by several entries gets the first match; the order of these checks decides such
        // requests.
        if (modelClass.isAssignableFrom(SignInViewModel.class)) {
            return (T) new SignInViewModel();
        }
        if (modelClass.isAssignableFrom(TaskViewModel.class)) {
            return (T) new TaskViewModel();
        }
        if (modelClass.isAssignableFrom(WeatherViewModel.class)) {
            return (T) new WeatherViewModel();
        }
        if (modelClass.isAssignableFrom(RedPackViewModel.class)) {
            return (T) new RedPackViewModel();
        }
        if (modelClass.isAssignableFrom(WeekSignInViewModel.class)) {
            return (T) new WeekSignInViewModel();
        }
        if (modelClass.isAssignableFrom(CityViewModel.class)) {
            return (T) new CityViewModel();
        }
        if (modelClass.isAssignableFrom(VideoLinkViewModel.class)) {
            return (T) new VideoLinkViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

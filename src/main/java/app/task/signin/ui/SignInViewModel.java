package app.task.signin.ui;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.core.ui.BaseViewModel;
import app.weather.model.MinutelyPrecipitation;

/** A view model the ViewModelFactory serves; its page (sign-in, tasks, red packet) fills it when it joins. */
public final class SignInViewModel extends BaseViewModel {
    public final MutableLiveData<MinutelyPrecipitation> precipitation = new MutableLiveData<>();
}

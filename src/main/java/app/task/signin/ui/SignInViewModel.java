package app.task.signin.ui;

import app.base.mvvm.core.ui.BaseViewModel;

/** A view model the ViewModelFactory serves; its page (sign-in, tasks, red packet) fills it when it joins. */
public final class SignInViewModel extends BaseViewModel {
}

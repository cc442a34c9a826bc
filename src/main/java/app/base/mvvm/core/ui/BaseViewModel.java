package app.base.mvvm.core.ui;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's ViewModels.
 */
public class BaseViewModel extends ViewModel {
}

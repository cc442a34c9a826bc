package app.base.mvvm.core.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the app's ViewModels.
 */
public class BaseViewModel extends ViewModel {
    /** A status message for the page to show. */
    public final MutableLiveData<String> status = new MutableLiveData<>();
}

/*
 * A view model whose only content is a LiveData cache of WeatherVideoLinkData, which is empty
 * until set.
 */
package app.task.signin.ui;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.core.ui.BaseViewModel;
import app.weather.model.WeatherVideoLinkData;

public final class WeatherCacheHolder extends BaseViewModel {
    public MutableLiveData<WeatherVideoLinkData> cache = new MutableLiveData<>();
}

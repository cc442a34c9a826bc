package app.task.signin.ui;

import ooO0o0oo.o00ooOoO.oo00Oo0o;

import app.framework.mvvm.viewmodel.BaseViewModel;
import app.weather.model.VideoLinkData;

/**
 * View model that only holds a shared VideoLinkData value for observers.
 */
public final class WeatherCacheHolder extends BaseViewModel {
    public oo00Oo0o<VideoLinkData> cache = new oo00Oo0o<>();
}

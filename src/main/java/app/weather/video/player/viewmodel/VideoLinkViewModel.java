package app.weather.video.player.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.core.ui.BaseViewModel;
import app.weather.model.WeatherVideoLinkData;

/** The weather video page's view model: the video link the page plays. */
public class VideoLinkViewModel extends BaseViewModel {
    public final MutableLiveData<WeatherVideoLinkData> videoLink = new MutableLiveData<>();
}

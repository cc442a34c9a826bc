package app.main.weather.ui.state;

import androidx.lifecycle.MutableLiveData;

/** What the weather page's state is made of: the mapper from the current weather and the weather video's link. */
public final class WeatherStateHolder {
    public final WeatherStateMapper stateMapper = new WeatherStateMapper();
    public final MutableLiveData<VideoLink> videoLinkData = new MutableLiveData<>();
}

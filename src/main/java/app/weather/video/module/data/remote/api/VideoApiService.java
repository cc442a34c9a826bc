package app.weather.video.module.data.remote.api;

import app.weather.model.ApiResponse;
import app.weather.model.WeatherVideoLinkData;
import io.reactivex.rxjava3.core.Observable;

/** The app server's weather video call. */
public interface VideoApiService {
    Observable<ApiResponse<WeatherVideoLinkData>> fetchVideoLink();
}

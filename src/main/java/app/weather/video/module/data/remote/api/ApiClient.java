/*
 * Builds a VideoApiService on first use; its one call fetches the video link as JSON from the app
 * server and parses it with Gson.
 */
package app.weather.video.module.data.remote.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.base.common.support.env.config.settings.AppSettings;
import app.weather.model.ApiResponse;
import app.weather.model.WeatherVideoLinkData;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The video module's client of the app server (base URL in the setting "weatherApi"). */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * The service is a lambda over the single-method interface, and fromCallable defers the
     * request, so nothing runs until a subscription and each subscription opens a new connection.
     */
    public static final Lazy<VideoApiService> service = LazyKt.lazy(() -> () -> Observable.fromCallable(() -> {
        // The URL is the setting's value with "/v1/app/video" appended.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppSettings.get().getString("weatherApi")
                + "/v1/app/video").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // A reply outside 2xx makes getInputStream throw, and fromCallable hands that to the
        // subscriber as an error; the stream is closed either way.
        try (InputStream in = connection.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The TypeToken keeps the generic ApiResponse<WeatherVideoLinkData> type, which a
            // plain class literal would lose.
            return new Gson().<ApiResponse<WeatherVideoLinkData>>fromJson(text,
                    new TypeToken<ApiResponse<WeatherVideoLinkData>>() {}.getType());
        }
    }));
}

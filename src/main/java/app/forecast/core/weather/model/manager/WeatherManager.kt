package app.forecast.core.weather.model.manager

import androidx.lifecycle.MutableLiveData
import app.base.common.support.env.config.settings.AppSettings
import app.kit.base.core.app.state.Resolution
import app.weather.model.ApiResponse
import app.weather.model.DailyForecast
import app.weather.model.HourlyForecast
import app.weather.model.MinutelyPrecipitation
import app.weather.model.RealtimeWeather
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's weather client: asks the weather server (base URL in the setting "weatherApi") for a point's data and
 * holds the current city's states. Each request emits Loading, then Success with the data or Error with the reason.
 */
object WeatherManager {
    val realTimeState = MutableLiveData<Resolution<*>>()
    val hourlyState = MutableLiveData<Resolution<*>>()
    val dailyState = MutableLiveData<Resolution<*>>()
    val minutelyState = MutableLiveData<Resolution<*>>()
    val gson = Gson()

    fun getRealTime(lng: String, lat: String, adCode: String) = weather<RealtimeWeather>("realtime", lng, lat)
    fun getHourly(lng: String, lat: String, adCode: String) = weather<HourlyForecast>("hourly", lng, lat)
    fun getFifteenDays(lng: String, lat: String, adCode: String) = weather<DailyForecast>("daily", lng, lat)
    fun getMinutely(lng: String, lat: String, adCode: String) = weather<MinutelyPrecipitation>("minutely", lng, lat)

    private inline fun <reified T> weather(part: String, lng: String, lat: String): Observable<Resolution<T>> {
        val type = object : TypeToken<ApiResponse<T>>() {}.type
        return Observable.fromCallable { fetch<T>("/v1/weather/$part?lng=$lng&lat=$lat", type) }
            .subscribeOn(Schedulers.io())
            .startWith(Resolution.Loading<T>())
    }

    /** Asks the server; a failed request or an answer with a code other than 0 gives Error. */
    fun <T> fetch(pathAndQuery: String, type: Type): Resolution<T> = try {
        val connection = URL(AppSettings.get().getString("weatherApi") + pathAndQuery).openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        val text = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        val answer: ApiResponse<T> = gson.fromJson(text, type)
        if (answer.code == 0 && answer.data != null) Resolution.Success(answer.data) else Resolution.Error(answer.message, null)
    } catch (e: Exception) {
        Resolution.Error(e.toString(), null)
    }

    fun query(value: String): String = URLEncoder.encode(value, "UTF-8")
}

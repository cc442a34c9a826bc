/*
 * Gives minutely rain from the key-value cache when the entry is fresh. Otherwise it makes a new
 * request and writes successful answers back under a key per area code.
 */
package app.forecast.core.weather.model.manager

import app.kit.base.core.app.state.Resolution
import app.kit.base.core.kv.store.KvEntry
import app.kit.base.core.kv.store.KvLite
import app.weather.model.MinutelyPrecipitation
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** Minutely rain: the cached answer while it is under 5 minutes old, else a new request, cached when it succeeds. */
class MinutelyFetchMapper(private val lng: String, private val lat: String, private val adCode: String) :
    Function<KvEntry, ObservableSource<Resolution<MinutelyPrecipitation>>> {
    override fun apply(cached: KvEntry): ObservableSource<Resolution<MinutelyPrecipitation>> {
        // Fresh means non-empty and younger than 300,000 ms. An entry written 4 minutes ago is
        // used, while one from 6 minutes ago triggers a request.
        if (cached.value.isNotEmpty() && System.currentTimeMillis() - cached.time < 5 * 60 * 1000L) {
            val data = WeatherManager.gson.fromJson(cached.value, MinutelyPrecipitation::class.java)
            return Observable.just(Resolution.Success(data))
        }
        return WeatherManager.getMinutely(lng, lat, adCode).doOnNext {
            // Failed answers are passed on but not cached, so the next call asks the server again.
            if (it.isSuccess()) KvLite.put("api:weather:minutely:$adCode", WeatherManager.gson.toJson(it.data))
        }
    }
}

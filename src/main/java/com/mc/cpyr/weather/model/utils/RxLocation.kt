/*
 * Turns a city name into coordinates through the city manager's lookup. It wraps that call as an
 * Observable source that emits one result and completes, or emits the error.
 */
package com.mc.cpyr.weather.model.utils

import android.content.Context
import app.forecast.core.weather.model.manager.CityManager
import app.forecast.core.weather.model.manager.WeatherManager
import app.kit.base.core.app.state.Resolution
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Finds places: the coordinates of a city name, through the weather server's city lookup. */
class RxLocation(private val context: Context) {
    fun client(): RxLocation = this

    fun geocode(cityName: String): LocationResult {
        val found = CityManager.cityOf("/v1/geo/search?name=" + WeatherManager.query(cityName))
        // Missing data means the lookup failed. The cast assumes such a result is an Error and
        // throws ClassCastException if it is not.
        val city = found.data ?: throw IllegalStateException((found as Resolution.Error).message)
        return LocationResult(city.latitude.toDouble(), city.longitude.toDouble())
    }

    class LocationResult(@JvmField val latitude: Double, @JvmField val longitude: Double)

    class GeocodeOnSubscribe(private val client: RxLocation, private val cityName: String) :
        ObservableOnSubscribe<LocationResult> {
        override fun subscribe(emitter: ObservableEmitter<LocationResult>) {
            try {
                emitter.onNext(client.geocode(cityName))
                emitter.onComplete()
            } catch (e: Exception) {
                // tryOnError drops the error when the subscriber has already disposed, instead of
                // sending it to the global error handler.
                emitter.tryOnError(e)
            }
        }
    }
}

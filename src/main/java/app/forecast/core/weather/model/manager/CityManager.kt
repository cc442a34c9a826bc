package app.forecast.core.weather.model.manager

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.forecast.core.weather.model.entity.CityInfo
import com.lib.core.base.util.app.MagicCameraApp
import app.kit.base.core.app.state.Resolution
import app.weather.model.ApiResponse
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable as Observable3
import io.reactivex.rxjava3.schedulers.Schedulers as Schedulers3

/**
 * The current city, shared by the pages: currentSite holds it (Loading while locating, Error when locating
 * failed). loadCurrentSite locates the device with Android's location service and asks the weather server which
 * city the point is in. rxLocation waits for a fresh fix instead (the auto-locate dialog); the city it finds is kept as
 * locationCity and in the list of cities.
 */
object CityManager {
    val currentSite = MutableLiveData<Resolution<CityInfo>>()
    var locationCity: CityInfo? = null
    val cities = mutableListOf<CityInfo>()

    fun saveLocationCity(city: CityInfo) {
        locationCity = city
    }

    fun addCity(city: CityInfo) {
        if (cities.none { it.cityCode == city.cityCode }) cities.add(city)
    }

    /** The city of the device's next location fix (GPS or network); an error without permission or city. */
    @SuppressLint("MissingPermission")
    fun rxLocation(context: Context): Observable3<CityInfo> =
        Observable3.create<Location> { emitter ->
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val listener = LocationListener { emitter.onNext(it) }
            emitter.setCancellable { manager.removeUpdates(listener) }
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            }
        }.take(1).observeOn(Schedulers3.io()).map { location ->
            val found = cityOf("/v1/geo/reverse?lng=" + location.longitude + "&lat=" + location.latitude)
            found.data ?: throw IllegalStateException((found as Resolution.Error).message)
        }

    fun setCurrentCity(city: CityInfo) {
        currentSite.postValue(Resolution.Success(city))
    }

    fun loadCurrentSite(): Single<Resolution<CityInfo>> =
        Single.fromCallable { locate() }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { currentSite.postValue(Resolution.Loading()) }
            .doOnSuccess { currentSite.postValue(it) }

    @SuppressLint("MissingPermission")
    private fun locate(): Resolution<CityInfo> {
        val manager = MagicCameraApp.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            return Resolution.Error("no location permission", null)
        } ?: return Resolution.Error("no location", null)
        return cityOf("/v1/geo/reverse?lng=" + location.longitude + "&lat=" + location.latitude)
    }

    /** The city the server names for a lookup, as a CityInfo with its coordinates. */
    fun cityOf(pathAndQuery: String): Resolution<CityInfo> {
        val type = object : TypeToken<ApiResponse<JsonObject>>() {}.type
        val answer = WeatherManager.fetch<JsonObject>(pathAndQuery, type)
        val json = answer.data ?: return Resolution.Error((answer as Resolution.Error).message, null)
        val city = CityInfo()
        city.cityName = json.get("name").asString
        city.cityCode = json.get("adcode").asString
        city.adCodeAmap = city.cityCode
        city.longitude = json.get("lng").asString
        city.latitude = json.get("lat").asString
        return Resolution.Success(city)
    }
}

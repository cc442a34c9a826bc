package app.forecast.core.weather.model.manager

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import app.forecast.core.weather.model.entity.CityInfo
import com.lib.core.base.util.app.MagicCameraApp
import app.kit.base.core.app.state.Resolution
import app.weather.model.ApiResponse
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The current city, shared by the pages: currentSite holds it (Loading while locating, Error when locating
 * failed). loadCurrentSite locates the device with Android's location service and asks the weather server which
 * city the point is in.
 */
object CityManager {
    val currentSite = MutableLiveData<Resolution<CityInfo>>()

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

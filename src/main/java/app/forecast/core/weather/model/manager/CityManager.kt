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
import app.weather.main.core.city.model.City
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The current city, shared by the pages: currentSite holds it (Loading while locating, Error when locating
 * failed). loadCurrentSite locates the device with Android's location service and asks the weather server which
 * city the point is in. The city management page keeps its saved cities in cityList and the located one in locationCity;
 * choosing one of them (selectCity) makes it the current city of both currentCity and currentSite.
 */
object CityManager {
    val currentSite = MutableLiveData<Resolution<CityInfo>>()
    @JvmField val currentCity = MutableLiveData<Resolution<City>>()
    @JvmField val locationCity = MutableLiveData<Resolution<City>>()
    @JvmField val cityList = MutableLiveData<Resolution<List<City>>>(Resolution.Success(ArrayList()))

    fun setCurrentCity(city: CityInfo) {
        currentSite.postValue(Resolution.Success(city))
    }

    fun loadCurrentSite(): Single<Resolution<CityInfo>> =
        Single.fromCallable { locate() }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { currentSite.postValue(Resolution.Loading()) }
            .doOnSuccess {
                currentSite.postValue(it)
                val city = it.data
                if (city != null) {
                    locationCity.postValue(Resolution.Success(cityOf(city)))
                    currentCity.postValue(Resolution.Success(cityOf(city)))
                }
            }

    /** One location of the device, as the city it is in; an error when it cannot be had. */
    fun rxLocation(context: Context): Observable<City> =
        Observable.fromCallable {
            val found = locate()
            cityOf(found.data ?: throw IllegalStateException((found as Resolution.Error).message))
        }.subscribeOn(Schedulers.io())

    fun updateLocationCity(city: City) {
        locationCity.value = Resolution.Success(city)
    }

    /** A saved city goes first in the list; a city already saved (same code) is not added twice. */
    fun addCity(city: City) {
        val cities = ArrayList(cityList.value?.data ?: emptyList())
        if (cities.none { it.code == city.code }) {
            cities.add(0, city)
            cityList.value = Resolution.Success(cities)
        }
    }

    fun removeCity(city: City) {
        cityList.value = Resolution.Success((cityList.value?.data ?: emptyList()).filter { it.code != city.code })
    }

    /** The city becomes the current one, so the weather page loads its weather. */
    fun selectCity(city: City) {
        val info = CityInfo()
        info.cityName = city.name
        info.cityCode = city.code
        info.adCodeAmap = city.code
        if (city.latitude != 0.0 || city.longitude != 0.0) {
            info.longitude = city.longitude.toString()
            info.latitude = city.latitude.toString()
        }
        currentCity.value = Resolution.Success(city)
        currentSite.value = Resolution.Success(info)
    }

    private fun cityOf(info: CityInfo): City {
        val city = City()
        city.setName(info.cityName)
        city.setCode(info.adCodeAmap)
        city.setLongitude(info.longitude.toDoubleOrNull() ?: 0.0)
        city.setLatitude(info.latitude.toDoubleOrNull() ?: 0.0)
        return city
    }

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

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
import app.weather.main.core.city.model.City
import app.utils.core.common.storage.sp.SpUtils
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable as Observable3
import io.reactivex.rxjava3.schedulers.Schedulers as Schedulers3

/**
 * The current city, shared by the pages: currentSite holds it (Loading while locating, Error when locating
 * failed). loadCurrentSite locates the device with Android's location service and asks the weather server which
 * city the point is in. The city management page keeps its saved cities in cityList and the located one in locationCity;
 * choosing one of them (selectCity) makes it the current city of both currentCity and currentSite.
 * rxLocation waits for a fresh fix instead (the auto-locate dialog and the relocate button); saveLocationCity and
 * addCity keep the city it finds. The saved cities and the current city are kept in SpUtils too, and readSaved (at the
 * app's start) brings them back.
 */
object CityManager {
    val currentSite = MutableLiveData<Resolution<CityInfo>>()
    @JvmField val currentCity = MutableLiveData<Resolution<City>>()
    @JvmField val locationCity = MutableLiveData<Resolution<City>>()
    @JvmField val cityList = MutableLiveData<Resolution<List<City>>>(Resolution.Success(ArrayList()))

    private const val SAVED_CITIES = "city_list"
    private const val SAVED_CURRENT = "current_city"

    fun readSaved() {
        val cities = SpUtils.getString(SAVED_CITIES, null)
        cityList.value = Resolution.Success(
            if (cities == null) ArrayList() else WeatherManager.gson.fromJson<List<City>>(cities, object : TypeToken<List<City>>() {}.type))
        val current = SpUtils.getString(SAVED_CURRENT, null)
        currentCity.value = current?.let { Resolution.Success(WeatherManager.gson.fromJson(it, City::class.java)) }
    }

    private fun saveCities(cities: List<City>) = SpUtils.putString(SAVED_CITIES, WeatherManager.gson.toJson(cities))

    private fun saveCurrentCity(city: City) = SpUtils.putString(SAVED_CURRENT, WeatherManager.gson.toJson(city))

    fun saveLocationCity(city: CityInfo) {
        updateLocationCity(cityOf(city))
    }

    fun addCity(city: CityInfo) {
        addCity(cityOf(city))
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

    /** rxLocation for the city management page, whose chain is RxJava 2. */
    fun rxLocationCity(context: Context): Observable<City> =
        Observable.fromPublisher(rxLocation(context).toFlowable(BackpressureStrategy.LATEST)).map { cityOf(it) }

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
                    saveCurrentCity(cityOf(city))
                }
            }

    fun updateLocationCity(city: City) {
        locationCity.value = Resolution.Success(city)
    }

    /** A saved city goes first in the list; a city already saved (same code) is not added twice. */
    fun addCity(city: City) {
        val cities = ArrayList(cityList.value?.data ?: emptyList())
        if (cities.none { it.code == city.code }) {
            cities.add(0, city)
            cityList.value = Resolution.Success(cities)
            saveCities(cities)
        }
    }

    fun removeCity(city: City) {
        val cities = (cityList.value?.data ?: emptyList()).filter { it.code != city.code }
        cityList.value = Resolution.Success(cities)
        saveCities(cities)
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
        saveCurrentCity(city)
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

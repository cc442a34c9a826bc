/*
 * Turns the weather server's answers into card data and routes them. Each Processor maps a
 * Resolution with convert, so only Success carries data, while Error and Loading pass through.
 * Each ResultHandler then stores the state in WeatherManager and puts the data into the page's
 * LiveData on success. Real time, hourly and daily also report to HomeViewModel.onPart under
 * indexes 0, 1 and 2. Minutely rain has no part, so it never affects refreshState.
 */
package app.forecast.core.main.viewmodel

import app.forecast.core.weather.model.manager.WeatherManager
import app.kit.base.core.app.state.Resolution
import app.weather.model.MinutelyPrecipitation
import app.weather.model.RealtimeWeather
import app.weather.model.SkyconHelper
import com.mc.cpyr.mrhtq.widget.WeatherInfo
import io.reactivex.functions.Function
import kotlin.math.roundToInt
import app.weather.model.DailyForecast as DailyData
import app.weather.model.HourlyForecast as HourlyData
import com.mc.cpyr.mrhtq.widget.DailyForecast as DailyCard
import com.mc.cpyr.mrhtq.widget.HourlyForecast as HourlyCard

/**
 * Eight direction names, one for each 45-degree sector, starting with the sector centred on 0
 * degrees.
 */
private val DIRECTIONS = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")
/**
 * Ascending wind-speed thresholds; the wind level is the number of them that the speed reaches.
 */
private val BEAUFORT_KMH = floatArrayOf(1f, 6f, 12f, 20f, 29f, 39f, 50f, 62f, 75f, 89f, 103f, 118f)

/**
 * Success requires non-null data. Error keeps its message but drops its second value, and Loading
 * becomes a new Loading of the target type.
 */
private fun <A, B> Resolution<A>.convert(block: (A) -> B): Resolution<B> = when (this) {
    is Resolution.Success -> Resolution.Success(block(data!!))
    is Resolution.Error -> Resolution.Error(message, null)
    is Resolution.Loading -> Resolution.Loading()
}

/** Real-time weather as the card shows it: temperature, sky, wind (direction, Beaufort level), humidity, AQI text. */
class RealTimeProcessor(val viewModel: HomeViewModel) : Function<Resolution<RealtimeWeather>, Resolution<WeatherInfo>> {
    override fun apply(state: Resolution<RealtimeWeather>) = state.convert { now ->
        WeatherInfo().apply {
            skycon = now.skycon
            weatherName = now.skyconText
            temperature = now.temperature.roundToInt().toString()
            // Adding 22.5 centres each sector on its direction. For 100°, 122.5/45 = 2.72 gives
            // index 2. For 350°, 372.5/45 = 8.27 gives 8, and % 8 wraps it to 0.
            windDirection = DIRECTIONS[((now.wind.direction + 22.5f) / 45f).toInt() % 8]
            // With a speed of 15, the thresholds 1, 6 and 12 are reached, so the level is 3. Below
            // 1, the level is 0.
            windLevel = BEAUFORT_KMH.count { now.wind.speed >= it }
            // Humidity comes as a fraction, so 0.63 becomes "63%".
            humidity = (now.humidity * 100).roundToInt().toString() + "%"
            airQuality = now.airQuality.description?.chn
        }
    }
}

class HourlyProcessor(val viewModel: HomeViewModel) : Function<Resolution<HourlyData>, Resolution<HourlyCard>> {
    override fun apply(state: Resolution<HourlyData>) = state.convert { hours ->
        HourlyCard(hours.temperature.orEmpty().mapIndexed { i, t ->
            WeatherInfo().apply {
                date = t.datetime
                temperature = t.value.roundToInt().toString()
                // The sky list is read by the temperature's index. When it is shorter, the skycon
                // is empty and the name comes from an empty code.
                skycon = hours.skycon?.getOrNull(i)?.value.orEmpty()
                weatherName = SkyconHelper.getText(skycon)
            }
        })
    }
}

class FifteenDaysProcessor(val viewModel: HomeViewModel) : Function<Resolution<DailyData>, Resolution<DailyCard>> {
    override fun apply(state: Resolution<DailyData>) = state.convert { days ->
        val life = days.lifeIndex
        DailyCard(days.temperature.orEmpty().mapIndexed { i, t ->
            WeatherInfo().apply {
                // Dates and skies come from the skycon list at the same index, and are empty when
                // that list is shorter than the temperatures.
                date = days.skycon?.getOrNull(i)?.date.orEmpty()
                skycon = days.skycon?.getOrNull(i)?.value.orEmpty()
                weatherName = SkyconHelper.getText(skycon)
                maxTemperature = t.max.roundToInt()
                minTemperature = t.min.roundToInt()
                // Only the first day carries the life index. Categories with no entry are left out
                // instead of showing as null.
                if (i == 0 && life != null) {
                    lifeIndex = listOfNotNull(
                        life.ultraviolet?.firstOrNull()?.let { "紫外线 " + it.desc },
                        life.dressing?.firstOrNull()?.let { "穿衣 " + it.desc },
                        life.comfort?.firstOrNull()?.let { "舒适度 " + it.desc },
                        life.carWashing?.firstOrNull()?.let { "洗车 " + it.desc },
                        life.coldRisk?.firstOrNull()?.let { "感冒 " + it.desc })
                }
            }
        })
    }
}

/** Each part's answer: into the city's state, into the page's data when it came, and into the refresh state. */
class RealTimeResultHandler(val viewModel: HomeViewModel) : (Resolution<WeatherInfo>) -> Unit {
    override fun invoke(state: Resolution<WeatherInfo>) {
        // The shared state is written first and gets every state. The page's card data changes
        // only on success, so the last good data stays when a refresh fails.
        WeatherManager.realTimeState.value = state
        if (state.isSuccess()) viewModel.realTimeData.value = state.data
        viewModel.onPart(0, state)
    }
}

class HourlyResultHandler(val viewModel: HomeViewModel) : (Resolution<HourlyCard>) -> Unit {
    override fun invoke(state: Resolution<HourlyCard>) {
        WeatherManager.hourlyState.value = state
        if (state.isSuccess()) viewModel.hourlyData.value = state.data
        viewModel.onPart(1, state)
    }
}

class FifteenDaysResultHandler(val viewModel: HomeViewModel) : (Resolution<DailyCard>) -> Unit {
    override fun invoke(state: Resolution<DailyCard>) {
        WeatherManager.dailyState.value = state
        if (state.isSuccess()) viewModel.dailyData.value = state.data
        viewModel.onPart(2, state)
    }
}

class MinutelyResultHandler(val viewModel: HomeViewModel) : (Resolution<MinutelyPrecipitation>) -> Unit {
    override fun invoke(state: Resolution<MinutelyPrecipitation>) {
        WeatherManager.minutelyState.value = state
        if (state.isSuccess()) viewModel.minuteData.value = state.data
    }
}

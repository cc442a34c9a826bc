/*
 * Shows one weather card with current conditions, today's and tomorrow's temperature ranges and a
 * minute-level precipitation tip, and speaks a weather summary aloud. Callers push data in through
 * setRealData, setDaysData, setMinuteData and setHoursData; the companion's playWeatherBroadcast
 * reads the stored fields back and builds a spoken text from them. A broadcast is produced only
 * after realWeather, todayForecast and hourlyData have all been set and the current city has data.
 * All cards share one TTSManager instance, and initData must be called to attach the lifecycle
 * observer and the broadcast button's click listener.
 */
package com.mc.cpyr.mrhtq.ui.home.view

import app.weather.home.support.views.StringLogConsumer
import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.weather.home.support.views.RealItemClickListener
import com.mc.cpyr.mrhtq.ui.home.listener.TtsEventListener
import com.mc.cpyr.mrhtq.widget.DailyForecast
import com.mc.cpyr.mrhtq.widget.HourlyForecast
import com.mc.cpyr.mrhtq.widget.TTSManager
import com.mc.cpyr.mrhtq.widget.WeatherInfo
import com.mc.cpyr.mrhtq.widget.util.DateUtils
import app.weather.model.MinutelyPrecipitation
import app.forecast.core.weather.model.entity.CityInfo
import app.forecast.core.weather.model.manager.CityManager
import com.mc.cpyr.weather.module.R
import com.mc.cpyr.weather.module.databinding.MrhtqItemWeatherNowBinding
import app.kit.base.core.log.impl.Logger
import com.ui.kit.ext.loadWeatherIcon
import com.ui.kit.ext.orDefault
import com.ui.kit.ext.toDisplayText
import java.util.Date

class HomeItemRealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setRealData. The broadcast needs it for the wind and air-quality part.
     */
    var realWeather: WeatherInfo? = null
    /**
     * Only stored here. getTemperature and getWeatherNames read it later.
     */
    var hourlyData: HourlyForecast? = null
    var binding: MrhtqItemWeatherNowBinding

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = MrhtqItemWeatherNowBinding.inflate(layoutInflater, this, true)
        // Creates the shared TTSManager the first time it is needed. Each new card then replaces
        // the manager's eventListener, so only the most recently built card receives TTS events.
        if (TTSManager.instance == null) {
            TTSManager.instance = TTSManager()
        }
        (TTSManager.instance as TTSManager).eventListener = TtsEventListener(this)
    }

    /**
     * Today's entry from setDaysData, kept for the broadcast's min/max temperatures.
     */
    private var todayForecast: WeatherInfo? = null
    private var highTemp = ""
    private var lowTemp = ""

    fun setDaysData(hoursData: DailyForecast) {
        // daily must hold at least two entries, with today at index 0 and tomorrow at index 1. A
        // null list throws NullPointerException, and a single entry throws
        // IndexOutOfBoundsException.
        val today = hoursData.daily!![0]
        val tomorrow = hoursData.daily!![1]
        todayForecast = today
        highTemp = today.maxTemperature.toString()
        lowTemp = today.minTemperature.toString()

        binding.apply {
            // Today's range is written in two formats. For example, min 12 and max 20 gives
            // "12度~20度" here and "12°~20°" below.
            mrhtqTempRangTv.text = buildString {
                append(today.minTemperature)
                append("度")
                append("~")
                append(today.maxTemperature)
                append("度")
            }
            mrhtqNowTempRangTv.text = buildString {
                append(today.minTemperature)
                append("°")
                append("~")
                append(today.maxTemperature)
                append("°")
            }
            mrhtqNowTempRangTv2.text = buildString {
                append(tomorrow.minTemperature)
                append("°")
                append("~")
                append(tomorrow.maxTemperature)
                append("°")
            }
            mrhtqWeatherNowNameTv.text = today.weatherName
            mrhtqWeatherNowNameTv2.text = tomorrow.weatherName
            loadWeatherIcon(mrhtqWeatherIv, today)
            loadWeatherIcon(mrhtqNowWeatherIv, today)
            loadWeatherIcon(mrhtqNowWeatherIv2, tomorrow)
        }
    }

    /** Wires the card to its page: the lifecycle hook and the broadcast button. */
    fun initData(owner: LifecycleOwner, fm: FragmentManager) {
        owner.lifecycle.addObserver(HomeItemRealViewLifecycleObserver(this))
        binding.mrhtqVolumeLayout.setOnClickListener(RealItemClickListener(this))
    }

    fun setMinuteData(data: MinutelyPrecipitation) {
        binding.tipView.text = data.description.toString()
    }

    fun setRealData(realData: WeatherInfo) {
        this.realWeather = realData
        binding.apply {
            // The leading space separates the value from its label. A missing air quality shows as
            // "--".
            mrhtqExcellentTv.text = " " + realData.airQuality.orDefault("--")
            mrhtqNowTempTv.text = buildString {
                append(realData.temperature.toDisplayText())
                append('°')
            }
            mrhtqWeatherNameTv.text = realData.weatherName.toDisplayText()
            // Wind level is appended raw, so a direction of 东风 with level 3 reads "东风3级".
            mrhtqWinTv.text = buildString {
                append(realData.windDirection.toDisplayText())
                append(realData.windLevel)
                append('级')
            }
            mrhtqHumidityTv.text = realData.humidity.toDisplayText()
            // The broadcast button appears only once real-time data exists, because the broadcast
            // depends on realWeather.
            mrhtqVolumeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Scans every hourly temperature for the lowest and highest values. For example, 18, 15 and 22
     * give (15, 22). Each value goes through toString().toInt(), so a non-integer temperature
     * throws NumberFormatException.
     */
    private fun getTemperature(): Pair<Int, Int>? {
        return hourlyData?.let {
            if (it.hourly?.isEmpty() == false) {
                var minTemp: Int = it.hourly!![0].temperature.toString().toInt()
                var maxTemp = minTemp;
                it.hourly?.forEach { item ->
                    val temp = item.temperature.toString().toInt()
                    if (temp > maxTemp) {
                        maxTemp = temp
                    }
                    if (temp < minTemp) {
                        minTemp = temp
                    }
                }
                minTemp to maxTemp
            } else {
                null
            }
        }
    }

    /**
     * Returns the first and last hourly weather names. Returns null when hourlyData is unset or
     * hourly is null or empty.
     */
    private fun getWeatherNames(): Pair<String, String>? {
        return hourlyData?.let {
            // isEmpty() == false is false for both a null and an empty list, so both cases fall
            // through to null.
            if (it.hourly?.isEmpty() == false) {
                var minTq: String = it.hourly!![0].weatherName.toString()
                var maxTq = it.hourly!![it.hourly!!.size - 1].weatherName.toString()
                minTq to maxTq
            } else {
                null
            }
        }
    }

    /**
     * This only stores the data, with no redraw. It feeds the broadcast text through
     * getWeatherNames.
     */
    fun setHoursData(hoursData: HourlyForecast) {
        this.hourlyData = hoursData
    }

    /**
     * The card's bottom edge in parent coordinates. It is 0 until layout has run.
     */
    fun getCardViewBottom(): Int {
        return binding.mrhtqCardLayout.bottom
    }

    companion object {
        /**
         * Builds the text only when every prerequisite is present. Otherwise str stays empty and
         * the method logs and returns before touching TTS.
         */
        fun playWeatherBroadcast(source: HomeItemRealView) {
            val strBuilder = StringBuffer()
            var str = ""
            val weatherNamePair = source.getWeatherNames()
            if (source.todayForecast != null && source.realWeather != null && CityManager.currentSite.value?.data != null && source.hourlyData != null && weatherNamePair != null) {
                val curHour =
                        DateUtils.format(Date(System.currentTimeMillis()), "HH").toInt()
                strBuilder.append("下面为您播报天气内容,").let {
                    if (curHour >= 0 && curHour <= 18) {
                        it.append("今天白天至夜晚")
                    } else {
                        it.append("今晚白天至明日白天")
                    }
                }
                strBuilder.append(source.todayForecast!!.run {
                    val temperatureText = buildString {
                        append((CityManager.currentSite.value!!.data as CityInfo).cityName)
                        append("最低温度")
                        append(minTemperature)
                        append("度,")
                        append("最高温度")
                        append(maxTemperature)
                        append("度,")
                    }
                    // Identical first and last names collapse to one. 晴 and 晴 gives "天气晴", while 晴
                    // and 多云 gives "天气晴转多云".
                    val weatherText = if (weatherNamePair.first == weatherNamePair.second) {
                        buildString {
                            append("天气")
                            append(weatherNamePair.first)
                        }
                    } else {
                        buildString {
                            append("天气")
                            append(weatherNamePair.first)
                            append('转')
                            append(weatherNamePair.second)
                        }
                    }
                    val windAndAirText = source.realWeather!!.run {
                        buildString {
                            append(windDirection)
                            append(windLevel)
                            append("级,")
                            append("空气质量")
                            append(airQuality)
                        }
                    }
                    // Joins the parts as city and temperatures, then weather, a comma, then wind
                    // and air quality, for example "…最低温度12度,最高温度20度,天气晴,东风3级,空气质量良".
                    temperatureText + weatherText + ',' + windAndAirText
                })
                str = strBuilder.toString()
            }
            if (str.isEmpty()) {
                Logger.d("语音播报遇到些问题")
                return
            }
            if (TTSManager.instance == null) {
                TTSManager.instance = TTSManager()
            }
            val ttsManager = TTSManager.instance as TTSManager
            // User-facing status messages go to this consumer rather than being spoken.
            val block: (String) -> Unit = StringLogConsumer.instance
            val state = ttsManager.state
            // The busy check runs before the state check, so a busy manager reports "wait" even
            // when it is not ready.
            if (ttsManager.isBusy) {
                block("请等待当前播报结束")
                return
            }
            // -1: initializing, 0: unavailable, 1: ready
            when (state) {
                -1 -> {
                    block("播报功能初始化中,等待初始化完毕再试")
                    return
                }

                0 -> {
                    block("播报功能暂不可用")
                    return
                }

                1 -> {}

                else -> return
            }
            ttsManager.textToSpeech.run {
                setPitch(1.0f)
                setSpeechRate(1.0f)
                // QUEUE_FLUSH drops anything already queued. The current time in milliseconds
                // serves as the utterance id.
                speak(str, TextToSpeech.QUEUE_FLUSH, null, System.currentTimeMillis().toString())
            }
        }
    }
}

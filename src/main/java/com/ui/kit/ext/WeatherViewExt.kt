/*
 * Gives string fallbacks for display and picks a weather icon from the skycon text.
 */
package com.ui.kit.ext

import android.widget.ImageView
import com.mc.cpyr.mrhtq.widget.WeatherInfo
import com.mc.cpyr.weather.module.R

/**
 * Null and empty both take the default; "--" is the default for displayed text.
 */
fun String?.orDefault(default: String): String = if (isNullOrEmpty()) default else this

fun String?.toDisplayText(): String = orDefault("--")

/** The icon of the entry's weather: rain, snow, cloud or sun. */
fun loadWeatherIcon(view: ImageView, info: WeatherInfo) {
    // Order matters: a skycon containing both RAIN and CLOUD shows the rain icon, and matching is
    // case-sensitive.
    view.setImageResource(
        when {
            "RAIN" in info.skycon -> R.drawable.mrhtq_ic_weather_rain
            "SNOW" in info.skycon -> R.drawable.mrhtq_ic_weather_snow
            "CLOUD" in info.skycon -> R.drawable.mrhtq_ic_weather_cloud
            else -> R.drawable.mrhtq_ic_weather_sun
        }
    )
}

package com.mc.cpyr.mrhtq.widget

/** The weather of one moment or one day as the cards show it. */
class WeatherInfo {
    var date = ""
    var skycon = ""
    var weatherName: String? = null
    var temperature: String? = null
    var maxTemperature = 0
    var minTemperature = 0
    var windDirection: String? = null
    var windLevel = 0
    var humidity: String? = null
    var airQuality: String? = null
    /** Life-index lines ("紫外线 中等" ...), on a day's entry. */
    var lifeIndex: List<String> = emptyList()
}

/** The days of the 15-day forecast, today first. */
class DailyForecast(val daily: List<WeatherInfo>?)

/** The hours of the hourly forecast, the next hour first. */
class HourlyForecast(val hourly: List<WeatherInfo>?)

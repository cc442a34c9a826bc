/*
 * Reads the current city and the latest real-time weather from their managers. When both are
 * present, it posts one notification with the city, temperature, weather, wind direction and
 * level. A missing value ends the work with success and posts nothing.
 */
package com.mc.cpyr.mrhtq.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.forecast.core.weather.model.entity.CityInfo
import app.forecast.core.weather.model.manager.CityManager
import app.forecast.core.weather.model.manager.WeatherManager
import com.mc.cpyr.mrhtq.widget.WeatherInfo

/** Puts the current city's weather into the app's notification after a refresh. */
class DirectUpdateNotificationWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val city = CityManager.currentSite.value?.data as CityInfo? ?: return Result.success()
        val now = WeatherManager.realTimeState.value?.data as WeatherInfo? ?: return Result.success()
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O up, and the builder below uses this
            // same channel id.
            manager.createNotificationChannel(NotificationChannel("weather", "天气", NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(applicationContext, "weather")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(city.cityName + " " + now.temperature + "°")
            .setContentText(now.weatherName + " " + now.windDirection + now.windLevel + "级")
            .build()
        // The fixed id 1 makes each run replace the previous weather notification instead of
        // adding another one.
        manager.notify(1, notification)
        return Result.success()
    }
}

package app.forecast.core.main.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.kit.base.core.log.impl.Logger

/** The app's background service, started by the weather home page. */
class WeatherService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d("weather service started")
        return START_STICKY
    }
}

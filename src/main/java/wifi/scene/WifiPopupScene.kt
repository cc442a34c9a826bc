/*
 * A popup scene that accepts only events typed "wifi", and only while the active network is Wi-Fi.
 * Triggering it shows a short toast and reports success.
 */
package wifi.scene

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import app.base.context.AppContextHolder
import app.popup.scenes.EventRecord
import app.popup.scenes.Scene

/**
 * The Wi-Fi event: a popup while the device is on Wi-Fi.
 */
class WifiPopupScene : Scene {
    override val name: String = "wifi"

    override fun getType(): String = TYPE

    override suspend fun checkTrigger(event: EventRecord): Boolean {
        if (event.type != TYPE) return false
        val cm = AppContextHolder.INSTANCE.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the type is null, which is not TYPE_WIFI, so the check returns
        // false.
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }

    override suspend fun trigger(event: EventRecord): Boolean {
        Toast.makeText(AppContextHolder.INSTANCE.context, "Wi-Fi", Toast.LENGTH_SHORT).show()
        return true
    }

    companion object {
        const val TYPE = "wifi"
    }
}

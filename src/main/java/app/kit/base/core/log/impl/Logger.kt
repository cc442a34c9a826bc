package app.kit.base.core.log.impl

import android.util.Log

/** The app's log: debug and error lines under a tag ("weather" unless one is given). */
object Logger {
    class Tagged(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }
    }

    @JvmStatic
    fun tag(tag: String) = Tagged(tag)

    @JvmStatic
    fun d(message: String) {
        Log.d("weather", message)
    }

    @JvmStatic
    fun log(message: String) = d(message)

    @JvmStatic
    fun isLoggable(priority: Int) = Log.isLoggable("weather", priority)

    @JvmStatic
    fun e(error: Throwable, message: String) {
        Log.e("weather", message, error)
    }
}

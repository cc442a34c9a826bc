/*
 * Shows today's weather as one line of text in a plain dialog, built from the WeatherInfo passed
 * in.
 */
package app.forecast.core.main.ui.share

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mc.cpyr.mrhtq.widget.WeatherInfo

/** The share card of today's weather. */
class ShareFragment(private val entity: WeatherInfo) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext()).apply {
        setContentView(TextView(context).apply {
            // With weatherName "Cloudy", temperature "21", min 15 and max 25, the text reads
            // "Cloudy 21° 15°~25°".
            text = entity.weatherName + " " + entity.temperature + "° " + entity.minTemperature + "°~" + entity.maxTemperature + "°"
        })
    }
}

/*
 * Holds one text-to-speech engine built on the application context and sets state once onInit
 * reports. Setting eventListener also registers it with the engine.
 */
package com.mc.cpyr.mrhtq.widget

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.lib.core.base.util.app.MagicCameraApp
import java.util.Locale

/** The shared text-to-speech engine. state: -1 initializing, 0 unavailable, 1 ready; isBusy while speaking. */
class TTSManager : TextToSpeech.OnInitListener {
    companion object {
        @JvmStatic
        var instance: TTSManager? = null
    }

    var state = -1
    var isBusy = false
    val textToSpeech = TextToSpeech(MagicCameraApp.getInstance(), this)
    var eventListener: UtteranceProgressListener? = null
        set(value) {
            field = value
            textToSpeech.setOnUtteranceProgressListener(value)
        }

    override fun onInit(status: Int) {
        // Ready (1) needs a successful init and Chinese at least available; otherwise state
        // becomes 0.
        state = if (status == TextToSpeech.SUCCESS && textToSpeech.setLanguage(Locale.CHINA) >= TextToSpeech.LANG_AVAILABLE) 1 else 0
    }
}

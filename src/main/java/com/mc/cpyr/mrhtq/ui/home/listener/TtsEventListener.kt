package com.mc.cpyr.mrhtq.ui.home.listener

import android.speech.tts.UtteranceProgressListener
import com.mc.cpyr.mrhtq.ui.home.view.HomeItemRealView
import com.mc.cpyr.mrhtq.widget.TTSManager

/** Marks the shared engine busy from the start of a broadcast to its end. */
class TtsEventListener(val view: HomeItemRealView) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        TTSManager.instance?.isBusy = true
    }

    override fun onDone(utteranceId: String?) {
        TTSManager.instance?.isBusy = false
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        TTSManager.instance?.isBusy = false
    }
}

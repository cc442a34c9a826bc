package app.popup.scenes

import android.content.Context

interface PowerTrigger {
    fun getName(): String

    fun getType(): String

    fun isSupported(context: Context): Boolean

    /**
     * Both calls suspend and complete with a Boolean through the continuation.
     */
    suspend fun restore(eventRecord: EventRecord): Boolean

    suspend fun trigger(eventRecord: EventRecord): Boolean
}

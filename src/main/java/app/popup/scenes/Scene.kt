package app.popup.scenes

/**
 * A popup scene: says whether it wants an event, and shows its popup for it.
 */
interface Scene {
    val name: String

    fun getType(): String

    suspend fun checkTrigger(event: EventRecord): Boolean

    /** Shows the popup; true when the event was consumed. */
    suspend fun trigger(event: EventRecord): Boolean
}

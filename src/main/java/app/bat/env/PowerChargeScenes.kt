/*
 * Scene for power_connected events. It tries its PowerTriggers in list order and stops at the
 * first supported one that shows. trigger stores the event, so preformTrigger can run again later
 * with the same event.
 */
package app.bat.env

import app.base.context.AppContextHolder
import app.popup.scenes.EventRecord
import app.popup.scenes.PowerTrigger
import app.popup.scenes.Scene

/**
 * The charger-connected event: shows the first of its popups that applies.
 */
class PowerChargeScenes : Scene {
    override val name: String = "powerCharge"

    private val triggers: List<PowerTrigger> = listOf(PowerChargeScene(this))
    /**
     * Null until trigger is first called; until then preformTrigger returns false.
     */
    private var event: EventRecord? = null

    override fun getType(): String = TYPE

    override suspend fun checkTrigger(event: EventRecord): Boolean =
        event.type == TYPE && triggers.any { it.isSupported(AppContextHolder.INSTANCE.context) }

    override suspend fun trigger(event: EventRecord): Boolean {
        this.event = event
        return preformTrigger()
    }

    suspend fun preformTrigger(): Boolean {
        val event = this.event ?: return false
        for (trigger in triggers) {
            // Support is checked again for each trigger. An unsupported trigger, or one whose
            // trigger returns false, falls through to the next.
            if (trigger.isSupported(AppContextHolder.INSTANCE.context) && trigger.trigger(event)) return true
        }
        return false
    }

    companion object {
        const val TYPE = "power_connected"
    }
}

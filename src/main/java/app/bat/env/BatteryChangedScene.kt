/*
 * Scene for battery_changed events. It hands both the support check and the popup to a
 * BatteryLevelScene built with this scene as its owner.
 */
package app.bat.env

import app.base.context.AppContextHolder
import app.popup.scenes.EventRecord
import app.popup.scenes.Scene

/**
 * The battery-level event: the low-battery popup.
 */
class BatteryChangedScene : Scene {
    override val name: String = "batteryChanged"

    private val levelScene = BatteryLevelScene(this)

    override fun getType(): String = TYPE

    /**
     * The event type is checked first, so the level support check runs only for battery_changed
     * events.
     */
    override suspend fun checkTrigger(event: EventRecord): Boolean =
        event.type == TYPE && levelScene.isSupported(AppContextHolder.INSTANCE.context)

    override suspend fun trigger(event: EventRecord): Boolean = levelScene.trigger(event)

    companion object {
        const val TYPE = "battery_changed"
    }
}

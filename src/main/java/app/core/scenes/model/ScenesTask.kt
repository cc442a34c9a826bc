package app.core.scenes.model

/**
 * One step of a scene's progress screen: its name and the work it runs, true when done.
 */
data class ScenesTask(val name: String, val block: suspend () -> Boolean) {
    var priority: Int = 1
}

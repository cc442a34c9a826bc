package app.core.scenes.model

/** The scenes' shared state: a status, its message and when it changed. */
data class SceneState(val status: Int = 0, val message: String? = null, val updatedAt: Long = 0L)

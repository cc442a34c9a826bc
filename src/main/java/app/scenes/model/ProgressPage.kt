package app.scenes.model

import app.core.scenes.model.ScenesTask

/** A scene's progress screen: title, subtitle and the steps it runs. */
class ProgressPage(val title: String, val subtitle: String, val tasks: List<ScenesTask>)

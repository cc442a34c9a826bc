package app.scenes.manager.scenes

import app.core.scenes.model.ScenesLottieData
import app.scenes.model.CardItem
import app.scenes.model.ProgressPage

/** A scene task: its home card, icon, thresholds and tips, animation and progress screen. */
abstract class BaseTask {
    abstract val thresholds: List<Int>
    abstract val tips: List<String>
    abstract val cardItem: CardItem
    abstract val iconRes: Int
    abstract val lottieConfig: ScenesLottieData

    abstract fun getProgressPage(): ProgressPage
}

/*
 * Supplies the fixed settings this BaseTask subclass exposes and builds its progress page. Every
 * member is a getter, so each read builds fresh objects rather than returning a cached one. The
 * page holds three ScenesTask steps, added in the order they are listed. Each step is a suspending
 * block that waits 700 ms and then returns true.
 */
package app.scenes.task

import app.scenes.R
import kotlinx.coroutines.delay
import app.scenes.model.CardItem
import app.core.scenes.model.LottieFrame
import app.scenes.model.ProgressPage
import app.core.scenes.model.ScenesLottieData
import app.core.scenes.model.ScenesTask
import app.scenes.manager.scenes.BaseTask

class NetworkSpeedTask: BaseTask() {
    override val thresholds: List<Int>
        get() = listOf(14, 1)
    override val tips: List<String>
        get() = listOf(
            "网络需优化",
            "发现更优质的上网线路"
        )

    /**
     * Because this is a getter, (10..20).random() runs again on every read, so the last text can
     * differ between reads, for example "12%" once and "19%" the next.
     */
    override val cardItem: CardItem
        get() = CardItem(
            6,
            "network_speed",
            "网络加速",
            "当前网络较差",
            "",
            "立即优化",
            "优化完成",
            "网路加速${(10..20).random()}%以上",
            "home_network_click"
        )
    override val iconRes: Int
        get() = R.drawable.scenes_icon_guide_network_speed

    /**
     * The three LottieFrame ranges join end to start, 0–40, 40–120 and 120–151.
     */
    override val lottieConfig: ScenesLottieData
        get() = ScenesLottieData(
            "scenes/lottieFiles/network_speed/images",
            "scenes/lottieFiles/network_speed/data.json",
            LottieFrame(0, 40),
            LottieFrame(40, 120),
            LottieFrame(120, 151)
        )
    override fun getProgressPage(): ProgressPage {
        val tasks = mutableListOf<ScenesTask>()

        tasks.add(ScenesTask("正在优化路由器") {
            // delay suspends the coroutine rather than blocking its thread.
            delay(700)
            true
        })

        tasks.add(ScenesTask("正在查找优质上网线路") {
            delay(700)
            true
        })

        tasks.add(ScenesTask("正在优化网络安全配置") {
            delay(700)
            true
        })

        return ProgressPage(
            title = "网路加速中...",
            subtitle = "",
            tasks = tasks
        )
    }
}

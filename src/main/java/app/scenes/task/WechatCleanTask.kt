/*
 * Gives the same BaseTask settings as its sibling tasks, each built anew on every getter read, and
 * a progress page of three suspending steps. Each step returns true after a 700 ms delay. The
 * first step also calls TaskRunner.getInstance().waitFor(8) before its delay. The lottieConfig
 * passes null in place of its first frame.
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
import app.scenes.manager.runner.TaskRunner

class WechatCleanTask: BaseTask() {
    override val thresholds: List<Int>
        get() = listOf(2, 5)
    override val tips: List<String>
        get() = listOf("微信垃圾文件过多", "微信朋友圈缓存过多")

    override val cardItem: CardItem
        get() = CardItem(
            3,
            "wechat_clean",
            "微信清理",
            "聊天更顺畅",
            "聊天卡顿",
            "立即清理",
            "清理完成",
            "已优化到最佳",
            "home_wechatclean_click"
        )
    override val iconRes: Int
        get() = R.drawable.scenes_icon_guide_wechat_clean

    /**
     * The first frame slot is null here, while the two given ranges join end to start, 0–60 and
     * 60–114.
     */
    override val lottieConfig: ScenesLottieData
        get() = ScenesLottieData(
            "scenes/lottieFiles/wechat/images",
            "scenes/lottieFiles/wechat/data.json",
            null,
            LottieFrame(0, 60),
            LottieFrame(60, 114)
        )
    override fun getProgressPage(): ProgressPage {
        val tasks = mutableListOf<ScenesTask>()
        tasks.add(ScenesTask("微信垃圾文件清理") {
            // The 700 ms delay starts only after waitFor returns, so this step can take longer
            // than the other two.
            TaskRunner.getInstance().waitFor(8)
            delay(700)
            true
        })
        tasks.add(ScenesTask("微信朋友圈清理") {
            delay(700)
            true
        })
        tasks.add(ScenesTask("公众号清理") {
            delay(700)
            true
        })

        return ProgressPage(
            title = "微信优化中...",
            subtitle = "",
            tasks = tasks
        )
    }
}

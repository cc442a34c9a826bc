/*
 * Handles clicks for two buttons of PhraseFragment, picked by kind: one leaves the phrase screen,
 * the other opens a withdraw dialog. The fragment field is cast to PhraseFragment only when a
 * click arrives, so it must hold one by then.
 */
package com.mc.cpyr.module_phrase.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.qq.kit.ui.StandaloneActivity

import app.common.lib.util.stat.Analytics
import com.base.core.common.lib.app.context.AppContextHolder
import com.shared.common.data.money.repository.MoneyRepository

// PhraseFragment 中按钮的点击监听，kind 区分具体按钮
class PhraseFragmentClickListener(
    val kind: Int,
    val fragment: Any  // 所属的 PhraseFragment
) : View.OnClickListener {

    /**
     * Any kind other than 0 or 1 throws NullPointerException on click.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {  // 顶部栏返回首页
                Analytics.trackEvent("idiom_topbar_backhome_click")
                // Inside StandaloneActivity, navigate to /app/main and finish that activity; in
                // any other host, send the m_action_cornucopia local broadcast instead.
                if ((fragment as PhraseFragment).requireActivity() is StandaloneActivity) {
                    ARouter.getInstance().build("/app/main").navigation()
                    fragment.requireActivity().finish()
                } else {
                    LocalBroadcastManager.getInstance(
                        AppContextHolder.getContext()
                    ).sendBroadcast(Intent("m_action_cornucopia"))
                }
            }
            1 -> {  // 打开提现弹窗
                // The route's result is cast to DialogFragment, so any other type throws
                // ClassCastException.
                val dialog = ARouter.getInstance()
                    .build("/cornucopia/fmt/withdraw")
                    .navigation() as DialogFragment

                val args = Bundle().apply {
                    putFloat(
                        "key_cur_money",
                        MoneyRepository.getInstance().getCurrentMoney()
                    )
                    // The fill amount is fixed at 100.0f, unlike the current money, which is read
                    // from MoneyRepository.
                    putFloat(
                        "key_fill_money",
                        100.0f
                    )
                }
                // Arguments are set before show so they are in place when the dialog is created.
                dialog.arguments = args
                dialog.show(
                    (fragment as PhraseFragment).parentFragmentManager,
                    "CornucopiaWithdrawCashDialog"
                )
            }
            else -> throw NullPointerException()
        }
    }
}

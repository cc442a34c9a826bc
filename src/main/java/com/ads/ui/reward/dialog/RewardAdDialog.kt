package com.ads.ui.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import adcore.framework.api.common.ad.entity.AdResult
import adcore.framework.api.common.ad.entity.type.AdEvent
import adcore.framework.api.function.ResultConsumer
import app.ads.sdk.core.manager.AdManager

/**
 * Shows the rewarded ad of the argument "ad_name" and hands its events to consumer; it closes with the ad (or
 * once the reward is earned, when isAutoClose), with a loading sign until the ad shows when isShowLoading.
 */
class RewardAdDialog : DialogFragment() {
    var consumer: ResultConsumer<AdEvent>? = null
    var isAutoClose = true
    var isShowLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        if (isShowLoading) root.addView(ProgressBar(inflater.context))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adName = requireArguments().getString("ad_name").orEmpty()
        AdManager.getInstance().load(adName, view as ViewGroup, viewLifecycleOwner, ResultConsumer<Any> { result ->
            val event = (result as AdResult<*>).event
            consumer?.accept(event)
            when (event) {
                AdEvent.SHOW_SUCCESS -> view.findLoading()?.let { view.removeView(it) }
                AdEvent.REWARD -> if (isAutoClose) dismissAllowingStateLoss()
                AdEvent.CLOSE, AdEvent.ERROR -> dismissAllowingStateLoss()
                else -> Unit
            }
        })
    }

    private fun ViewGroup.findLoading(): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it is ProgressBar }

    companion object {
        /** Shows the ad of adName over host's page, handing its events to consumer. */
        @JvmStatic
        fun show(host: Fragment, adName: String, consumer: ResultConsumer<AdEvent>) = RewardAdDialog().also {
            it.arguments = bundleOf("ad_name" to adName)
            it.consumer = consumer
            it.show(host.childFragmentManager, adName)
        }
    }
}

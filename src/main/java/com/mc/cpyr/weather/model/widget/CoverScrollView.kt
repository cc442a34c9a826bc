package com.mc.cpyr.weather.model.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.weather.main.common.core.scroll.CoverState
import app.weather.main.common.core.scroll.ScrollStateListener

/** The home page's scroll view: the news may be pulled over the weather (the cover) when cover mode is on. */
class CoverScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    companion object {
        const val TAG = "CoverScrollView"
    }

    /** Set by the page's binding: whether the news came in overlay mode. */
    var coverMode: (() -> Boolean)? = null
    val coverModeEnabled: Boolean get() = coverMode?.invoke() == true
    var coverState = CoverState.DEFAULT
    var stateListener: ScrollStateListener? = null
    val coverHeight: Int get() = height

    fun setOnScrollEventListener(listener: ScrollStateListener) {
        stateListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        stateListener?.onScrollChanged(l, t)
    }
}

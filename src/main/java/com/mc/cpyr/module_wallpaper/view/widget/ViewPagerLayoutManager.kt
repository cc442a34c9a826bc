/*
 * Snaps a vertical list to whole items and reports each newly settled position. It checks after
 * every layout pass and whenever scrolling stops, and keeps the last reported position so it is
 * not reported twice.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages through a list one item at a time, and tells onPageChange each page that settles (the first one too).
 */
class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context) {
    interface OnPageChange {
        fun onPage(position: Int)
    }

    var onPageChange: OnPageChange? = null
    private var settled = RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // attachToRecyclerView throws IllegalStateException when a fling listener is already set,
        // so the snap helper is added only when none is present.
        if (view.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(view)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        settle()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) settle()
    }

    private fun settle() {
        // While a scroll is still between items, no item may be fully visible; that yields
        // NO_POSITION, and nothing is reported.
        val position = findFirstCompletelyVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position != settled) {
            settled = position
            onPageChange?.onPage(position)
        }
    }
}

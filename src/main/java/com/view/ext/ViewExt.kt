package com.view.ext

import android.os.SystemClock
import android.view.View

/** A click listener that lets one click through per half second. */
fun View.setThrottledClickListener(block: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= 500) {
            last = now
            block(it)
        }
    }
}

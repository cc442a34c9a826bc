/*
 * Reads the full display size in pixels from the system resources, so no Context is needed.
 */
package com.lib.core.base.util

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenUtil {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}

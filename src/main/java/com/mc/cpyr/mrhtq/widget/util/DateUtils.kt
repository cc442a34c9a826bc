/*
 * Formats a date with a Chinese-locale pattern, using a new formatter each call.
 */
package com.mc.cpyr.mrhtq.widget.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(date)
}

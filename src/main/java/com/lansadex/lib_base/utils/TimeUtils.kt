/*
 * Turns local "yyyy-MM-dd HH:mm:ss" text into epoch millis; text that cannot be parsed throws
 * ParseException, and each call gets a fresh formatter.
 */
package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {
    /** Millis of a "yyyy-MM-dd HH:mm:ss" time in the default time zone. */
    fun getLongTime(time: String): Long =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)!!.time
}

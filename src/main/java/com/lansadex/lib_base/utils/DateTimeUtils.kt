/*
 * Turns epoch milliseconds into text: by any pattern, as a date, or as a weekday name.
 */
package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Formats in the default time zone and locale. */
object DateTimeUtils {
    private val WEEK_DAYS = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    /**
     * A new SimpleDateFormat per call, so calls from several threads share no formatter.
     */
    fun toDateTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** yyyy-MM-dd */
    fun toDate(millis: Long) = toDateTime(millis, "yyyy-MM-dd")

    /** 周一 .. 周日 */
    fun toWeekDay(millis: Long): String {
        // Sunday = 1 gives (1 + 5) % 7 = 6, the last entry; Monday = 2 gives 0, the first.
        val day = Calendar.getInstance().apply { timeInMillis = millis }[Calendar.DAY_OF_WEEK]
        // DAY_OF_WEEK counts from Sunday = 1, the list from Monday.
        return WEEK_DAYS[(day + 5) % 7]
    }
}

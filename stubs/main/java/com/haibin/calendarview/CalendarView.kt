// Stand-in for the calendarview library (not served here): a month grid of day cells, one day selected.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A day; month runs 1-12 and timeInMillis is the local midnight of the day. */
data class Calendar(val year: Int, val month: Int, val day: Int) {
    val timeInMillis: Long
        get() = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.timeInMillis
}

@Suppress("UNUSED_PARAMETER")
class CalendarView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        /**
         * Never called here, since this view keeps no date range; the library calls it when a day
         * outside its min and max range is clicked.
         */
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private var listener: OnCalendarSelectListener? = null
    private var selected: Calendar
    private var year: Int
    private var month: Int

    init {
        orientation = VERTICAL
        val today = java.util.Calendar.getInstance()
        selected = Calendar(today[java.util.Calendar.YEAR], today[java.util.Calendar.MONTH] + 1, today[java.util.Calendar.DAY_OF_MONTH])
        year = selected.year
        month = selected.month
        showMonth()
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    fun scrollToCalendar(year: Int, month: Int, day: Int, smooth: Boolean = false) {
        select(Calendar(year, month, day), false)
    }

    private fun select(calendar: Calendar, isClick: Boolean) {
        selected = calendar
        year = calendar.year
        month = calendar.month
        showMonth()
        listener?.onCalendarSelect(calendar, isClick)
    }

    private fun cell(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, 16, 0, 16)
    }

    private fun weight(w: Float = 1f) = LayoutParams(0, LayoutParams.WRAP_CONTENT, w)

    private fun row() = LinearLayout(context).also { addView(it) }

    private fun moveMonth(step: Int) {
        val first = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1 + step, 1) }
        year = first[java.util.Calendar.YEAR]
        month = first[java.util.Calendar.MONTH] + 1
        showMonth()
    }

    /** Title with month arrows, the week header, then the days from Sunday on. */
    private fun showMonth() {
        removeAllViews()
        row().apply {
            addView(cell("‹").apply { setOnClickListener { moveMonth(-1) } }, weight())
            addView(cell("${year}年${month}月"), weight(5f))
            addView(cell("›").apply { setOnClickListener { moveMonth(1) } }, weight())
        }
        row().apply { "日一二三四五六".forEach { addView(cell(it.toString()), weight()) } }
        val first = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        val lead = first[java.util.Calendar.DAY_OF_WEEK] - 1
        val days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        var week = row()
        for (i in 0 until (lead + days + 6) / 7 * 7) {
            if (i > 0 && i % 7 == 0) week = row()
            val day = i - lead + 1
            if (day < 1 || day > days) {
                // Days of the neighbouring months stay blank and unclickable here, while the
                // library's default month view shows them.
                week.addView(cell(""), weight())
                continue
            }
            val calendar = Calendar(year, month, day)
            week.addView(cell(day.toString()).apply {
                if (calendar == selected) setBackgroundColor(Color.parseColor("#FFD54F"))
                setOnClickListener { select(calendar, true) }
            }, weight())
        }
    }
}

// Stand-in for the pickerview library (not served here): the custom layout over the activity, one wheel a shown field.
package com.bigkoo.pickerview.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import java.util.Calendar

class TimePickerView(private val builder: TimePickerBuilder) {
    private val content = builder.context.activity().findViewById<ViewGroup>(android.R.id.content)!!
    /** Covers the content: blocks it, and a tap on it (outside the layout) cancels when allowed. */
    private val overlay = FrameLayout(builder.context).apply {
        setBackgroundColor(0x66000000)
        setOnClickListener { if (builder.outSideCancelable) dismiss() }
    }
    private val view: View = LayoutInflater.from(builder.context).inflate(builder.layoutRes, overlay, false)
    private val wheels = arrayOfNulls<WheelView>(6)
    /** Field values at setDate: year, month 1-12, day, hour, minute, second. */
    private val initial: IntArray

    val isShowing: Boolean get() = overlay.parent != null

    init {
        val date = builder.date ?: Calendar.getInstance()
        initial = intArrayOf(
            date[Calendar.YEAR], date[Calendar.MONTH] + 1, date[Calendar.DAY_OF_MONTH],
            date[Calendar.HOUR_OF_DAY], date[Calendar.MINUTE], date[Calendar.SECOND]
        )
        val ranges = arrayOf(
            (builder.startDate?.get(Calendar.YEAR) ?: 1900)..(builder.endDate?.get(Calendar.YEAR) ?: 2100),
            1..12, 1..date.getActualMaximum(Calendar.DAY_OF_MONTH), 0..23, 0..59, 0..59
        )
        val box = view.findViewWithTag<ViewGroup>("timepicker") ?: view as ViewGroup
        for (i in 0 until 6) {
            if (!builder.type.getOrElse(i) { false }) continue
            val wheel = WheelView(builder.context)
            wheel.maxValue = ranges[i].last
            wheel.minValue = ranges[i].first
            wheel.value = initial[i]
            wheel.setCyclic(builder.cyclic)
            // A new year or month changes how many days the day wheel offers.
            if (i < 2) wheel.setOnItemSelectedListener { fitDays() }
            wheels[i] = wheel
            box.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        view.isClickable = true
        overlay.addView(view)
        builder.customListener?.customLayout(view)
    }

    private fun field(i: Int) = wheels[i]?.value ?: initial[i]

    private fun daysOf(year: Int, month: Int) =
        Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)

    private fun fitDays() {
        wheels[2]?.maxValue = daysOf(field(0), field(1))
    }

    fun show() {
        if (!isShowing) content.addView(overlay)
    }

    /**
     * Removes the overlay at once, so isShowing is false on return; the library's dismiss first
     * plays an out animation and removes the picker when it ends.
     */
    fun dismiss() {
        content.removeView(overlay)
    }

    /** Hands the wheels' date, kept inside the range, to the OnTimeSelectListener. */
    fun returnData() {
        var picked = Calendar.getInstance().apply {
            clear()
            set(
                field(0), field(1) - 1, minOf(field(2), daysOf(field(0), field(1))),
                field(3), field(4), wheels[5]?.value ?: 0
            )
        }
        builder.startDate?.let { if (picked.before(it)) picked = it }
        builder.endDate?.let { if (picked.after(it)) picked = it }
        builder.listener.onTimeSelect(picked.time, view)
    }

    private tailrec fun Context.activity(): Activity = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity()
        else -> error("TimePickerView needs an activity context")
    }
}

// Stand-in for the pickerview library (not served here): collects the picker options the screens chain.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

@Suppress("UNUSED_PARAMETER")
class TimePickerBuilder(internal val context: Context, internal val listener: OnTimeSelectListener) {
    internal var layoutRes = 0
    internal var customListener: CustomListener? = null
    /** Year, month, day, hour, minute, second: which wheels are shown. */
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var date: Calendar? = null
    internal var startDate: Calendar? = null
    internal var endDate: Calendar? = null
    internal var cyclic = false
    internal var outSideCancelable = true

    fun setLayoutRes(res: Int, customListener: CustomListener): TimePickerBuilder = apply {
        layoutRes = res
        this.customListener = customListener
    }

    fun setType(type: BooleanArray): TimePickerBuilder = apply { this.type = type }

    fun setRangDate(startDate: Calendar?, endDate: Calendar?): TimePickerBuilder = apply {
        this.startDate = startDate
        this.endDate = endDate
    }

    fun setDate(date: Calendar?): TimePickerBuilder = apply { this.date = date }

    fun isCyclic(cyclic: Boolean): TimePickerBuilder = apply { this.cyclic = cyclic }

    fun setOutSideCancelable(cancelable: Boolean): TimePickerBuilder = apply { outSideCancelable = cancelable }

    // Looks only: the custom layout carries its own styling, so these keep nothing.
    fun setContentTextSize(size: Int): TimePickerBuilder = this
    fun isCenterLabel(centerLabel: Boolean): TimePickerBuilder = this
    fun setTextColorCenter(color: Int): TimePickerBuilder = this
    fun setBgColor(color: Int): TimePickerBuilder = this
    fun setLineSpacingMultiplier(multiplier: Float): TimePickerBuilder = this
    fun setGravity(gravity: Int): TimePickerBuilder = this
    /**
     * isDialog keeps nothing either, whereas the real pickerview builder stores it so that the
     * picker is shown in its own dialog rather than laid over the activity's content.
     */
    fun isDialog(dialog: Boolean): TimePickerBuilder = this

    fun build(): TimePickerView = TimePickerView(this)
}

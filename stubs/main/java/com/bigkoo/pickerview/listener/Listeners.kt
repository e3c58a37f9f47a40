// Stand-in for the pickerview library (not served here): the callbacks of the time picker.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}

/** Gets the inflated custom layout once, to wire its buttons. */
fun interface CustomListener {
    fun customLayout(v: View)
}

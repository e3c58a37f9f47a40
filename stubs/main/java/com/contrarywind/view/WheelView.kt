// Stand-in for the wheelview library (not served here): a NumberPicker with the wheel's members.
package com.contrarywind.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

class WheelView(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    private var itemSelectedListener: OnItemSelectedListener? = null

    /** Shows the adapter's items; the index is then also the value. */
    var adapter: ArrayWheelAdapter<*>? = null
        set(adapter) {
            field = adapter
            val items = adapter?.items.orEmpty().map { it.toString() }.toTypedArray()
            displayedValues = null
            minValue = 0
            maxValue = (items.size - 1).coerceAtLeast(0)
            if (items.isNotEmpty()) displayedValues = items
        }

    /** Index from the first value. */
    var currentItem: Int
        get() = value - minValue
        set(index) {
            value = minValue + index
        }

    init {
        setOnValueChangedListener { _, _, _ -> itemSelectedListener?.onItemSelected(currentItem) }
    }

    /** A value set from code reports the selection too, as a scroll does. */
    override fun setValue(value: Int) {
        super.setValue(value)
        // The library's setCurrentItem moves the wheel without calling OnItemSelectedListener;
        // here both value and currentItem set from code call it.
        itemSelectedListener?.onItemSelected(currentItem)
    }

    fun setCyclic(cyclic: Boolean) {
        wrapSelectorWheel = cyclic
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        itemSelectedListener = listener
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }
}

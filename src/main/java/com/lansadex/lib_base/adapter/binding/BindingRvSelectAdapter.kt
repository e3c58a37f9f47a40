/*
 * Adds single selection to BindingRvAdapter. selectItem holds the selected position, and
 * isSelected lets onBind draw it. A click listener is set on every item row when its holder is
 * made. The empty row gets none, so it can't be selected.
 */
package com.lansadex.lib_base.adapter.binding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A single-selection [BindingRvAdapter]: a tap on a row selects it, redraws the old and the new
 * selection and then calls the listener set with [setOnClickListener2].
 */
abstract class BindingRvSelectAdapter<T, VB : ViewBinding> : BindingRvAdapter<T, VB>() {
    private var onClickListener2: ((view: View, position: Int) -> Unit)? = null

    /**
     * Starts at 0, so the first row counts as selected before any tap.
     */
    var selectItem = 0
        /**
         * The property's setter and setSelectItem would both compile to setSelectItem(int), so the
         * setter is given another JVM name.
         */
        @JvmName("changeSelectItem")
        set(value) {
            val old = field
            field = value
            // Only positions within data are redrawn; for example, -1 clears the selection and
            // redraws only the old row.
            if (old in data.indices) notifyItemChanged(old)
            if (value in data.indices) notifyItemChanged(value)
        }

    fun isSelected(position: Int) = position == selectItem

    fun setSelectItem(position: Int) {
        selectItem = position
    }

    fun setOnClickListener2(listener: (view: View, position: Int) -> Unit) {
        onClickListener2 = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (viewType != TYPE_EMPTY) {
            holder.itemView.setOnClickListener {
                // Read at click time, since the holder's position may have changed after it was
                // made; NO_POSITION means the row is being removed or rebound, and the tap is
                // ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    selectItem = position
                    onClickListener2?.invoke(it, position)
                }
            }
        }
        return holder
    }
}

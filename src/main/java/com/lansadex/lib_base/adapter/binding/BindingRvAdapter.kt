/*
 * Base for list adapters whose rows are view bindings. Subclasses supply getItemBinding for a row
 * and onBind to fill it. setNewData swaps the list, and setEmptyView picks a layout to show while
 * that list is empty. Both redraw everything. The empty row has its own view type, so its holder
 * is never reused for an item row.
 */
package com.lansadex.lib_base.adapter.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over item bindings. While the data is empty and an empty layout is set, it shows
 * one row of that layout instead (its own view type, never passed to [onBind]).
 */
abstract class BindingRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseBindingHolder<VB>>() {
    /**
     * Only setNewData replaces its contents; subclasses index it directly by adapter position.
     */
    protected val data = mutableListOf<T>()
    @LayoutRes
    private var emptyLayout = 0

    abstract fun onBind(holder: BaseBindingHolder<VB>, item: T)

    abstract fun getItemBinding(parent: ViewGroup): ViewBinding

    /**
     * The items are copied into this adapter's own list, so later changes to the passed list don't
     * show until the next call.
     */
    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Passing 0 turns the empty row off again.
     */
    fun setEmptyView(@LayoutRes layout: Int) {
        emptyLayout = layout
        notifyDataSetChanged()
    }

    /**
     * Example: data empty with a layout set gives a count of 1, and position 0 is that empty row;
     * once data has items this is never true.
     */
    protected fun isEmptyRow(position: Int) = data.isEmpty() && emptyLayout != 0 && position == 0

    override fun getItemCount() = if (data.isEmpty() && emptyLayout != 0) 1 else data.size

    override fun getItemViewType(position: Int) = if (isEmptyRow(position)) TYPE_EMPTY else 0

    // The empty row's binding only wraps its view; the cast is unchecked and the holder never
    // reaches onBind, so no code reads it as VB.
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> {
        val binding = if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(emptyLayout, parent, false)
            ViewBinding { view }
        } else {
            getItemBinding(parent)
        }
        return BaseBindingHolder(binding as VB)
    }

    override fun onBindViewHolder(holder: BaseBindingHolder<VB>, position: Int) {
        if (!isEmptyRow(position)) onBind(holder, data[position])
    }

    companion object {
        /**
         * -1 stays clear of 0, the type every item row uses.
         */
        const val TYPE_EMPTY = -1
    }
}

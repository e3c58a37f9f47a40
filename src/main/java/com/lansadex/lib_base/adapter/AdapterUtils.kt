/*
 * Builds a BindingRvAdapter for layouts that have no generated binding. It inflates the given
 * layout per row and hands each row's view, item and position to a lambda. The adapter's empty row
 * still works through setEmptyView.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

object AdapterUtils {
    /** An adapter for a plain item layout; [bind] gets the row view, its item and its position. */
    fun <T> createRvAdapter(
        @LayoutRes layout: Int,
        bind: (itemView: View, item: T, position: Int) -> Unit
    ): BindingRvAdapter<T, ViewBinding> = object : BindingRvAdapter<T, ViewBinding>() {
        override fun getItemBinding(parent: ViewGroup): ViewBinding {
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            // ViewBinding has the one method getRoot, so this lambda makes a binding whose root is
            // the inflated row.
            return ViewBinding { view }
        }

        override fun onBindViewHolder(holder: BaseBindingHolder<ViewBinding>, position: Int) {
            // Binding goes through the lambda here instead of onBind, because the lambda also
            // needs the position; the empty row is skipped, since data has no item for it.
            if (!isEmptyRow(position)) bind(holder.itemView, data[position], position)
        }

        override fun onBind(holder: BaseBindingHolder<ViewBinding>, item: T) {}
    }
}

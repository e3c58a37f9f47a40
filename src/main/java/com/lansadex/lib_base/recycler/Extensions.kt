/*
 * Shortcuts for starting an activity with an optional block that fills the intent, and for showing
 * or hiding a view.
 */
package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

/** Starts [cls]; [block] fills the intent (extras). */
fun Context.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, cls).apply(block))
}

fun Fragment.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) {
    // requireContext throws when the fragment is not attached, so call it only while attached.
    startActivity(Intent(requireContext(), cls).apply(block))
}

// Same JVM signature as Context.goActivity, hence the JVM name.
@JvmName("goActivityOf")
fun goActivity(context: Context, cls: Class<*>, block: Intent.() -> Unit = {}) = context.goActivity(cls, block)

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE takes the view out of the layout, so it takes up no space.
 */
fun View.hide() {
    visibility = View.GONE
}

/*
 * Wraps a dismiss callback so views bound inside a dialog can close it.
 */
package com.lansadex.lib_base.utils

object DialogUtils {
    /** Hands a dialog's dismiss action to the views bound inside it. */
    class DialogHolder(private val onDismiss: () -> Unit) {
        fun dismiss() = onDismiss()
    }
}

/*
 * Builds a horizontal title bar with a back button, a centred title and an invisible copy of the
 * back button on the right; the title text comes from android:text in the layout.
 */
package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A back button that finishes the hosting activity and a title taken from android:text. */
class TitleBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val tvBack = TextView(context)
    val tvTitle = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 12 dp in pixels, e.g. 12 × 2.75 density = 33; both side views use it, so their widths
        // match.
        val padding = (12 * resources.displayMetrics.density).toInt()
        tvBack.text = "返回"
        tvBack.setPadding(padding, padding, padding, padding)
        // Steps through ContextWrapper layers to find the activity; if there is none, the click
        // does nothing.
        tvBack.setOnClickListener { context.findActivity()?.finish() }
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        // getText(0) is null when android:text is absent, which leaves the title empty.
        tvTitle.text = a.getText(0)
        a.recycle()
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        tvTitle.gravity = Gravity.CENTER
        addView(tvBack)
        // Zero width with weight 1 gives the title all the space left between the two side views.
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Keeps the title centred against the back button.
        addView(TextView(context).apply { text = "返回"; setPadding(padding, padding, padding, padding); visibility = INVISIBLE })
    }

    /**
     * Recurses through base contexts and returns null when it reaches a context that is neither an
     * activity nor a wrapper.
     */
    private fun Context.findActivity(): Activity? =
        this as? Activity ?: (this as? ContextWrapper)?.baseContext?.findActivity()
}

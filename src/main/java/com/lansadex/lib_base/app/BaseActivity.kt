/*
 * Base for screens built on a view binding and an optional view model. A subclass passes its
 * binding's inflate function and, if it wants one, a view model class. It then does its set-up in
 * initView. binding and model stay public, so the subclass reads them directly. The base also
 * offers status-bar padding, toasts and a wait dialog.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Sets the inflated binding as content, creates the view model when [vmClass] is given, then
 * calls [initView].
 */
abstract class BaseActivity<VM : ViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM>? = null
) : AppCompatActivity() {
    /**
     * Reading it before onCreate throws, since the lateinit is still unset.
     */
    lateinit var binding: VB
    var model: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider(this) gives back the same instance after a configuration change;
        // without vmClass, model stays null.
        model = vmClass?.let { ViewModelProvider(this)[it] }
        initView()
    }

    abstract fun initView()

    /** Pads the root by the status bar's height, for screens drawn under the status bar. */
    fun setRootStatusBarPadding() {
        // The lookup yields 0 when no such dimen exists; the height is then 0 and the padding is
        // unchanged.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        // Adds to the current top padding, so each further call adds the height again.
        binding.root.apply { setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom) }
    }

    /** Shows the toast on the UI thread, so it may be called from any thread. */
    fun showToast(msg: String) = runOnUiThread {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLoading() {
        // Both calls go through WaitDialog with this activity.
        WaitDialog.show(this, "加载中...")
    }

    fun stopLoading() {
        WaitDialog.dismiss(this)
    }
}

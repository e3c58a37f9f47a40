/*
 * Fragment that inflates FragmentHome1Binding through BaseFragment with a BaseViewModel; its
 * initView is empty, so it sets up no views.
 */
package com.lansadex.module_home1.ui

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home1.databinding.FragmentHome1Binding

class HomeFragment : BaseFragment<BaseViewModel,FragmentHome1Binding>(FragmentHome1Binding::inflate){

    override fun initView() {
    }
}

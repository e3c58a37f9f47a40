/*
 * Reads a surname and opens SurnameDetailActivity with it, while showing an information-flow ad in
 * binding.ad. Blank input only shows a toast. Otherwise the trimmed text goes under the detail
 * screen's XING key.
 */
package com.galvivex.module_tianxing.ui.origin.activity

import com.galvivex.module_tianxing.databinding.OriginActivitySurnameBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class SurnameActivity : BaseActivity<BaseViewModel, OriginActivitySurnameBinding>(OriginActivitySurnameBinding::inflate) {
    override fun initView() {
        setRootStatusBarPadding()

        binding.tvStart.setOnClickListener {
            if (binding.etInput.text.isBlank()) {
                showToast("请先输入姓氏")
                return@setOnClickListener
            }
            goActivity(SurnameDetailActivity::class.java) {
                putExtra(SurnameDetailActivity.XING, binding.etInput.text.trim().toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loaded on every resume rather than once in initView, so the ad is requested again each
        // time the screen returns to the foreground.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad loaded in onResume when the activity is destroyed.
        destroyInformationFlowAd()
    }
}

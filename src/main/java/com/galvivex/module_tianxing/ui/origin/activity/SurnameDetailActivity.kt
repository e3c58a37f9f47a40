/*
 * Fetches and shows descriptive content for one surname, with an information-flow ad in
 * binding.ad. The surname arrives in the XING extra and is shown at once, while
 * RequestAPIUtil.getSurnameBean runs in lifecycleScope. Success fills tvContent, and failure shows
 * a toast with the error.
 */
package com.galvivex.module_tianxing.ui.origin.activity

import android.text.Html
import androidx.lifecycle.lifecycleScope
import com.galvivex.module_tianxing.RequestAPIUtil
import com.galvivex.module_tianxing.databinding.OriginActivitySurnameDetailBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class SurnameDetailActivity :
    BaseActivity<BaseViewModel, OriginActivitySurnameDetailBinding>(OriginActivitySurnameDetailBinding::inflate) {

    companion object {
        const val XING = "xing"
    }

    override fun initView() {
        setRootStatusBarPadding()

        // Defaults to a fixed surname when no extra was passed.
        val xing = intent.getStringExtra(XING) ?: "林"
        binding.tvXing.text = xing

        RequestAPIUtil.getSurnameBean(lifecycleScope, xing, {
            // The content is parsed as HTML, so its markup is rendered as styled text rather than
            // shown literally.
            binding.tvContent.text = Html.fromHtml(it.content)
        }, {
            showToast("获取数据失败：$it")
        })
    }

    override fun onResume() {
        super.onResume()
        // The ad is requested on every resume and released in onDestroy, as in SurnameActivity.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }
}

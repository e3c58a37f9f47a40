/*
 * Shows the allusion and source of one idiom fetched through RequestAPIUtil. The word comes from
 * the IDIOM_WORD extra and is displayed at once. The request runs in lifecycleScope, so it is tied
 * to this activity's lifecycle.
 */
package com.galvivex.module_tianxing.ui.origin.activity

import com.galvivex.module_tianxing.RequestAPIUtil
import com.galvivex.module_tianxing.databinding.OriginActivityIdiomAllusionDetailBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import androidx.lifecycle.lifecycleScope

class IdiomAllusionDetailActivity :
    BaseActivity<BaseViewModel, OriginActivityIdiomAllusionDetailBinding>(OriginActivityIdiomAllusionDetailBinding::inflate) {

    companion object {
        const val IDIOM_WORD = "idiom_word"
    }

    override fun initView() {
        setRootStatusBarPadding()

        // Falls back to a fixed idiom when the activity is opened without the extra.
        val idiomWord = intent.getStringExtra(IDIOM_WORD) ?: "交头接耳"
        binding.tvIdiom.text = idiomWord

        RequestAPIUtil.getIdiomAllusionBean(lifecycleScope, idiomWord, {
            // Only the first entry of the returned list is used for both fields.
            binding.tvAllusion.text = it.list[0].diangu
            binding.tvSource.text = it.list[0].chuchu
        }, {
            showToast("获取数据失败：$it")
        })
    }
}

/*
 * Reads an idiom from the text field and opens IdiomAllusionDetailActivity with it. Blank input
 * only shows a toast. Otherwise the trimmed text is passed under the detail screen's IDIOM_WORD
 * key, which that screen reads in initView.
 */
package com.galvivex.module_tianxing.ui.origin.activity

import com.galvivex.module_tianxing.databinding.OriginActivityIdiomAllusionBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity

class IdiomAllusionActivity :
    BaseActivity<BaseViewModel, OriginActivityIdiomAllusionBinding>(OriginActivityIdiomAllusionBinding::inflate) {
    override fun initView() {
        setRootStatusBarPadding()

        binding.tvStart.setOnClickListener {
            if (binding.etInput.text.isBlank()) {
                showToast("请先输入成语")
                return@setOnClickListener
            }
            goActivity(IdiomAllusionDetailActivity::class.java){
                // The trim means input such as "  abc " arrives as "abc".
                putExtra(IdiomAllusionDetailActivity.IDIOM_WORD, binding.etInput.text.trim().toString())
            }
        }
    }
}

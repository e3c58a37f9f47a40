/*
 * Shows the details of one solar term, whose name arrives as an intent extra. The details are
 * fetched through RequestAPIUtil and written into the bound text views, and a toast shows the
 * error if the fetch fails. An information-flow ad is loaded on every resume and destroyed with
 * the activity.
 */
package com.galvivex.module_tianxing.ui.environment.activity

import androidx.lifecycle.lifecycleScope
import com.galvivex.module_tianxing.RequestAPIUtil
import com.galvivex.module_tianxing.databinding.EnvironmentActivitySolarTermDetailBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class SolarTermDetailActivity :
    BaseActivity<BaseViewModel, EnvironmentActivitySolarTermDetailBinding>(
        EnvironmentActivitySolarTermDetailBinding::inflate
    ) {

    companion object {
        /**
         * Intent extra key for the term name; SolarTermsActivity puts the tapped row's title here.
         */
        const val WORD = "word"
    }

    override fun initView() {
        setRootStatusBarPadding()
        // A missing extra falls back to 立春, so the page always requests some term.
        val word: String = intent.getStringExtra(WORD) ?: "立春"
        RequestAPIUtil.getJieQiBean(lifecycleScope, word, {
            binding.tvJieqi.text = word
            binding.tvDay.text = it.day
            binding.tvYuanYin.text = it.yuanyin
            // Adds a line break after every Chinese full stop, so each sentence of the poem text
            // gets its own line.
            binding.tvShiJu.text = it.shiju.replace("。", "。\n")
            binding.tvJieShao.text = it.jieshao
            binding.tvXiShu.text = it.xishu
        }) {
            showToast("获取数据失败：$it")
        }
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}

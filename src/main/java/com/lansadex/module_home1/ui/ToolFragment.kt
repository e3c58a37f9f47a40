/*
 * Opens the tool screens from three image buttons, each tap starting its own activity. It loads a
 * feed ad into its ad container in initView and releases it in onDestroy, after super.onDestroy,
 * so the ad's lifetime matches the fragment's.
 */
package com.lansadex.module_home1.ui

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_home1.databinding.FragmentToolBinding
import com.lansadex.module_home1.ui.activity.MemorandumActivity
import com.lansadex.module_home1.ui.activity.WaitDoEventActivityActivity
import com.lansadex.module_tianxing_weather.ui.activity.AltitudeActivity
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class ToolFragment : BaseFragment<BaseViewModel, FragmentToolBinding>(FragmentToolBinding::inflate) {
    /**
     * Only ivUse1, ivUse3 and ivUse4 get click handlers here; each starts its activity with no
     * extras.
     */
    override fun initView() {
        binding.ivUse1.setOnClickListener {
            goActivity(AltitudeActivity::class.java)
        }
        binding.ivUse4.setOnClickListener {
            goActivity(MemorandumActivity::class.java)
        }
        binding.ivUse3.setOnClickListener {
            goActivity(WaitDoEventActivityActivity::class.java)
        }
        loadInformationFlowAd(activity = this, container = binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}

/*
 * Settings-style fragment that wires layout rows to actions. Four rows share this fragment's
 * onClick dispatcher, while stAD gets its own lambda. Most rows open an ARouter path. stHuanCun
 * instead shows a confirm dialog whose OK button clears the cache and shows a wait dialog, then
 * re-queries the cache size after 1.5 seconds to show a success or warning tip.
 */
package com.lansadex.module_home1.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_home1.databinding.FragmentSettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : BaseFragment<OldBaseViewModel, FragmentSettingBinding>(FragmentSettingBinding::inflate),
    View.OnClickListener {

    override fun initView() {
        initButton()
    }
    /**
     * This needs binding to exist, which is why it runs from initView; since stAD gets a lambda,
     * onClick never receives stAD clicks.
     */
    private fun initButton() {


        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        binding.stAD.setOnClickListener {
            ARouter.getInstance()
                .build("/PermissionCenter/route/PERSONAL_AD_MANAGER_ACTIVITY")
                .navigation()
        }
    }
    private fun clear() {
        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
            .setMessageTextInfo(TextInfo().apply {
                gravity = Gravity.CENTER
            })
            .setOkTextInfo(TextInfo().apply {
                fontColor = Color.RED
            })
            .setCancelTextInfo(TextInfo().apply {
                fontColor = Color.GRAY
            })
            .setOkButtonClickListener { baseDialog: MessageDialog, v: View? ->
                WaitDialog.show("清理中!")
                // The cache is cleared before the delayed size check, so that check runs against
                // the state after clearing.
                CacheDataManager.clearAllCache(requireContext())

                // Re-check the cache size after a short pause to report the result
                lifecycleScope.launch {
                    // lifecycleScope cancels this coroutine if the fragment's lifecycle is
                    // destroyed during the 1.5 s pause, and then no tip appears.
                    delay(1500L)
                    val totalCacheResult = CacheDataManager.getTotalCacheSize(requireContext())

                    // Only whether the Result succeeded matters; cacheSize is never compared, so
                    // any remaining size still reports success.
                    totalCacheResult.onSuccess { cacheSize ->
                        TipDialog.show("清理成功!", WaitDialog.TYPE.SUCCESS)

                    }.onFailure { error ->
                        TipDialog.show("清理失败!", WaitDialog.TYPE.WARNING)
                    }
                }

                // Returning false lets the confirm dialog close after the OK click.
                false
            }

    }


    override fun onClick(v: View) {
        // Compares the clicked view with binding fields by equality; a view that matches no branch
        // does nothing.
        when (v) {

            binding.stHuanCun -> {
                clear()
            }

            binding.stGuanYu -> {
                ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
            }

            binding.stYiJian -> {
                // The feedback page receives an int extra named position, set to 0.
                ARouter.getInstance()
                    .build("/setting/route/FEEDBACK_PAGE")
                    .withInt("position",0)
                    .navigation()
            }

            binding.stYinSi -> {
                ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
            }
        }
    }

}

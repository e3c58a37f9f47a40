/*
 * Hosts a two-page pager where page 0 is the write fragment and page 1 the read fragment, with two
 * header icons marking the current page. Icon clicks, swipes and fragment callbacks all go through
 * showPage, which moves the pager and updates the icons. After a commit the activity returns to
 * the read page and has it scroll using the value the commit passed back.
 */
package com.lansadex.module_home1.ui.activity

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lansadex.lib_base.adapter.DefaultViewPagerAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home1.databinding.ActivityMemorandumBinding
import com.lansadex.module_home1.ui.ReadDiaryFragment
import com.lansadex.module_home1.ui.WriteDiaryFragment

class MemorandumActivity:
    BaseActivity<BaseViewModel, ActivityMemorandumBinding>(ActivityMemorandumBinding::inflate) {
    override fun initView() {
        setRootStatusBarPadding()
        initViewPage()
        // Opens on the read page, because the list puts the read fragment second.
        showPage(1)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivLs.setOnClickListener { showPage(1) }
        binding.ivXj.setOnClickListener { showPage(0) }
    }

    private fun initViewPage() {

        val rf = ReadDiaryFragment()
        rf.setAddMemorandumListener {
            showPage(0)
        }
        val wf = WriteDiaryFragment()
        wf.setCommitListener {
            showPage(1)
            rf.scrollToByDate(it)
        }

        // This order fixes the indices that every showPage call relies on.
        val list = listOf(wf, rf)
        val adapter = DefaultViewPagerAdapter(supportFragmentManager, list, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // With only two pages, a limit of one keeps both fragments alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Lets swipes update the icons too; showPage then sets currentItem to the page already
            // shown.
            override fun onPageSelected(position: Int) {
                showPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Any index other than 0 highlights ivLs.
     */
    private fun showPage(index: Int) {
        binding.viewPager.currentItem = index
        when (index) {
            0 -> {
                binding.ivXj.isSelected = true
                binding.ivLs.isSelected = false
            }

            else -> {
                binding.ivXj.isSelected = false
                binding.ivLs.isSelected = true
            }
        }

    }

}

/*
 * Shows the home, tool and mine pages in a ViewPager and keeps exactly one tab selected, the one
 * for the page on screen. Tabs and pages are paired by their position in the two lists, so their
 * order must match.
 */
package com.lansadex.module_home1

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lansadex.lib_base.adapter.DefaultViewPagerAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home1.databinding.ActivityMainBinding
import com.lansadex.module_home1.ui.HomeFragment
import com.lansadex.module_home1.ui.MineFragment
import com.lansadex.module_home1.ui.ToolFragment

/**
 * Launcher: the home, tool and mine pages in a pager, switched by the three tabs below it.
 */
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(ActivityMainBinding::inflate) {
    override fun initView() {
        setRootStatusBarPadding()
        val tabs = listOf(binding.tvTabHome, binding.tvTabTool, binding.tvTabMine)
        val pages = listOf(HomeFragment(), ToolFragment(), MineFragment())
        // A limit equal to the page count keeps every page's view alive when switching.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter =
            DefaultViewPagerAdapter(supportFragmentManager, pages, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Selects the tab whose index matches the position and clears the others.
                tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
            }
        })
        // Setting currentItem fires onPageSelected, which updates the tabs; a click on the current
        // tab changes nothing.
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { binding.viewPager.currentItem = i } }
        // The listener is not told about the first page on setup, so tab 0 is marked here.
        tabs[0].isSelected = true
    }
}

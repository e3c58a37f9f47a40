/*
 * Checks that each bottom tab moves the ViewPager to its index, marks that tab selected and leaves
 * the matching page as the only resumed fragment. Home is checked first and clicked last, so the
 * run also covers leaving the first page and coming back to it.
 */
package com.lansadex.module_home1

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lansadex.module_home1.ui.HomeFragment
import com.lansadex.module_home1.ui.MineFragment
import com.lansadex.module_home1.ui.ToolFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun tabsSwitchBetweenTheThreePages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // single fails unless exactly one fragment is resumed, so pages the pager keeps but does
        // not show must stay below RESUMED.
        fun shownPage() = activity.supportFragmentManager.fragments.single { it.isResumed }
        assertTrue(shownPage() is HomeFragment)
        listOf(
            Triple(R.id.tv_tab_tool, 1, ToolFragment::class.java),
            Triple(R.id.tv_tab_mine, 2, MineFragment::class.java),
            Triple(R.id.tv_tab_home, 0, HomeFragment::class.java),
        ).forEach { (tab, index, page) ->
            activity.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            assertTrue(activity.findViewById<View>(tab).isSelected)
            assertEquals(page, shownPage().javaClass)
        }
    }
}

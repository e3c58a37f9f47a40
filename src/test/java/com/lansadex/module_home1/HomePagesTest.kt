/*
 * Robolectric tests that use MainActivity's pages as a user would: find a TextView by its exact
 * text, click it, then check what happened. Each screen a click opens is read back from the
 * Application's shadow one intent at a time and matched by class name. The clear-cache flow runs
 * on a real file in the cache directory, with the main looper advanced by hand.
 */
package com.lansadex.module_home1

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lansadex.module_home1.ui.HomeFragment
import com.lansadex.module_home1.ui.MineFragment
import com.lansadex.module_home1.ui.ToolFragment
import com.lansadex.module_home1.ui.activity.MemorandumActivity
import com.lansadex.module_home1.ui.activity.WaitDoEventActivityActivity
import com.lansadex.module_permission_center.PersonalAdManagerActivity
import com.lansadex.module_permission_center.PrivacySettingActivity
import com.lansadex.module_setting.AboutUsActivity
import com.lansadex.module_setting.FeedbackActivity
import com.lansadex.module_tianxing_weather.ui.activity.AltitudeActivity
import com.lansadex.testing.useARouterWithThisApp
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomePagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * Passes only when the activity holds exactly one fragment of type T with a view: single()
     * fails on none or two, and requireView() fails on a missing view.
     */
    private inline fun <reified T : Fragment> page(): View =
        main.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()

    /** The first view under this one showing [text]. */
    private fun View.find(text: String): View? = when (this) {
        is TextView -> takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * Each call removes and returns the oldest start not yet read, so each click in the loops must
     * start exactly one activity or the pairs fall out of step.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Before
    fun routeFromThisApp() = useARouterWithThisApp()

    @Test
    fun homePageShows() {
        assertTrue(page<HomeFragment>().isShown)
        // find compares the whole text and ignores visibility, so only the isShown check above
        // shows the page is on screen.
        assertNotNull(page<HomeFragment>().find("记录心情，管理待办"))
    }

    @Test
    fun eachToolOpensItsPage() {
        listOf("海拔" to AltitudeActivity::class.java, "待办" to WaitDoEventActivityActivity::class.java,
            "日记" to MemorandumActivity::class.java).forEach { (word, cls) ->
            page<ToolFragment>().find(word)!!.performClick()
            assertEquals(cls.name, nextStarted().component!!.className)
        }
    }

    @Test
    fun settingsRows() {
        val mine = page<MineFragment>()
        val cached = File(app.cacheDir, "page.tmp").apply { writeText("x") }
        mine.find("清除缓存")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.window.decorView
        assertNotNull(screen.find("您确定要清除缓存吗?"))
        assertTrue(cached.exists())
        screen.find("确定")!!.performClick()
        // Checked without idling: the file must already be gone when the confirm click returns.
        assertFalse(cached.exists())
        // Moves looper time on by 1600 ms, which runs any task posted with a delay of up to that
        // long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertNotNull(screen.find("清理成功!"))

        listOf("关于我们" to AboutUsActivity::class.java, "意见反馈" to FeedbackActivity::class.java,
            "隐私设置" to PrivacySettingActivity::class.java, "个性化广告" to PersonalAdManagerActivity::class.java
        ).forEach { (row, cls) ->
            mine.find(row)!!.performClick()
            val started = nextStarted()
            assertEquals(cls.name, started.component!!.className)
            // Only the feedback screen must carry position 0; the -1 default tells a missing extra
            // apart from 0.
            if (cls == FeedbackActivity::class.java) assertEquals(0, started.getIntExtra("position", -1))
        }
    }
}

/*
 * Robolectric tests for the surname and idiom lookup screens against a stub server. Each test
 * checks that blank input is refused with a toast and that padded input reaches the detail
 * screen's intent trimmed. It also checks that the detail screen fills its views from the server's
 * reply.
 */
package com.galvivex.module_tianxing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.galvivex.module_tianxing.ui.origin.activity.IdiomAllusionActivity
import com.galvivex.module_tianxing.ui.origin.activity.IdiomAllusionDetailActivity
import com.galvivex.module_tianxing.ui.origin.activity.SurnameActivity
import com.galvivex.module_tianxing.ui.origin.activity.SurnameDetailActivity
import com.lansadex.testing.waitUntil
import com.tianapi.stub.TianApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OriginTest {
    @Before
    fun server() {
        // Started before each test so the detail screens' requests have a server to reach.
        TianApiServer.start()
    }

    @Test
    fun surnameLooksUpTheTrimmedInput() {
        val input = Robolectric.buildActivity(SurnameActivity::class.java).setup().get()
        val intent = submit(input, input.binding.etInput, input.binding.tvStart, "请先输入姓氏", "林")
        assertEquals("林", intent.getStringExtra(SurnameDetailActivity.XING))

        // The captured intent is replayed to build the detail screen just as the input screen
        // would have started it.
        val b = Robolectric.buildActivity(SurnameDetailActivity::class.java, intent).setup().get().binding
        // The content arrives asynchronously, so the test polls until it is filled before
        // asserting.
        waitUntil { b.tvContent.text.isNotEmpty() }
        assertEquals("林", b.tvXing.text.toString())
        // Only the start of the text is compared, so anything after it may vary.
        assertTrue(b.tvContent.text.startsWith("林姓：以山林为姓。"))
    }

    @Test
    fun idiomLooksUpTheTrimmedInput() {
        val input = Robolectric.buildActivity(IdiomAllusionActivity::class.java).setup().get()
        val intent = submit(input, input.binding.etInput, input.binding.tvStart, "请先输入成语", "画蛇添足")
        assertEquals("画蛇添足", intent.getStringExtra(IdiomAllusionDetailActivity.IDIOM_WORD))

        val b = Robolectric.buildActivity(IdiomAllusionDetailActivity::class.java, intent).setup().get().binding
        waitUntil { b.tvSource.text.isNotEmpty() }
        assertEquals("画蛇添足", b.tvIdiom.text.toString())
        assertEquals("先画好蛇的人又给蛇添脚，反而输了酒。", b.tvAllusion.text.toString())
        assertEquals("《战国策》", b.tvSource.text.toString())
    }

    /** A blank input only toasts; [word] in spaces starts the detail screen, whose intent is returned. */
    private fun submit(activity: Activity, input: EditText, start: View, toast: String, word: String): Intent {
        // Two spaces must count as blank, which shows the input is trimmed before the emptiness
        // check.
        input.setText("  ")
        start.performClick()
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        // nextStartedActivity also removes the entry it returns, so the later call sees only the
        // start from the valid input.
        assertNull(shadowOf(activity).nextStartedActivity)

        input.setText(" $word ")
        start.performClick()
        return shadowOf(activity).nextStartedActivity
    }
}

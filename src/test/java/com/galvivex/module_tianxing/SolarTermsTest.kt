/*
 * Tests the solar-terms list and detail screens. The list holds 24 terms, and tapping one starts
 * the detail screen with that term as its WORD extra. The detail screen shows the stub's data for
 * a known term. It toasts the service's error code for an unknown one, or -1 when the server
 * cannot be reached.
 */
package com.galvivex.module_tianxing

import android.content.Intent
import android.view.View.MeasureSpec
import android.widget.TextView
import com.galvivex.module_tianxing.ui.environment.activity.SolarTermDetailActivity
import com.galvivex.module_tianxing.ui.environment.activity.SolarTermsActivity
import com.lansadex.testing.waitUntil
import com.tianapi.stub.TianApiServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SolarTermsTest {
    @Before
    fun server() {
        TianApiServer.start()
    }

    @Test
    fun listHoldsTheTermsAndOpensTheTappedOne() {
        val activity = Robolectric.buildActivity(SolarTermsActivity::class.java).setup().get()
        val rv = activity.binding.rv
        // Rows exist only after a layout pass, so the list is measured and laid out at 1080 by
        // 3000 px before position 2 is looked up.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 3000)
        assertEquals(24, rv.adapter!!.itemCount)

        val row = rv.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("惊蛰", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SolarTermDetailActivity::class.java.name, started.component!!.className)
        assertEquals("惊蛰", started.getStringExtra(SolarTermDetailActivity.WORD))
    }

    @Test
    fun detailShowsTheTermOrTheServiceCode() {
        val b = open("立春").binding
        // The day text is waited on as the sign that the reply has been shown.
        waitUntil { b.tvDay.text.isNotEmpty() }
        assertEquals("立春", b.tvJieqi.text.toString())
        assertEquals("2月3-5日", b.tvDay.text.toString())
        assertEquals("东风吹柳梢。\n冰河化春水。\n", b.tvShiJu.text.toString())
        assertEquals("咬春，吃春饼。", b.tvXiShu.text.toString())

        // A word that is not a term gets code 250 from the stub, and the screen puts that code in
        // its toast.
        open("不是节气")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("获取数据失败：250", ShadowToast.getTextOfLatestToast())

        TianApiServer.stop()
        try {
            open("夏至")
            // The wait compares the exact text because the earlier 250 toast stays the latest
            // until the new one appears.
            waitUntil { ShadowToast.getTextOfLatestToast() == "获取数据失败：-1" }
        } finally {
            TianApiServer.start()
        }
    }

    /**
     * Each call builds a fresh detail activity with word as its WORD extra; the ones opened
     * earlier are left running.
     */
    private fun open(word: String) = Robolectric.buildActivity(
        SolarTermDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SolarTermDetailActivity::class.java)
            .putExtra(SolarTermDetailActivity.WORD, word)
    ).setup().get()
}

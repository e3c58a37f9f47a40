/*
 * Tests RequestAPIUtil's callback functions against the stub server. In the first test, two calls
 * run together on one activity's lifecycle scope and both deliver parsed content. In the second,
 * with the server stopped, every call reports -1 on the main thread instead of delivering.
 */
package com.galvivex.module_tianxing

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.galvivex.module_tianxing.bean.StarResult
import com.galvivex.module_tianxing.ui.origin.activity.IdiomAllusionActivity
import com.lansadex.testing.waitUntil
import com.tianapi.stub.TianApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestAPIUtilTest {
    @Before
    fun server() {
        TianApiServer.start()
    }

    /**
     * Requests are tied to the lifecycleScope of an activity that setup has moved to resumed.
     */
    private fun scope() = Robolectric.buildActivity(IdiomAllusionActivity::class.java).setup().get().lifecycleScope

    @Test
    fun typedAndPhraseCallsDeliverTheirContent() {
        val scope = scope()
        var star: StarResult? = null
        var words: List<String>? = null
        RequestAPIUtil.getStarBeans(scope, "白羊座", "today", { star = it }, { fail("star") })
        RequestAPIUtil.getTianGou(scope, 3, { words = it }, { fail("tiangou $it") })
        // Both calls are issued back to back and awaited together, so neither has to finish before
        // the other starts.
        waitUntil { star != null && words != null }
        assertEquals(listOf("综合运势", "爱情运势"), star!!.list.map { it.type })
        // A set of size 3 shows that the three phrases asked for came back distinct.
        assertEquals(3, words!!.toSet().size)
    }

    @Test
    fun unreachableServiceFailsWithMinusOneOnMain() {
        val scope = scope()
        val codes = mutableListOf<Int>()
        // A code reported off the main thread is dropped, which leaves the list short so the wait
        // below times out.
        val onMain: (Int) -> Unit = { if (Looper.myLooper() == Looper.getMainLooper()) codes += it }
        TianApiServer.stop()
        try {
            RequestAPIUtil.getTianGou(scope, 3, { fail("delivered") }, onMain)
            RequestAPIUtil.getJieQiBean(scope, "夏至", { fail("delivered") }, onMain)
            RequestAPIUtil.getSurnameBean(scope, "李", { fail("delivered") }, onMain)
            RequestAPIUtil.getIdiomAllusionBean(scope, "守株待兔", { fail("delivered") }, onMain)
            // The wait needs exactly four -1 codes, one for each call made.
            waitUntil { codes == listOf(-1, -1, -1, -1) }
        } finally {
            // Restarted in finally so a failure here still leaves the server up for the tests
            // after it.
            TianApiServer.start()
        }
    }
}

/*
 * Robolectric tests for lib_base. They cover the date helpers, a single-select binding adapter
 * driven through a real RecyclerView, the adapter's empty view, and the cache-size helper's
 * Result. JUnit builds a new instance for each test, so every test gets its own RowAdapter and
 * RecyclerView. rows() runs a layout pass so that the children show the adapter's latest data
 * before they are read.
 */
package com.lansadex.lib_base

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LibBaseTest {
    /**
     * Marks the selected row by adding * to its text, so each row's text alone shows whether it is
     * selected.
     */
    private class RowAdapter : BindingRvSelectAdapter<String, ViewBinding>() {
        /**
         * The binding's root is a bare TextView made for each row, so no layout resource is
         * needed.
         */
        override fun getItemBinding(parent: ViewGroup) = TextView(parent.context).let { ViewBinding { it } }

        /**
         * Selection is read by the row's current adapter position, so rebinding after a change
         * redraws the mark.
         */
        override fun onBind(holder: BaseBindingHolder<ViewBinding>, item: String) {
            (holder.itemView as TextView).text = if (isSelected(holder.bindingAdapterPosition)) "$item*" else item
        }
    }

    private val adapter = RowAdapter()
    private val rv = RecyclerView(ApplicationProvider.getApplicationContext()).also {
        it.layoutManager = LinearLayoutManager(it.context)
        // With no item animator, a changed row is rebound in the next layout pass instead of being
        // animated.
        it.itemAnimator = null
        it.adapter = adapter
    }

    private fun rows(): List<View> {
        // The list is exactly 500 by 500 px, and the tests expect every row to fit in it.
        val spec = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec)
        rv.layout(0, 0, 500, 500)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun texts() = rows().map { (it as TextView).text.toString() }

    @Test
    fun dateFormats() {
        // 4 March 2024 was a Monday. With milliseconds set to zero, the seconds-resolution text in
        // getLongTime round-trips exactly.
        val monday = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 4, 13, 5, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        assertEquals("2024-03-04", DateTimeUtils.toDate(monday))
        assertEquals("2024年3月4日", DateTimeUtils.toDateTime(monday, "yyyy年M月d日"))
        assertEquals("周一", DateTimeUtils.toWeekDay(monday))
        // Six days of 86,400,000 ms after Monday 13:05 is still Sunday even if a one-hour
        // daylight-saving shift falls in between.
        assertEquals("周日", DateTimeUtils.toWeekDay(monday + 6 * 86_400_000L))
        assertEquals(monday, TimeUtils.getLongTime("2024-03-04 13:05:00"))
    }

    @Test
    fun singleSelectionRedrawsOldAndNew() {
        var tapped = -1
        adapter.setOnClickListener2 { _, position -> tapped = position }
        // New data starts with position 0 selected.
        adapter.setNewData(listOf("a", "b", "c"))
        assertEquals(listOf("a*", "b", "c"), texts())
        // A tap both reports the position to the listener and moves the selection, redrawing the
        // old and new rows.
        rows()[2].performClick()
        assertEquals(2, tapped)
        assertEquals(listOf("a", "b", "c*"), texts())
        adapter.setSelectItem(1)
        assertEquals(listOf("a", "b*", "c"), texts())
    }

    @Test
    fun emptyViewWhileNoData() {
        // The empty view is a platform layout whose TextView has id text1, which marks it as the
        // only child.
        adapter.setEmptyView(android.R.layout.simple_list_item_1)
        assertEquals(android.R.id.text1, rows().single().id)
        adapter.setNewData(listOf("a", "b"))
        assertEquals(listOf("a*", "b"), texts())
        // Clearing the data brings the empty view back.
        adapter.setNewData(emptyList())
        assertEquals(android.R.id.text1, rows().single().id)
    }

    @Test
    fun cacheSizeIsAResult() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Cleared first so the size counts only the 1536-byte file written next.
        CacheDataManager.clearAllCache(app)
        File(app.cacheDir, "x").writeBytes(ByteArray(1536))
        // 1536 / 1024 = 1.5, shown with one decimal and KB; an empty cache gives 0.0KB.
        assertEquals("1.5KB", CacheDataManager.getTotalCacheSize(app).getOrThrow())
        CacheDataManager.clearAllCache(app)
        assertEquals("0.0KB", CacheDataManager.getTotalCacheSize(app).getOrThrow())
        // A context whose getCacheDir throws shows that the failure comes back inside the Result
        // rather than being thrown.
        val broken = object : ContextWrapper(app) {
            override fun getCacheDir(): File = throw IllegalStateException()
        }
        assertTrue(CacheDataManager.getTotalCacheSize(broken).isFailure)
    }
}

/*
 * Robolectric tests for the diary and to-do screens, run through the real UI and the shared Room
 * database. The helpers above the class do four things: run database work on HomeDatabase's own
 * dispatcher, drive the time picker and dialogs, read rows back from lists, and find calendar day
 * cells. Each test starts from empty tables. Screen writes run on the database's write scope, so
 * the tests use waitUntil to wait for the effects of a click.
 */
package com.lansadex.module_home1

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.contrarywind.view.WheelView
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home1.databinding.ItemEventBinding
import com.lansadex.module_home1.room.DiaryEntity
import com.lansadex.module_home1.room.EventEntity
import com.lansadex.module_home1.room.HomeDatabase
import com.lansadex.module_home1.ui.ReadDiaryFragment
import com.lansadex.module_home1.ui.WriteDiaryFragment
import com.lansadex.module_home1.ui.activity.AddEventActivity
import com.lansadex.module_home1.ui.activity.MemorandumActivity
import com.lansadex.module_home1.ui.activity.ReadMemorandumActivity
import com.lansadex.module_home1.ui.activity.WaitDoEventActivityActivity
import com.lansadex.testing.waitUntil
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowToast

/** Database work from a test, on the database's own thread (one database for the whole test run). */
fun <T> db(block: HomeDatabase.() -> T): T =
    runBlocking(HomeDatabase.dispatcher) { HomeDatabase.get(RuntimeEnvironment.getApplication()).block() }

/** Sets the wheels of the picker shown last over [activity] (year, month, day or hour, minute) and taps OK. */
fun pick(activity: Activity, vararg fields: Int) {
    // The content frame's last child is taken as the picker, which holds only while nothing has
    // been added on top of it.
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    val picker = content.getChildAt(content.childCount - 1)
    val wheels = picker.findViewWithTag<ViewGroup>("timepicker")
    // Each value is set straight on the wheel at the same index. Passing more fields than the
    // picker has wheels fails at the cast.
    fields.forEachIndexed { i, v -> (wheels.getChildAt(i) as WheelView).value = v }
    picker.findViewById<View>(R.id.tv_ok).performClick()
}

/** The rows' texts of the view with [id], as shown. */
fun RecyclerView.texts(id: Int): List<String> {
    // measure(0, 0) is an unspecified size, so the list sizes itself to its content. The fixed
    // 1000 by 2000 layout then creates the rows that fit.
    measure(0, 0); layout(0, 0, 1000, 2000)
    // Rows without a view of that id are skipped rather than counted as empty.
    return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** The view with [id] in a dialog shown over this activity, once it is there. */
fun Activity.inDialog(id: Int): View {
    // Searches the activity's own decor view, so it finds dialogs added into that hierarchy. It
    // waits because the dialog may appear after the click returns.
    waitUntil { window.decorView.findViewById<View>(id) != null }
    return window.decorView.findViewById(id)
}

/** The calendar's cell of day [d] of the month shown. */
fun View.dayCell(d: Int): View =
    ArrayList<View>().also { findViewsWithText(it, "$d", View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == "$d" }

@RunWith(RobolectricTestRunner::class)
class DiaryTodoTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The read runs on the database thread, so it sees every write the screens queued before it.
     */
    private fun byDate(date: String) = db { diaryDao().queryByDate(date) }

    /**
     * clearAllTables empties both tables before each test because the one database lives for the
     * whole run.
     */
    @Before
    fun clear() = db { clearAllTables() }

    @Test
    fun writeDiary() {
        val activity = Robolectric.buildActivity(MemorandumActivity::class.java).setup().get()
        activity.binding.ivXj.performClick()
        val write = activity.supportFragmentManager.fragments.filterIsInstance<WriteDiaryFragment>().single().binding
        // Missing fields are refused in order: the date first, then the content.
        write.tvCommit.performClick()
        assertEquals("请选择日期", toast())
        write.tvDate.performClick()
        pick(activity, 2024, 3, 5)
        assertEquals("2024年3月5日", write.tvDate.text.toString())
        write.tvCommit.performClick()
        assertEquals("请输入不能忘记的内容", toast())

        // Lays out the emoji list so that its third holder exists to be clicked.
        write.rvEmoImg.measure(0, 0); write.rvEmoImg.layout(0, 0, 1000, 1000)
        write.rvEmoImg.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        write.etContent.setText("  买菜 ")
        write.tvCommit.performClick()
        assertEquals("提交成功！", toast())
        // After a save, the pager moves to the read page at index 1.
        assertEquals(1, activity.binding.viewPager.currentItem)
        val read = activity.supportFragmentManager.fragments.filterIsInstance<ReadDiaryFragment>().single().binding
        waitUntil { read.rvMemorandum.texts(R.id.tv_content) == listOf("买菜") }
        val stored = byDate("2024年3月5日").single()
        // The image position is 2, the one tapped, and img2 is the emoji resource at that index.
        // The content is stored trimmed.
        assertEquals(DiaryEntity(stored.id, 2, Constant.emoImg[2], "买菜", "2024年3月5日"), stored)
    }

    @Test
    fun readDiaryByDay() {
        val now = Calendar.getInstance()
        // This follows the yyyy年M月d日 diary format, which has no zero padding.
        val month = "${now[Calendar.YEAR]}年${now[Calendar.MONTH] + 1}月"
        db {
            diaryDao().insert(DiaryEntity(null, 0, Constant.emoImg[0], "一号", "${month}1日"))
            diaryDao().insert(DiaryEntity(null, 0, Constant.emoImg[0], "二号", "${month}2日"))
        }
        val activity = Robolectric.buildActivity(MemorandumActivity::class.java).setup().get()
        val read = activity.supportFragmentManager.fragments.filterIsInstance<ReadDiaryFragment>().single().binding
        read.calendarView.dayCell(2).performClick()
        waitUntil { read.rvMemorandum.texts(R.id.tv_content) == listOf("二号") }
        val second = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 2) }
        // Maps Calendar's Sunday-first 1..7 to a Monday-first number. Monday (2) gives (2+5)%7+1 =
        // 1, and Sunday (1) gives (1+5)%7+1 = 7.
        assertEquals("WEEK${(second[Calendar.DAY_OF_WEEK] + 5) % 7 + 1}", read.tvWeek.text.toString())

        read.rvMemorandum.getChildAt(0).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ReadMemorandumActivity::class.java.name, intent.component!!.className)
        // The entry travels as Gson JSON under bean and must parse back equal to the stored row,
        // id included.
        assertEquals(byDate("${month}2日").single(), GsonUtils.fromJson(intent.getStringExtra("bean"), DiaryEntity::class.java))

        // The add button goes back to the write page at index 0.
        read.tvAddMemorandum.performClick()
        assertEquals(0, activity.binding.viewPager.currentItem)
    }

    @Test
    fun editAndDeleteDiary() {
        db { diaryDao().insert(DiaryEntity(null, 1, Constant.emoImg[1], "原文", "2024年3月5日")) }
        val stored = byDate("2024年3月5日").single()
        // Opens the read screen the way the list does, with the entity as JSON under bean.
        val open = { entity: DiaryEntity ->
            val intent = Intent(app, ReadMemorandumActivity::class.java).putExtra("bean", GsonUtils.toJson(entity))
            Robolectric.buildActivity(ReadMemorandumActivity::class.java, intent).setup().get()
        }
        val edit = open(stored)
        with(edit.binding) {
            assertEquals("原文", etContent.text.toString())
            etContent.setText("改过")
            tvDate.performClick()
            pick(edit, 2024, 3, 6)
            tvCommit.performClick()
        }
        assertEquals("保存成功！", toast())
        // The screen finishes right after saving. The write still completes because it runs on the
        // database's write scope.
        assertTrue(edit.isFinishing)
        waitUntil { byDate("2024年3月6日").isNotEmpty() }
        val edited = stored.copy(content = "改过", date = "2024年3月6日")
        // Joining both dates' rows shows that the old-dated row is gone and the edit kept its id,
        // so the save replaced the row rather than adding one.
        assertEquals(listOf(edited), byDate("2024年3月6日") + byDate("2024年3月5日"))

        val delete = open(edited)
        delete.binding.tvDelete.performClick()
        // Deleting asks for confirmation in a dialog, whose OK button is found once it has been
        // added.
        delete.inDialog(R.id.tv_ok).performClick()
        assertEquals("删除成功！", toast())
        waitUntil { byDate("2024年3月6日").isEmpty() }
    }

    /**
     * Returns day d of the current month at hour:00. Seconds and milliseconds keep the clock's
     * current values.
     */
    private fun day(d: Int, hour: Int = 0) =
        Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, d); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0) }.timeInMillis

    private fun event(title: String, start: Long, end: Long, tipType: Int, weekly: String = "", calendarId: Long = -1) =
        EventEntity(title = title, startTime = start, endTime = end, tipTime = -1, tipType = tipType,
            calendarId = calendarId, weeklyDates = weekly, monthlyDates = "", yearlyDates = "")

    @Test
    fun todoListByDay() {
        // Days 1, 8 and 15 of this month as yyyy-MM-dd, joined by commas the way the repeat query
        // expects.
        val weekly = listOf(1, 8, 15).joinToString(",") { DateTimeUtils.toDate(day(it)) }
        db {
            // A weekly event linked to system calendar event 7, so deleting it must also delete
            // that calendar event.
            eventDao().insert(event("周会", day(1, 9), day(15, 9), 2, weekly, calendarId = 7))
            // Runs from day 3 at 10:00 to day 5 at midnight. It is listed on day 5 because its end
            // is not before that day's start, but not on day 6.
            eventDao().insert(event("出差", day(3, 10), day(5), 0))
        }
        val activity = Robolectric.buildActivity(WaitDoEventActivityActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        // Taps day d and waits until the list shows exactly titles, in order; passing no titles
        // means an empty list.
        fun select(d: Int, vararg titles: String) {
            activity.binding.calendarView.dayCell(d).performClick()
            waitUntil { list.texts(R.id.tv_title) == titles.toList() }
        }
        // The year-month picker moves the calendar and lists the picked day.
        fun pickDay(y: Int, m: Int, d: Int, vararg titles: String) {
            activity.binding.llYearMonth.performClick()
            pick(activity, y, m, d)
            assertEquals("%d年%02d月".format(y, m), activity.binding.tvYearMonth.text.toString())
            // The calendar itself must show the picked year and month, not only the title above
            // it.
            assertTrue(ArrayList<View>().also { activity.binding.calendarView.findViewsWithText(it, "${y}年${m}月", 1) }.isNotEmpty())
            waitUntil { list.texts(R.id.tv_title) == titles.toList() }
        }
        pickDay(2024, 3, 8)
        val now = Calendar.getInstance()
        // Back in the current month, day 8 is one of the weekly dates.
        pickDay(now[Calendar.YEAR], now[Calendar.MONTH] + 1, 8, "周会")
        // Days 9 and 2 are neither weekly dates nor inside the trip. Days 3 and 5 are the trip's
        // ends, 6 is after it, and 15 is the last weekly date.
        select(9)
        select(8, "周会")
        select(2)
        select(3, "出差")
        select(6)
        select(5, "出差")
        select(15, "周会")

        val row = ItemEventBinding.bind(list.getChildAt(0))
        // A drag to the left from x 100 to 40 reveals the delete button.
        row.ll1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        row.ll1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40f, 10f, 0))
        assertEquals(View.VISIBLE, row.ivDelete.visibility)
        row.ivDelete.performClick()
        activity.inDialog(R.id.tv_ok).performClick()
        // An empty range leaves only the weekly branch able to match, so an empty result means the
        // event is gone.
        waitUntil { db { eventDao().queryByDay(DateTimeUtils.toDate(day(15)), 0, 0) }.isEmpty() }
        assertEquals(listOf("content://com.android.calendar/events/7"),
            shadowOf(app.contentResolver).deleteStatements.map { it.uri.toString() })
    }

    @Test
    fun addEvent() {
        val add = Robolectric.buildActivity(AddEventActivity::class.java).setup().get()
        with(add.binding) {
            // Each save attempt must show the given toast, and the checks come in order: title,
            // start, end, then end after start.
            val save = { toast: String -> tvSave.performClick(); assertEquals(toast, toast()) }
            save("请输入待办事项")
            etTitle.setText("体检")
            save("请选择开始时间")
            ll2.performClick()
            pick(add, 2024, 3, 4)
            save("请选择结束时间")
            ll3.performClick()
            // An end on the same date as the start is refused.
            pick(add, 2024, 3, 4)
            save("结束时间要大于开始时间才行哦！")
            ll3.performClick()
            pick(add, 2024, 3, 20)
            save("添加成功！！")
        }
        // A range from 0 to Long.MAX_VALUE covers any stored non-repeating event.
        waitUntil { db { eventDao().queryByDay("", 0, Long.MAX_VALUE) }.isNotEmpty() }
        val plain = db { eventDao().queryByDay("", 0, Long.MAX_VALUE) }.single()
        // With no reminder or repeat, tipTime and calendarId stay -1 and tipType is 0.
        assertEquals(listOf("体检", "2024-03-04", "2024-03-20", -1L, 0, -1L), with(plain) {
            listOf(title, DateTimeUtils.toDate(startTime), DateTimeUtils.toDate(endTime), tipTime, tipType, calendarId)
        })

        // With a reminder, repeating weekly, into the device's first calendar.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The Calendars query answers one row with id 3, which the screen takes as the calendar to
        // write into.
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI,
            RoboCursor().apply { setResults(arrayOf(arrayOf<Any>(3L))) })
        val remind = Robolectric.buildActivity(AddEventActivity::class.java).setup().get()
        with(remind.binding) {
            etTitle.setText("吃药")
            ll2.performClick()
            pick(remind, 2024, 3, 4)
            ll3.performClick()
            pick(remind, 2024, 3, 20)
            ll4.performClick()
            // The reminder picker takes only hour and minute, here 9:30.
            pick(remind, 9, 30)
            ll5.performClick()
            (remind.inDialog(R.id.wheel_view) as WheelView).currentItem = 2
            remind.inDialog(R.id.tv_ok).performClick()
            tvSave.performClick()
        }
        assertEquals("添加成功！！", toast())
        // With an empty range, 2024-03-11 can match only through the weekly list.
        waitUntil { db { eventDao().queryByDay("2024-03-11", 0, 0) }.isNotEmpty() }
        val stored = db { eventDao().queryByDay("2024-03-11", 0, 0) }.single()
        // Weekly dates step 7 days from the start through the end: 4, 11 and 18 March, since the
        // 25th is past the 20th. tipTime is the start date at 9:30.
        assertEquals(listOf(2, "2024-03-04,2024-03-11,2024-03-18", "2024-03-04 09:30"),
            listOf(stored.tipType, stored.weeklyDates, DateTimeUtils.toDateTime(stored.tipTime, "yyyy-MM-dd HH:mm")))
        // The event goes into calendar 3 and its id, the reminder's event_id, is stored.
        val (event, reminder) = shadowOf(app.contentResolver).insertStatements.map { it.contentValues }
        // rrule is compared only up to its first ';', so anything after it is not checked.
        assertEquals(listOf("吃药", 3L, "FREQ=WEEKLY"),
            listOf(event.getAsString("title"), event.getAsLong("calendar_id"), event.getAsString("rrule").substringBefore(";")))
        // The reminder refers to the stored calendarId, and the event starts at the reminder time.
        assertEquals(listOf(stored.calendarId, stored.tipTime), listOf(reminder.getAsLong("event_id"), event.getAsLong("dtstart")))
    }
}

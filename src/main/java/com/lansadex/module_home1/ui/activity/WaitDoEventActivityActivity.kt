/*
 * Shows a calendar of to-do events with a list of the events for the selected day, and lets the
 * user jump to a date, add an event or delete one. initView builds the list, which first loads
 * today's events through updateAdapter, then registers a calendar listener that calls
 * updateAdapter again for each selected day. The year-month picker updates the heading and scrolls
 * the calendar view to the picked day. Deleting an event removes its system calendar entry by
 * calendarId, then deletes the record through model and redraws the calendar. An information-flow
 * ad is loaded in initView and destroyed in onDestroy.
 */
package com.lansadex.module_home1.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_home1.Constant
import com.lansadex.module_home1.R
import com.lansadex.module_home1.databinding.ActivityWaitDoEventActivityBinding
import com.lansadex.module_home1.databinding.DialogSelectionDeleteBinding
import com.lansadex.module_home1.databinding.ItemEventBinding
import com.lansadex.module_home1.model.EventVM
import com.lansadex.module_home1.room.EventEntity
import com.example.module_meiridaka.widget.CalendarUtils
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 待办事项界面
 */
class WaitDoEventActivityActivity: BaseActivity<EventVM, ActivityWaitDoEventActivityBinding>(ActivityWaitDoEventActivityBinding::inflate, EventVM::class.java) {

    /**
     * Moment of construction; it is the picker's initial date and the base year for startDate and
     * endDate.
     */
    private val thisDate: Calendar = Calendar.getInstance()
    private val startDate: Calendar = Calendar.getInstance().apply {
        // The picker's earliest date is 1 January, ten years before the current year.
        set(thisDate[Calendar.YEAR] - 10, Calendar.JANUARY, 1)
    }
    private val endDate: Calendar = Calendar.getInstance().apply {
        // The latest pickable date is 31 December, fifty years after the current year.
        set(thisDate[Calendar.YEAR] + 50, Calendar.DECEMBER, 31)
    }

    /**
     * Lazy, so the layout callback below can refer to timePicker itself; the picker is built on
     * the first show(). The select callback receives the picked Date, writes it as the year-month
     * heading and scrolls the calendar to that day.
     */
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(
            this
        ) { date, _ ->
            binding.tvYearMonth.text =
                DateTimeUtils.toDateTime(date.time, "yyyy年MM月")
            // Expects toDate to give three dash-separated numeric parts (year, month, day),
            // destructured in that order; the month comes from the formatted text, so it is the
            // human 1-based month passed straight to scrollToCalendar.
            val (year, month, day) = DateTimeUtils.toDate(date.time)
                .split("-")
                .map { it.toInt() }
            binding.calendarView.scrollToCalendar(
                year,
                month,
                day
            )
        }.setLayoutRes(R.layout.dialog_choose_date) { view ->
            view.findViewById<TextView>(R.id.tv_ok)
                .setOnClickListener {
                    // The picker is dismissed first, then returnData hands the wheels' current
                    // selection to the select callback above; the arrow's selected state is
                    // cleared as on cancel.
                    timePicker.dismiss()
                    timePicker.returnData()
                    binding.ivYearMonth.isSelected = false
                }
            view.findViewById<TextView>(R.id.tv_cancel)
                .setOnClickListener {
                    // Cancel closes without calling returnData, so the heading and calendar keep
                    // their previous day.
                    timePicker.dismiss()
                    binding.ivYearMonth.isSelected = false
                }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(thisDate)
            .setOutSideCancelable(false)
            .setContentTextSize(16)
            .isCenterLabel(false)
            .setTextColorCenter(Color.parseColor("#000000"))
            .setBgColor(Color.parseColor("#00000000"))
            .setLineSpacingMultiplier(3f)
            .setGravity(Gravity.CENTER)
            .isDialog(false)
            .isCyclic(true)
            .build()
    }


    private val eventAdapter by lazy {
        AdapterUtils.createRvAdapter<EventEntity>(R.layout.item_event) { itemView, item, position ->
            ItemEventBinding.bind(itemView).apply {
                // Background image cycles by row position; with three images, position 4 would use
                // index 1.
                ivRect.setImageResource(Constant.rectImg[position % Constant.rectImg.size])
                tvTitle.text = item.title
                // A tipTime of -1 marks an event with no reminder, shown as "无".
                if (item.tipTime == -1L) {
                    tvTime.text = "无"
                } else {
                    // Formats as date and time joined by "/" and keeps only the part after it, the
                    // HH:mm time.
                    tvTime.text = DateTimeUtils.toDateTime(
                        item.tipTime, "yyyy-MM-dd/HH:mm"
                    ).split("/")[1]
                }

                ivDelete.setOnClickListener {
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_selection_delete) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val dialogBinding = DialogSelectionDeleteBinding.bind(v)
                            val dialogHolder = DialogUtils.DialogHolder { dialog.dismiss() }
                            dialogBinding.tvCancel.setOnClickListener {
                                dialogHolder.dismiss()
                            }
                            dialogBinding.tvOk.setOnClickListener {
                                // Runs in lifecycleScope, so the work stops if the activity is
                                // destroyed; the dialog is dismissed right after launch while the
                                // coroutine continues. The calendar entry is removed before the
                                // stored event, and the loading indicator stays up for one second
                                // after the toast before the calendar view is redrawn.
                                lifecycleScope.launch {
                                    showLoading()
                                    CalendarUtils.deleteEventFromCalendar(this@WaitDoEventActivityActivity, item.calendarId)
                                    model?.deleteEvent(item)
                                    showToast("删除成功！")
                                    delay(1000L)
                                    binding.calendarView.invalidate()
                                    stopLoading()
                                }
                                dialogHolder.dismiss()
                            }
                        }
                    })
                        .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
                        .setCancelable(false)
                        .setMaskColor(Color.parseColor("#77000000"))
                }

                // 左滑超过 50 像素显示删除按钮，右滑超过 50 像素隐藏删除按钮
                var downX = 0f
                var showDelete = false // 最初状态为未显示删除按钮
                // downX and showDelete are fresh for each bind call and captured by this listener.
                // Returning true consumes every event, so the row receives the whole gesture.
                // Example: a press at x=200 moving to x=140 gives 60 > 50 and shows the delete
                // icon; moving back past x=250 gives 50 < 60 and hides it again.
                ll1.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = event.x
                            LogUtils.d("test==ACTION_DOWN", event.x)
                        }

                        MotionEvent.ACTION_MOVE -> {
                            if (!showDelete) {
                                LogUtils.d("test==", downX, event.x, downX - event.x)
                            }
                            if (downX - event.x > 50 && !showDelete) {
                                ivDelete.show()
                                showDelete = true
                            }
                            if (event.x - downX > 50 && showDelete) {
                                ivDelete.hide()
                                showDelete = false
                            }
                        }
                    }
                    true
                }
            }
        }
    }

    /**
     * The adapter is set up before the calendar listener, so the list already shows today's events
     * when any selection arrives.
     */
    override fun initView() {
        setRootStatusBarPadding()
        initAdapter()

        binding.tvYearMonth.text = DateTimeUtils.toDateTime(
            System.currentTimeMillis(),
            "yyyy年MM月"
        )
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                // Assumes the library never passes null here; the selected day's timeInMillis
                // drives the list reload.
                updateAdapter(calendar!!.timeInMillis)
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }
        })

        binding.ivBack.setOnClickListener { finish() }
        binding.ivAdd.setOnClickListener { goActivity(AddEventActivity::class.java) }
        binding.llYearMonth.setOnClickListener {
            // Marks the arrow selected while the picker is open; both picker buttons clear it.
            timePicker.show()
            binding.ivYearMonth.isSelected = true
        }

        // 加载信息流广告
        loadInformationFlowAd(this, binding.ad)
    }

    /**
     * Releases the ad loaded in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    private fun initAdapter() {
        // The empty layout is shown whenever the day has no events.
        eventAdapter.setEmptyView(R.layout.empty_event)
        binding.recyclerView.adapter = eventAdapter
        updateAdapter(System.currentTimeMillis())
    }

    /**
     * Passes both the millis and the formatted day string to the query; its callback replaces the
     * whole list with the result.
     */
    private fun updateAdapter(timeMillis: Long) {
        val time = DateTimeUtils.toDate(timeMillis)
        model?.queryAllEventByDay(timeMillis, time) {
            eventAdapter.setNewData(it)
        }
    }
}

/*
 * Screen for creating a to-do event: the user picks start and end dates with one shared date
 * picker, and can add a reminder clock time and a repeat type before saving. The save handler
 * checks the inputs first. When a reminder is set, it adds a calendar event inside the permission
 * block and then calls insertEvent with the returned event id. insertEvent expands the date range
 * into weekly, monthly or yearly date lists, depending on the tip type code, and builds an
 * EventEntity for the view model before closing the screen. startTime and endTime are shared by
 * the picker callback, the save check and insertEvent.
 */
package com.lansadex.module_home1.ui.activity

import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.TimeUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_home1.Constant
import com.lansadex.module_home1.R
import com.lansadex.module_home1.databinding.ActivityAddEventBinding
import com.lansadex.module_home1.databinding.PickerTipTypeBinding
import com.lansadex.module_home1.model.EventVM
import com.lansadex.module_home1.room.EventEntity
import com.example.module_meiridaka.widget.CalendarRepeatType
import com.example.module_meiridaka.widget.CalendarUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

import java.util.Calendar

class AddEventActivity :
    BaseActivity<EventVM, ActivityAddEventBinding>(ActivityAddEventBinding::inflate,EventVM::class.java) {

    /**
     * Epoch milliseconds of the chosen start and end dates. They stay -1 until the picker callback
     * sets them.
     */
    private var startTime = -1L
    private var endTime = -1L

    /**
     * Tells the shared timePicker callback which field a confirmed date goes to. The ll2 and ll3
     * click handlers set it just before showing the picker.
     */
    private var isStartTimeSelect = true

    /**
     * The moment of creation, used as the initial date of both pickers and as the anchor for their
     * range limits.
     */
    private val thisDate: Calendar = Calendar.getInstance()

    /**
     * The picker range runs from January 1 ten years back to December 31 fifty years ahead.
     */
    private val startDate: Calendar = Calendar.getInstance().apply {
        set(thisDate[Calendar.YEAR] - 10, Calendar.JANUARY, 1)
    }
    private val endDate: Calendar = Calendar.getInstance().apply {
        set(thisDate[Calendar.YEAR] + 50, Calendar.DECEMBER, 31)
    }

    private val timePicker: TimePickerView by lazy {
        // The selection callback runs only when returnData is called from the custom OK button. It
        // writes the millis into startTime or endTime and the formatted date into the matching
        // label.
        TimePickerBuilder(this) { date, v ->
            if (isStartTimeSelect){
                startTime = date.time
                binding.tvStartTime.text = DateTimeUtils.toDate(startTime)
            }else{
                endTime = date.time
                binding.tvEndTime.text = DateTimeUtils.toDate(endTime)
            }
        }.setLayoutRes(R.layout.dialog_choose_date) {
            // Dismissing first and then calling returnData pushes the wheel selection into the
            // callback above. Cancel only dismisses, so the previous value stays.
            it.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                timePicker.dismiss()
                timePicker.returnData()
            }
            it.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                timePicker.dismiss()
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

    /**
     * Picks only hour and minute for the reminder. Its range starts at the current moment rather
     * than ten years back.
     */
    private val tipTimePicker: TimePickerView by lazy {
        // Formats as "yyyy-MM-dd/HH:mm" and keeps the part after the slash, so the label holds
        // just a clock time such as 08:30, which the save handler later appends to the start date.
        TimePickerBuilder(this) { date, v ->
            binding.tvTip.text = DateTimeUtils.toDateTime(date.time, "yyyy-MM-dd/HH:mm").split("/")[1]
        }.setLayoutRes(R.layout.dialog_choose_date1) {
            it.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                tipTimePicker.dismiss()
                tipTimePicker.returnData()
            }
            it.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                tipTimePicker.dismiss()
            }
            // Sets the label to the "无" marker, which ll5 and the save handler treat as no
            // reminder.
            it.findViewById<TextView>(R.id.tv_no_tip).setOnClickListener {
                tipTimePicker.dismiss()
                binding.tvTip.text = "无"
            }
        }.setType(booleanArrayOf(false, false, false, true, true, false))
            .setRangDate(thisDate, endDate)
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

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView() {
        setRootStatusBarPadding()

        binding.ll2.setOnClickListener {
            isStartTimeSelect = true
            timePicker.show()
        }
        binding.ll3.setOnClickListener {
            isStartTimeSelect = false
            timePicker.show()
        }
        binding.ll4.setOnClickListener {
            tipTimePicker.show()
        }
        // A repeat type can only be chosen after a reminder time exists.
        binding.ll5.setOnClickListener {
            if (binding.tvTip.text == "无"){
                showToast("请先设置提醒")
                return@setOnClickListener
            }
            BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.picker_tip_type) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                    PickerTipTypeBinding.bind(v).apply {
                        // Wheel entries are the keys of Constant.tipType in map order. The chosen
                        // key text is looked up in that map again on save to get the numeric code.
                        val tipTypeList = Constant.tipType.keys.toMutableList()
                        wheelView.adapter = ArrayWheelAdapter(tipTypeList)
                        wheelView.setCyclic(false)
                        // index starts at 0 to match currentItem, so confirming without scrolling
                        // picks the first key.
                        var index = 0
                        wheelView.currentItem = 0
                        wheelView.setOnItemSelectedListener {
                            index = it
                        }

                        tvOk.setOnClickListener {
                            binding.tvTipType.text = tipTypeList[index]
                            holder.dismiss()
                        }
                        tvCancel.setOnClickListener {
                            holder.dismiss()
                        }
                    }
                }
            }).setCancelable(true)
        }
        // Checks run in order and stop at the first failure. startTime >= endTime also rejects
        // equal values, so the end must be strictly later than the start.
        binding.tvSave.setOnClickListener {
            if (binding.etTitle.text.isBlank()){
                showToast("请输入待办事项")
                return@setOnClickListener
            }
            if (binding.tvStartTime.text.isBlank()){
                showToast("请选择开始时间")
                return@setOnClickListener
            }
            if (binding.tvEndTime.text.isBlank()){
                showToast("请选择结束时间")
                return@setOnClickListener
            }
            if (startTime >= endTime ){
                showToast("结束时间要大于开始时间才行哦！")
                return@setOnClickListener
            }
            // With no reminder, tipTime -1, tipType 0 and calendar id -1 are stored, and no
            // permission or calendar call is made.
            if (binding.tvTip.text == "无"){
                insertEvent(-1,0,-1)
            }else{
                // The reminder millis come from joining the start date label, a space, the HH:mm
                // label and ":00", giving text like "<start date> 08:30:00" for
                // TimeUtils.getLongTime.
                val tipDate = TimeUtils.getLongTime("${binding.tvStartTime.text} ${binding.tvTip.text}:00")

                // Adding the calendar event and saving both happen only inside the block passed to
                // doOnHasCalendarPermission.
                PermissionUtils.doOnHasCalendarPermission(this){
                    CalendarUtils.addEventToCalendar(
                        context = this,
                        title = binding.etTitle.text.trim().toString(),
                        content = "之后将不再提醒",
                        startTime = tipDate,
                        endTime = endTime,
                        hours = 0,
                        repeat = when(binding.tvTipType.text.toString()){
                            "每周" -> CalendarRepeatType.Weekly
                            "每年" -> CalendarRepeatType.Yearly
                            "每月" -> CalendarRepeatType.Monthly
                            "每日" -> CalendarRepeatType.Daily
                            else -> CalendarRepeatType.None
                        }){
                        // A null or -1 calendar id only triggers a warning toast. The event is
                        // still saved, with -1 as its calendar id.
                        if (it == null || it == -1L){
                            showToast("提醒功能失效,自己别忘记打卡哦！")
                        }
                        // The text in tvTipType must be a key of Constant.tipType for the !!
                        // lookup to yield the stored code.
                        insertEvent(tipDate,Constant.tipType[binding.tvTipType.text.toString()]!!,it?:-1L)
                    }
                }
            }
        }
        loadInformationFlowAd(this,binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the information-flow ad loaded at the end of initView.
        destroyInformationFlowAd(this)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun insertEvent(tipTime: Long, tipType: Int,eventId: Long){
        // 定义变量来存储日期字符串
        var weeklyDatesString = ""
        var monthlyDatesString = ""
        var yearlyDatesString = ""

        // Codes 2, 3 and 4 fill the weekly, monthly and yearly lists. Any other code, including 0
        // for no reminder, leaves all three as empty strings.
        when (tipType) {
            2 -> {
                // 每周提醒
                weeklyDatesString = getWeeklyDates(startTime,endTime).joinToString(",")
            }
            3 -> {
                // 每月提醒
                monthlyDatesString = getMonthlyDates(startTime,endTime).joinToString(",")
            }
            4 -> {
                // 每年提醒
                yearlyDatesString = getYearlyDates(startTime,endTime).joinToString(",")
            }
            else -> {
                // 其他类型不记录日期
            }
        }
        val data = EventEntity(
            title = binding.etTitle.text.trim().toString(),
            startTime = startTime,
            endTime = endTime,
            tipTime = tipTime,
            tipType = tipType,
            calendarId = eventId,
            weeklyDates = weeklyDatesString,
            monthlyDates = monthlyDatesString,
            yearlyDates = yearlyDatesString
        )
        // The ?. call skips the insert when model is null. The toast and finish run either way.
        model?.insertEvent(data)
        Toast.makeText(this,"添加成功！！",Toast.LENGTH_SHORT).show()
        finish()
    }

    // 计算每周的具体日期
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getWeeklyDates(startDate: Long, endDate: Long): List<String> {
        // Both bounds are inclusive. A start and end 21 days apart give four dates, at day 0, 7,
        // 14 and 21.
        val dates = mutableListOf<String>()
        val calendarStart = Calendar.getInstance().apply { timeInMillis = startDate }
        val calendarEnd = Calendar.getInstance().apply { timeInMillis = endDate }
        // If the start is after the end, the loop never runs, and the empty list joins to an empty
        // string.
        while (calendarStart.timeInMillis <= calendarEnd.timeInMillis) {
            dates.add(DateTimeUtils.toDate(calendarStart.timeInMillis))
            calendarStart.add(Calendar.WEEK_OF_YEAR, 1)
        }
        return dates
    }

    // 计算每月的具体日期
    private fun getMonthlyDates(startDate: Long, endDate: Long): List<String> {
        val dates = mutableListOf<String>()
        val calendarStart = Calendar.getInstance().apply { timeInMillis = startDate }
        val calendarEnd = Calendar.getInstance().apply { timeInMillis = endDate }
        while (calendarStart.timeInMillis <= calendarEnd.timeInMillis) {
            dates.add(DateTimeUtils.toDate(calendarStart.timeInMillis))
            // Calendar.add clamps to the last day of a shorter month, and later steps continue
            // from the clamped day. A start on the 31st gives the 31st, then the 30th of a 30-day
            // month, then the 30th again.
            calendarStart.add(Calendar.MONTH, 1)
        }
        return dates
    }


    // 计算每年的具体日期
    private fun getYearlyDates(startDate: Long, endDate: Long): List<String> {
        val dates = mutableListOf<String>()
        val calendarStart = Calendar.getInstance().apply { timeInMillis = startDate }
        val calendarEnd = Calendar.getInstance().apply { timeInMillis = endDate }
        while (calendarStart.timeInMillis <= calendarEnd.timeInMillis) {
            dates.add(DateTimeUtils.toDate(calendarStart.timeInMillis))
            // A start on February 29 becomes February 28 in the next year, and later steps stay on
            // the 28th.
            calendarStart.add(Calendar.YEAR, 1)
        }
        return dates
    }
}

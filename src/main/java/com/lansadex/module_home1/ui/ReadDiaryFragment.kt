/*
 * Shows the diary entries saved for one day under a calendar, and lets the user change that day by
 * tapping a date or by calling scrollToByDate from outside. Each path turns the timestamp into a
 * "yyyy年M月d日" string, asks DiaryVM for that day's entries and hands them to the adapter. It also
 * fills the "WEEK n" label from the weekday. An outside listener must be set before the add button
 * is tapped. A feed ad is loaded into the ad container and released in onDestroy.
 */
package com.lansadex.module_home1.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home1.R
import com.lansadex.module_home1.databinding.FragmentLsBinding
import com.lansadex.module_home1.databinding.ItemMemorandumBinding
import com.lansadex.module_home1.model.DiaryVM
import com.lansadex.module_home1.room.DiaryEntity
import com.lansadex.module_home1.ui.activity.ReadMemorandumActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class ReadDiaryFragment : BaseFragment<DiaryVM, FragmentLsBinding>(FragmentLsBinding::inflate, DiaryVM::class.java) {
    /**
     * Lateinit, so setAddMemorandumListener must run before the add button is tapped, or the tap
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var addMemorandumListener: AddMemorandumListener

    companion object {
        /**
         * Monday-first weekday labels; the label number is the index plus one, so "周三" gives
         * "WEEK3" and a name not in the list gives "WEEK0".
         */
        val WEEK = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }

    override fun initView() {
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // The calendar is force-unwrapped, so a null selection throws here.
                getMemorandumByDate(DateTimeUtils.toDateTime(calendar!!.timeInMillis, "yyyy年M月d日"))
                binding.tvWeek.text = "WEEK${WEEK.indexOf(DateTimeUtils.toWeekDay(calendar.timeInMillis)) + 1}"
            }
        })
        binding.tvAddMemorandum.setOnClickListener {
            addMemorandumListener.addMemorandum()
        }
        val currentTimeMillis = System.currentTimeMillis()
        initAdapter()
        // Loads today's entries on first display, using the same date pattern as the select and
        // scroll paths so that every query key has one form.
        getMemorandumByDate(DateTimeUtils.toDateTime(currentTimeMillis, "yyyy年M月d日"))
        binding.tvWeek.text = "WEEK${WEEK.indexOf(DateTimeUtils.toWeekDay(currentTimeMillis)) + 1}"
        loadInformationFlowAd(activity = this, container = binding.ad)

    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }


    /**
     * Built on first access, which is initAdapter, so it exists before any query result reaches
     * setNewData.
     */
    private val memorandumAdapter by lazy {
        object : BindingRvAdapter<DiaryEntity, ItemMemorandumBinding>() {
            override fun getItemBinding(parent: ViewGroup): ItemMemorandumBinding {
                return ItemMemorandumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            override fun onBind(holder: BaseBindingHolder<ItemMemorandumBinding>, item: DiaryEntity) {
                holder.binding.ivEmo.setImageResource(item.img2)
                holder.binding.tvContent.text = item.content
                holder.itemView.setOnClickListener {
                    goActivity(ReadMemorandumActivity::class.java) {
                        // The whole entry goes to the detail screen as a JSON string under the
                        // "bean" extra.
                        putExtra("bean", GsonUtils.toJson(item))
                    }
                }
            }
        }
    }


    private fun initAdapter() {
        // Shown in place of the list whenever a day has no entries.
        memorandumAdapter.setEmptyView(R.layout.empty_memorandum)
        binding.rvMemorandum.adapter = memorandumAdapter
    }

    private fun getMemorandumByDate(date: String) {
        // If model is null, no query runs and the list keeps its previous day's entries.
        model?.queryDiaryByDate(date) {
            LogUtils.d("test==", it, R.mipmap.emo_10, R.mipmap.tool_btn_1)
            memorandumAdapter.setNewData(it)
            // Forces the calendar to redraw once the new day's data has arrived.
            binding.calendarView.invalidate()
        }
    }


    fun scrollToByDate(date: Long) {
        // Expects toDate to give three numeric parts split by "-", read as year, month and day;
        // other output throws on toInt or on indexing.
        val list = DateTimeUtils.toDate(date).split("-").map { it.toInt() }
        binding.calendarView.scrollToCalendar(list[0], list[1], list[2], false)
        binding.tvWeek.text = "WEEK${WEEK.indexOf(DateTimeUtils.toWeekDay(date)) + 1}"
        getMemorandumByDate(DateTimeUtils.toDateTime(date, "yyyy年M月d日"))
    }


    fun setAddMemorandumListener(addMemorandumListener: AddMemorandumListener) {
        this.addMemorandumListener = addMemorandumListener
    }

    fun interface AddMemorandumListener {
        fun addMemorandum()
    }
}

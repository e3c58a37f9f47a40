/*
 * Collects one diary entry: the user taps an emotion image in a grid, picks a date from a
 * year/month/day wheel dialog and types text, then submit stores a DiaryEntity through DiaryVM.
 * Clicks on the emotion adapter keep emoImgSelectedPosition current, and the picker's callback
 * fills dateLong and the date label. Submit checks the label and the text, inserts, passes
 * dateLong to the CommitListener, then resets the form. setCommitListener must be called before
 * the first submit.
 */
package com.lansadex.module_home1.ui

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home1.Constant
import com.lansadex.module_home1.R
import com.lansadex.module_home1.databinding.FragmentXjBinding
import com.lansadex.module_home1.databinding.ItemEmoSelectionBinding
import com.lansadex.module_home1.model.DiaryVM
import com.lansadex.module_home1.room.DiaryEntity
import com.lansadex.module_home1.widget.GridSpacingItemDecoration
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.util.Calendar

class WriteDiaryFragment : BaseFragment<DiaryVM, FragmentXjBinding>(
    FragmentXjBinding::inflate,
    DiaryVM::class.java
) {

    /**
     * Index into both Constant.emoSelectImg (grid images) and Constant.emoImg (stored image), so
     * emoImg needs at least as many entries; it starts at 0 to match setSelectItem(0).
     */
    private var emoImgSelectedPosition = 0
    private val emoImgAdapter by lazy {
        object : BindingRvSelectAdapter<Int, ItemEmoSelectionBinding>() {
            override fun onBind(holder: BaseBindingHolder<ItemEmoSelectionBinding>, item: Int) {
                with(holder.binding) {
                    ivEmo.setImageResource(item)
                    // Only the adapter's selected position shows the stroke border, so at most one
                    // item is outlined.
                    if (isSelected(holder.bindingAdapterPosition)) {
                        llStroke.show()
                    } else {
                        llStroke.hide()
                    }
                }
            }

            // Inflates the item binding through its generated static inflate method
            override fun getItemBinding(parent: ViewGroup): ItemEmoSelectionBinding =
                ItemEmoSelectionBinding::class.java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemEmoSelectionBinding
        }
    }

    /**
     * Epoch milliseconds of the last picked date, set only in the picker callback and handed to
     * CommitListener.commit; it stays 0 until a date is picked.
     */
    private var dateLong = 0L
    private val thisDate: Calendar = Calendar.getInstance()
    /**
     * With current year Y the wheels span January 1 of Y-50 to December 31 of Y+50; set() changes
     * only the date fields, not the time of day.
     */
    private val endDate: Calendar = Calendar.getInstance().apply {
        set(thisDate[Calendar.YEAR] + 50, Calendar.DECEMBER, 31)
    }
    private val startDate: Calendar = Calendar.getInstance().apply {
        set(thisDate[Calendar.YEAR] - 50, Calendar.JANUARY, 1)
    }
    /**
     * Built lazily so requireContext() runs on first show; the button handlers refer to timePicker
     * itself, which works because they only run after the initializer has finished.
     */
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(requireContext(), OnTimeSelectListener { date, _ ->
            dateLong = date.time
            binding.tvDate.text = DateTimeUtils.toDateTime(date.time, "yyyy年M月d日")
        })
            .setLayoutRes(R.layout.dialog_choose_date) {
                // returnData() reads the wheels and calls the OnTimeSelectListener, which updates
                // dateLong and tvDate.
                it.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                    timePicker.dismiss()
                    timePicker.returnData()
                }
                it.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    timePicker.dismiss()
                }
            }
            .setType(booleanArrayOf(true,true,true,false,false,false))
            .setRangDate(startDate,endDate)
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
     * Read on every successful submit, so an unset listener throws
     * UninitializedPropertyAccessException there.
     */
    private lateinit var commitListener: CommitListener

    override fun initView() {
        initEmoImgAdapter()
        binding.tvDate.setOnClickListener {
            timePicker.show()
        }
        binding.tvCommit.setOnClickListener {
            // Validation checks the label text, not dateLong; the label is filled by the picker
            // and cleared by clearInfo.
            if (binding.tvDate.text.isBlank()) {
                showToast("请选择日期")
                return@setOnClickListener
            }
            if (binding.etContent.text.isBlank()) {
                showToast("请输入不能忘记的内容")
                return@setOnClickListener
            }
            // Fields in order: null id, emotion index, mapped image from Constant.emoImg, trimmed
            // content and the formatted date label.
            model?.insertDiary(
                DiaryEntity(
                    null,
                    emoImgSelectedPosition,
                    Constant.emoImg[emoImgSelectedPosition],
                    binding.etContent.text.trim().toString(),
                    binding.tvDate.text.toString()
                )
            )
            showToast("提交成功！")
            // Runs after the insert call, so the listener gets the date of the entry just stored.
            commitListener.commit(dateLong)
            clearInfo()
        }
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the information-flow ad that initView loaded into binding.ad.
        destroyInformationFlowAd()
    }

    fun setCommitListener(commitListener: CommitListener) {
        this.commitListener = commitListener
    }

    private fun initEmoImgAdapter() {
        binding.rvEmoImg.adapter = emoImgAdapter
        emoImgAdapter.setNewData(Constant.emoSelectImg)
        binding.rvEmoImg.addItemDecoration(
            GridSpacingItemDecoration(
                5,
                40,
                false
            )
        )
        // Only the fragment's copy of the index is updated here; the adapter tracks its own
        // selection.
        emoImgAdapter.setOnClickListener2 { _, position ->
            emoImgSelectedPosition = position
        }
        emoImgAdapter.setSelectItem(0)
    }

    private fun clearInfo() {
        // Grid selection and stored index are reset together so the outlined image and the saved
        // one agree.
        emoImgAdapter.setSelectItem(0)
        emoImgSelectedPosition = 0
        binding.tvDate.text = ""
        binding.etContent.setText("")
    }

    /**
     * A fun interface, so callers can pass a lambda receiving the picked date in milliseconds.
     */
    fun interface CommitListener{
        fun commit(date:Long)
    }
}

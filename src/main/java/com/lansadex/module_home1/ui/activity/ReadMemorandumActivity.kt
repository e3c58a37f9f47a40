/*
 * Shows a saved diary entry for reading and editing. The entry arrives as a JSON string in the
 * intent extra and is parsed into a DiaryEntity, which fills the text field, the date label and
 * the mood-icon grid. The date picker writes the chosen day back into the label, and a tap on the
 * icon grid records its position in emoImgSelectedPosition. Saving builds a new DiaryEntity from
 * those views, keeps the loaded id and passes it to the view model's insertDiary. Deleting asks
 * for confirmation first and then passes the parsed entity to deleteDiary; both save and delete
 * close the screen.
 */
package com.lansadex.module_home1.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.GsonUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_home1.Constant
import com.lansadex.module_home1.R
import com.lansadex.module_home1.databinding.ActivityReadMemorandumBinding
import com.lansadex.module_home1.databinding.DialogSelectionDeleteBinding
import com.lansadex.module_home1.databinding.ItemEmoSelectionBinding
import com.lansadex.module_home1.model.DiaryVM
import com.lansadex.module_home1.room.DiaryEntity
import com.lansadex.module_home1.widget.GridSpacingItemDecoration
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.Calendar

class ReadMemorandumActivity :
    BaseActivity<DiaryVM, ActivityReadMemorandumBinding>(
        ActivityReadMemorandumBinding::inflate,
        DiaryVM::class.java
    ) {

    companion object {
        const val BEAN = "bean"
    }

    /**
     * Assigned only from the BEAN extra in initView, and read by both the save and delete
     * handlers, so this screen expects that extra to be present.
     */
    lateinit var diaryEntity: DiaryEntity
    /**
     * Index shared by Constant.emoSelectImg (the grid) and Constant.emoImg (the stored resource).
     * It starts at 0 and is then overwritten by the loaded entry and by each grid tap.
     */
    private var emoImgSelectedPosition: Int = 0
    private val emoImgAdapter: BindingRvSelectAdapter<Int, ItemEmoSelectionBinding> by lazy {
        object : BindingRvSelectAdapter<Int, ItemEmoSelectionBinding>() {
            override fun onBind(holder: BaseBindingHolder<ItemEmoSelectionBinding>, item: Int) {
                val selected = isSelected(holder.bindingAdapterPosition)
                holder.binding.ivEmo.setImageResource(item)
                // The selected position shows the stroke frame around its icon; every other row
                // hides it.
                if (selected) {
                    holder.binding.llStroke.show()
                } else {
                    holder.binding.llStroke.hide()
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemEmoSelectionBinding =
                ItemEmoSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    //日期选择器
    private var dateLong: Long = 0
    /**
     * Captured once when the activity is created; it is the base year for the picker range and the
     * wheel's starting date.
     */
    private val thisDate: Calendar = Calendar.getInstance() //当前日期
    /**
     * In 2024 the range runs from 1974-01-01 to 2074-12-31.
     */
    private val endDate: Calendar = Calendar.getInstance().apply { set(thisDate[Calendar.YEAR] + 50, Calendar.DECEMBER, 31) }
    private val startDate: Calendar = Calendar.getInstance().apply { set(thisDate[Calendar.YEAR] - 50, Calendar.JANUARY, 1) }

    /**
     * Built lazily on the first tap of the date label, so the layout callbacks can refer back to
     * timePicker itself.
     */
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(this) { date, _ ->
            this.dateLong = date.time
            // For example, 5 March 2024 becomes "2024年3月5日". The label text is stored as the
            // entry's date on save.
            binding.tvDate.text = DateTimeUtils.toDateTime(date.time, "yyyy年M月d日")
        }.setLayoutRes(R.layout.dialog_choose_date) { v ->
            v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                timePicker.dismiss()
                // returnData fires the select callback above with the current wheel date. Cancel
                // only dismisses, so the label keeps its old text.
                timePicker.returnData()
            }
            v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { timePicker.dismiss() }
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

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }

        setRootStatusBarPadding()

        initEmoImgAdapter()

        //根据bean填充内容
        val bean = intent.getStringExtra(BEAN)
        // Without the extra, the views stay empty and diaryEntity is never assigned.
        bean?.let {
            val entity = GsonUtils.fromJson(bean, DiaryEntity::class.java)
            binding.etContent.setText(entity.content)
            binding.tvDate.text = entity.date
            // Both the adapter highlight and the local index are set, so an unchanged save writes
            // back the same icon position.
            emoImgAdapter.selectItem = entity.imgSelectPosition
            emoImgSelectedPosition = entity.imgSelectPosition
            diaryEntity = entity
        } //根据bean填充内容 END

        binding.tvDate.setOnClickListener {
            timePicker.show()
        }

        binding.tvCommit.setOnClickListener {
            // The date is checked before the content. The first blank field shows its toast and
            // returns without saving.
            if (binding.tvDate.text.isBlank()) {
                showToast("请选择日期")
                return@setOnClickListener
            }
            if (binding.etContent.text.isBlank()) {
                showToast("请输入不能忘记的内容")
                return@setOnClickListener
            }

            // Reuses the loaded entry's id, so the new entity carries the same key as the one that
            // was opened.
            val id = diaryEntity.id
            // The grid displays emoSelectImg, but the entity stores the resource at the same index
            // in emoImg.
            val emoResId = Constant.emoImg[emoImgSelectedPosition]
            val content = binding.etContent.text.toString().trim()
            val date = binding.tvDate.text.toString()
            val entity =
                DiaryEntity(
                    id,
                    emoImgSelectedPosition,
                    emoResId,
                    content,
                    date
                )
            // If model is null, nothing is stored, but the toast still shows and the screen still
            // closes.
            model?.insertDiary(entity)
            Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show()
            finish()
        }

        binding.tvDelete.setOnClickListener { // 点击删除
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_selection_delete) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val bind = DialogSelectionDeleteBinding.bind(v)
                        // Both buttons close the dialog through this holder, which wraps
                        // dialog.dismiss.
                        val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                        bind.tvCancel.setOnClickListener { holder.dismiss() }
                        bind.tvOk.setOnClickListener {
                            // Deletes the entity as it was parsed from the extra, not the values
                            // currently being edited.
                            model?.deleteDiary(diaryEntity)
                            Toast.makeText(this@ReadMemorandumActivity, "删除成功！", Toast.LENGTH_SHORT).show()
                            holder.dismiss()
                            finish()
                        }
                    }
                })
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                    // Both lifecycle callbacks only defer to the default behaviour.
                    override fun onDismiss(dialog: CustomDialog) {
                        super.onDismiss(dialog)
                    }

                    override fun onShow(dialog: CustomDialog) {
                        super.onShow(dialog)
                    }
                })
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#77000000"))
        }
    }

    private fun initEmoImgAdapter() = with(binding) {
        rvEmoImg.setAdapter(emoImgAdapter)
        emoImgAdapter.setNewData(Constant.emoSelectImg)
        rvEmoImg.addItemDecoration(GridSpacingItemDecoration(5, 40, false))
        // A tap only updates the local index; the save handler reads it from there.
        emoImgAdapter.setOnClickListener2 { _, i -> emoImgSelectedPosition = i }
    }
}

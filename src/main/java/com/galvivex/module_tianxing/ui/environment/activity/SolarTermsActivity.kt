/*
 * Lists the 24 solar terms with their usual date ranges in a RecyclerView, and opens
 * SolarTermDetailActivity for the tapped term. initView hands the fixed companion list to a lazily
 * built adapter. The adapter writes each pair into a row and inflates rows by reflection. An
 * information-flow ad is loaded on each resume and destroyed with the activity.
 */
package com.galvivex.module_tianxing.ui.environment.activity

import androidx.viewbinding.ViewBinding
import com.galvivex.module_tianxing.databinding.EnvironmentActivitySolarTermsBinding
import com.galvivex.module_tianxing.databinding.EnvironmentItemSolarTermsBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method

class SolarTermsActivity :
    BaseActivity<BaseViewModel, EnvironmentActivitySolarTermsBinding>(
        EnvironmentActivitySolarTermsBinding::inflate
    ) {

    companion object {
        /**
         * Each pair is the term name and its month.day range, for example 立春 to 2.3-2.5 (February
         * 3 to 5). The list runs from 立春, so the January terms 小寒 and 大寒 come last. The name is
         * also what the detail page requests.
         */
        private val titles = listOf(
            "立春" to "2.3-2.5",
            "雨水" to "2.18-2.20",
            "惊蛰" to "3.5-3.7",
            "春分" to "3.20-3.22",
            "清明" to "4.4-4.6",
            "谷雨" to "4.19-4.21",
            "立夏" to "5.5-5.7",
            "小满" to "5.20-5.22",
            "芒种" to "6.5-6.7",
            "夏至" to "6.21-6.22",
            "小暑" to "7.6-7.8",
            "大暑" to "7.22-7.24",
            "立秋" to "8.7-8.9",
            "处暑" to "8.22-8.24",
            "白露" to "9.7-9.9",
            "秋分" to "9.22-9.24",
            "寒露" to "10.8-10.9",
            "霜降" to "10.23-10.24",
            "立冬" to "11.7-11.8",
            "小雪" to "11.22-11.23",
            "大雪" to "12.6-12.8",
            "冬至" to "12.21-12.23",
            "小寒" to "1.5-1.7",
            "大寒" to "1.20-1.21",
        )
    }

    /**
     * Built on first access in initView; its click handler needs this activity as the context for
     * navigation.
     */
    private val adapter by lazy {
        object :
            BindingRvAdapter<Pair<String, String>, EnvironmentItemSolarTermsBinding>() {
            override fun onBind(
                holder: BaseBindingHolder<EnvironmentItemSolarTermsBinding>,
                item: Pair<String, String>,
            ) {
                holder.binding.apply {
                    tvTitle.text = item.first
                    tvDuration.text = item.second
                }
                // The listener is set again on every bind, so a recycled row opens the term it
                // currently shows rather than an earlier one.
                holder.itemView.setOnClickListener {
                    goActivity(this@SolarTermsActivity, SolarTermDetailActivity::class.java) {
                        putExtra(SolarTermDetailActivity.WORD, item.first)
                    }
                }
            }

            // Inflates the item binding through its static inflate(LayoutInflater, ViewGroup, boolean)
            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                // The lookup needs the primitive boolean type to match the generated static
                // inflate signature; a mismatch throws NoSuchMethodException when the first row is
                // created.
                val method: Method = EnvironmentItemSolarTermsBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The receiver is null because inflate is static; false leaves attaching to the
                // RecyclerView, which adds rows itself.
                return method.invoke(
                    null,
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ) as EnvironmentItemSolarTermsBinding
            }
        }
    }

    override fun initView() {
        setRootStatusBarPadding()
        binding.rv.adapter = adapter
        // The list is static and set once, so the rows never change while the activity lives.
        adapter.setNewData(titles)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from the detail page loads the ad
        // again.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}

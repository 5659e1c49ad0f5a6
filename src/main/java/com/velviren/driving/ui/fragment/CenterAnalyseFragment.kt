/*
 * Shows three analyse figures from a stored AnalyseNewBean: the ten, all and month values with
 * their explanations, written into the low, middle and high rows of the binding. Callers create
 * the fragment, hand it a bean through setAnalyseBean, and initView then reads that bean once.
 * Only initView reads the bean for display, so setting a new bean later leaves the shown text
 * unchanged.
 */
package com.velviren.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.cactus.core.net.driving.bean.AnalyseDetail
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.velviren.core.base.BaseFragment
import com.velviren.driving.databinding.FragmentCenterAnalyseBinding
import com.velviren.stepcounter.utils.LogUtils

class CenterAnalyseFragment : BaseFragment<FragmentCenterAnalyseBinding>() {

    /**
     * Held until initView reads it; null makes every row show the text "null".
     */
    private var analyseBean: AnalyseNewBean? = null
    var position: Int? = null
    override fun initView(view: View, savedInstanceState: Bundle?) {

        // The unit is appended to every value. If the bean or its unit is null, the
        // template prints the text "null", and it does the same for a null value or explain.
        val unit = analyseBean?.unit
        listOf(
            AnalyseDetail().apply {
                behaviorValue = analyseBean?.tenData
                explain = analyseBean?.tenExplain

            },
            AnalyseDetail().apply {
                behaviorValue = analyseBean?.allData
                explain = analyseBean?.allExplain

            },
            AnalyseDetail().apply {
                behaviorValue = analyseBean?.monthData
                // The month row takes a fixed label instead of an explanation from the bean.
                explain = "您的表现"

            })
            .apply {
                // Logs the three details through their toString before they are shown.
                LogUtils.debug("behaviorValue", joinToString())
            }
            // index 0 fills the low row, 1 the middle row, the rest the high row
            .forEachIndexed { index, analyseExtra ->
                when (index) {
                    0 -> {
                        binding.tvLowValue.text = "${analyseExtra.behaviorValue}$unit"
                        binding.tvLow.text = "${analyseExtra.explain}"
                    }

                    1 -> {
                        binding.tvMidValue.text = "${analyseExtra.behaviorValue}$unit"
                        binding.tvMid.text = "${analyseExtra.explain}"

                    }

                    else -> {
                        binding.tvHighValue.text = "${analyseExtra.behaviorValue}$unit"
                        binding.tvHigh.text = "${analyseExtra.explain}"
                    }
                }
            }


    }

    override fun initListeners() {

    }

    override fun initData() {
    }

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentCenterAnalyseBinding.inflate(inflater)

    /**
     * Only stores the bean; call before initView runs, since no view is refreshed here.
     */
    fun setAnalyseBean(analyseBean: AnalyseNewBean?) {
        this.analyseBean = analyseBean
    }

    fun getAnalyseBean(): AnalyseNewBean? {
        return analyseBean
    }

    companion object {
        /**
         * Returns a fragment with no bean, so setAnalyseBean must follow.
         */
        fun createInstance(): CenterAnalyseFragment {
            return CenterAnalyseFragment()
        }
    }

}

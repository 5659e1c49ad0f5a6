package com.velviren.driving.ui.adapter.trafficrulers

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.slider.Slider
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.velviren.driving.R

/**
 * Description：交通规则
 */
class TrafficRulersAdapter :
    BaseQuickAdapter<TrafficRulersBean, BaseViewHolder>(R.layout.item_traffic_rulers) {
    /**
     * Null counts as 0. A Material Slider needs valueFrom below valueTo and value inside that
     * range, so valueTo is at least 1 and answerNum should not be above it.
     */
    override fun convert(holder: BaseViewHolder, item: TrafficRulersBean?) {
        item?.run {
            val slider: Slider = holder.getView(R.id.slider)
            slider.isEnabled = false
            slider.valueFrom = 0f
            slider.valueTo = (questionNum ?: 0).toFloat().coerceAtLeast(1f)
            slider.value = (answerNum ?: 0).toFloat()

            holder.setText(R.id.tv_title, context)
            holder.setText(R.id.num, "$answerNum/$questionNum")
            // rightRate is a fraction, and null counts as 0. For example, 0.756 shows as 75%,
            // truncated, not rounded.
            holder.setText(
                R.id.rate,
                "${mContext.getString(R.string.course_35)}：${((rightRate ?: 0.0) * 100).toInt()}%"
            )
            // Only the row at position itemCount - 2 hides its line. With 5 items, that is
            // position 3.
            holder.setVisible(
                R.id.view_line,
                holder.absoluteAdapterPosition != itemCount - 2
            )

            holder.addOnClickListener(R.id.btn_study)
        }
    }
}

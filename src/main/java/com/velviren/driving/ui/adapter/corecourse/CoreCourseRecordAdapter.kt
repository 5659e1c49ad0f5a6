/*
 * Lists past practice or exam attempts, each showing its score as a whole number, its time and a
 * fixed background image. Taps on root_redord are passed to the adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.corecourse

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseRecord
import com.velviren.driving.R

/**
 * description 核心视频练习考试记录adapter
 */
class CoreCourseRecordAdapter : BaseQuickAdapter<CoreCourseRecord, BaseViewHolder>(
    R.layout.item_core_course_record
) {

    override fun convert(holder: BaseViewHolder, item: CoreCourseRecord?) {
        item ?: return
        // If totalScore is a floating value, toInt drops its fraction, so 87.5 shows as 87. A null
        // totalScore makes the template print null.
        holder.setText(R.id.tv_record_score, "分数：${item.totalScore?.toInt()}")
        holder.setText(R.id.tv_record_time, item.time)
        Glide.with(mContext)
            .load(R.mipmap.ic_score_bg)
            .into(holder.getView<ImageView>(R.id.iv_course))
        holder.addOnClickListener(R.id.root_redord)
    }
}

/*
 * Renders work-hour rows, switching between a time panel (cl_week_time, with start and end times)
 * and a mode panel (cl_mode, with a message) according to the WorkHour type. The start time, end
 * time and settings button are registered for child clicks so the owning screen handles edits.
 */
package com.velviren.driving.ui.adapter.common

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.WorkHour
import com.velviren.driving.R

class WorkHourAdapter : BaseQuickAdapter<WorkHour, BaseViewHolder>(R.layout.item_work_hour) {
    override fun convert(holder: BaseViewHolder, item: WorkHour?) {
        item?.apply {

            holder.setText(R.id.tv_work_start_time, startTime)
            holder.setText(R.id.tv_work_end_time, endTime)
            holder.setText(R.id.tv_week, weekDay)

            val clMode = holder.getView<ConstraintLayout>(R.id.cl_mode)
            val clWeek = holder.getView<ConstraintLayout>(R.id.cl_week_time)

            // The mode panel's background and text colour are reset on every bind. Recycled rows
            // may carry the selected style from a type-2 row, and this reset prevents that.
            clMode?.setBackgroundResource(R.drawable.shape_week_time)
            holder.setTextColor(R.id.tv_content, Color.BLACK)

            // Type 1 shows times. Type 2 shows the selected-style panel with detection_9. Types 0
            // and 3 show the default panel with detection_10. For any other type, both times empty
            // gives the type-2 look, and otherwise times are shown. Example: type 5 with empty
            // start and end shows detection_9 in white.
            if (type == 1) {
                clWeek?.visibility = View.VISIBLE
                clMode?.visibility = View.GONE
            } else if (type == 2) {
                clWeek?.visibility = View.GONE
                clMode?.visibility = View.VISIBLE
                clMode?.setBackgroundResource(R.drawable.shape_week_selected_2)
                holder.setTextColor(R.id.tv_content, Color.WHITE)
                holder.setText(
                    R.id.tv_content,
                    mContext.resources.getString(R.string.detection_9)
                )
            } else if (type == 0 || type == 3) {
                clWeek?.visibility = View.GONE
                clMode?.visibility = View.VISIBLE
                holder.setText(
                    R.id.tv_content,
                    mContext.resources.getString(R.string.detection_10)
                )
            } else if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                clWeek?.visibility = View.GONE
                clMode?.visibility = View.VISIBLE
                holder.setTextColor(R.id.tv_content, Color.WHITE)
                clMode?.setBackgroundResource(R.drawable.shape_week_selected_2)
                holder.setText(
                    R.id.tv_content,
                    mContext.resources.getString(R.string.detection_9)
                )
            } else {
                clWeek?.visibility = View.VISIBLE
                clMode?.visibility = View.GONE
            }

            // The three views share one child-click listener, which tells them apart by view id.
            holder.addOnClickListener(
                R.id.tv_work_start_time,
                R.id.tv_work_end_time,
                R.id.btn_setting
            )
        }
    }
}

/*
 * Binds weekly work-hour entries into rows that show either a start/end time row or a whole-day
 * mode box. The choice comes from the entry's type and, for any other type, from whether both
 * times are empty. Each bind first resets the mode box background and text colour, and then one
 * branch sets visibility and text. Taps on the two time fields and the settings button are
 * registered as child clicks for whoever owns the adapter to handle.
 */
package com.velviren.driving.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.WorkHour
import com.velviren.driving.R

/**
 * Description: 工作时段适配器
 */
class WorkHourAdapter : BaseQuickAdapter<WorkHour, BaseViewHolder>(R.layout.item_work_hour) {

    override fun convert(helper: BaseViewHolder, item: WorkHour?) {

        // A null entry leaves the recycled row exactly as it was last bound.
        item ?: return

        helper.setText(R.id.tv_work_start_time, item.startTime)
            ?.setText(R.id.tv_work_end_time, item.endTime)
            ?.setText(R.id.tv_week, item.weekDay)

        val clMode = helper.getView<ConstraintLayout?>(R.id.cl_mode)
        val clWeekTime = helper.getView<ConstraintLayout?>(R.id.cl_week_time)
        // This reset comes before the branches because rows are recycled. Without it, a row last
        // bound as a no-record day would keep the selected background and white text.
        clMode?.setBackgroundResource(R.drawable.shape_week_time)
        helper.setTextColor(R.id.tv_content, Color.BLACK)

        val isFullDayModel = item.type == 1

        val isFullDayRecord = item.type == 2

        val isFullDaySetModel = item.type == 0 || item.type == 3

        when {

            isFullDayModel -> {

                clWeekTime?.visibility = View.VISIBLE

                clMode?.visibility = View.GONE


            }

            isFullDayRecord -> {

                clWeekTime?.visibility = View.GONE

                clMode?.visibility = View.VISIBLE

                clMode?.setBackgroundResource(R.drawable.shape_week_selected_2)
                helper.setTextColor(R.id.tv_content, Color.WHITE)
                helper.setText(R.id.tv_content, "全天不记录")


            }

            // Types 0 and 3 keep the default background and black text set above, and change only
            // the label.
            isFullDaySetModel -> {

                clWeekTime?.visibility = View.GONE

                clMode?.visibility = View.VISIBLE

                helper.setText(R.id.tv_content, "全天记录")

            }

            else -> {

                // Any other type, for example 5 with both times empty, is shown like type 2. If
                // either time is set, the time row is shown instead.
                when {
                    TextUtils.isEmpty(item.startTime) && TextUtils.isEmpty(item.endTime) -> {

                        clWeekTime?.visibility = View.GONE

                        clMode?.visibility = View.VISIBLE

                        helper.setTextColor(R.id.tv_content, Color.WHITE)

                        clMode?.setBackgroundResource(R.drawable.shape_week_selected_2)

                        helper.setText(R.id.tv_content, "全天不记录")

                    }

                    else -> {

                        clWeekTime?.visibility = View.VISIBLE

                        clMode?.visibility = View.GONE

                    }
                }

            }

        }

        helper.addOnClickListener(
            R.id.tv_work_start_time,
            R.id.tv_work_end_time,
            R.id.btn_setting
        )

    }
}

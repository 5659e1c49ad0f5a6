/*
 * Styles each answer option of a lesson by its state. Once answered, status 1 marks an option as
 * right, a selected option with any other status is shown as wrong, and the rest stay plain.
 * Before answering, only the selection is highlighted. Option taps go to the adapter's child-click
 * listener.
 */
package com.velviren.driving.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R
import v7.CourseLesson

class CourseAnserAdapter :
    BaseQuickAdapter<CourseLesson, BaseViewHolder>(R.layout.activity_course_page_info_item) {
    override fun convert(holder: BaseViewHolder, bean: CourseLesson?) {
        holder.setText(R.id.tv_answer_item, bean?.text)
        holder.getView<View>(R.id.cl_perent).isClickable =
            bean != null && bean.isClickable
        // All three are nullable. A null bean gives null for each, so both == true checks fail and
        // the row renders as unanswered and unselected.
        val isSelected = bean?.isSelected
        val isAnswered = bean?.isAnswered
        val status = bean?.status

        when {
            isAnswered == true -> {
                // Status 1 shows iv_right, the blue background and white text whatever isSelected
                // is, so the right option is marked even when it was not picked.
                if (status == 1) {
                    holder.setGone(R.id.iv_right, true)
                    holder.setGone(R.id.iv_error, false)
                    holder.setBackgroundRes(
                        R.id.cl_perent,
                        R.drawable.btn_angle_blue_rigth_125r
                    )
                    holder.setTextColor(
                        R.id.tv_answer_item,
                        mContext.getColor(R.color.color_ffffff)
                    )
                } else if (isSelected == true) {
                    holder.setGone(R.id.iv_right, false)
                    holder.setGone(R.id.iv_error, true)
                    holder.setBackgroundRes(
                        R.id.cl_perent,
                        R.drawable.btn_angle_red_wrong_125r
                    )
                    holder.setTextColor(
                        R.id.tv_answer_item,
                        mContext.getColor(R.color.color_ffffff)
                    )
                } else {
                    holder.setGone(R.id.iv_right, false)
                    holder.setGone(R.id.iv_error, false)
                    holder.setBackgroundRes(
                        R.id.cl_perent,
                        R.drawable.shape_white_125
                    )
                    holder.setTextColor(
                        R.id.tv_answer_item,
                        mContext.getColor(R.color.color_333333)
                    )
                }
            }
            else -> {
                // Before answering, both result icons are hidden, and selection alone switches the
                // background to shap_2b4f6b_24r with white text.
                holder.setGone(R.id.iv_right, false)
                holder.setGone(R.id.iv_error, false)
                if (isSelected == true) {
                    holder.setBackgroundRes(R.id.cl_perent, R.drawable.shap_2b4f6b_24r)
                    holder.setTextColor(
                        R.id.tv_answer_item,
                        mContext.getColor(R.color.color_ffffff)
                    )
                } else {
                    holder.setBackgroundRes(R.id.cl_perent, R.drawable.shape_white_125)
                    holder.setTextColor(
                        R.id.tv_answer_item,
                        mContext.getColor(R.color.color_333333)
                    )
                }
            }
        }
        // Taps go to the child-click listener; registering it makes cl_perent clickable, so the
        // isClickable flag is applied again afterwards to decide whether cl_perent reacts.
        holder.addOnClickListener(R.id.cl_perent)
        holder.getView<View>(R.id.cl_perent).isClickable =
            bean != null && bean.isClickable
    }

}

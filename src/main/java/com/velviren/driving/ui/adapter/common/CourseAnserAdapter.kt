/*
 * Binds one answer option of a course question. It picks the icons, background and text color from
 * whether answers are revealed, whether the option is correct and whether it was selected. Taps on
 * the option container go to the host as child clicks.
 */
package com.velviren.driving.ui.adapter.common

import app.course.Answer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R
import android.view.View

class CourseAnserAdapter : BaseQuickAdapter<Answer, BaseViewHolder>(R.layout.activity_course_page_info_item) {
    override fun convert(helper: BaseViewHolder, item: Answer?) {
        // A correct value of 1 marks the correct option, and any other value, null included, is
        // treated as incorrect.
        var type = item?.correct
        helper.setText(R.id.tv_answer_item, item?.options)
        helper.getView<View>(R.id.cl_perent).isClickable = item?.isClickEnable ?: false
        // When answers are revealed, the correct option is drawn blue with the right icon whether
        // or not it was picked. A picked wrong option turns red with the error icon, and the other
        // options stay white.
        if (item?.isShowAnswer == true) {
            when (type) {
                1 -> {
                    helper.setGone(R.id.iv_right, true)
                    helper.setGone(R.id.iv_error, false)
                    helper.setBackgroundRes(R.id.cl_perent, R.drawable.btn_angle_blue_rigth_125r)
                    helper.setTextColor(R.id.tv_answer_item,mContext.getColor(R.color.color_ffffff))
                }

                else -> {
                    if (item.isSelected == true) {
                        helper.setGone(R.id.iv_right, false)
                        helper.setGone(R.id.iv_error, true)
                        helper.setBackgroundRes(R.id.cl_perent, R.drawable.btn_angle_red_wrong_125r)
                        helper.setTextColor(R.id.tv_answer_item,mContext.getColor(R.color.color_ffffff))
                    } else {
                        helper.setGone(R.id.iv_right, false)
                        helper.setGone(R.id.iv_error, false)
                        helper.setBackgroundRes(R.id.cl_perent, R.drawable.shape_white_125)
                        helper.setTextColor(R.id.tv_answer_item,mContext.getColor(R.color.color_333333))

                    }
                }
            }

        } else {
            // Before the reveal both icons are hidden, and only the selection shows, as the dark
            // background on the picked option.
            helper.setGone(R.id.iv_right, false)
            helper.setGone(R.id.iv_error, false)
            if (item?.isSelected == true) {
                helper.setBackgroundRes(R.id.cl_perent, R.drawable.shap_2b4f6b_24r)
                helper.setTextColor(R.id.tv_answer_item,mContext.getColor(R.color.color_ffffff))

            } else {
                helper.setBackgroundRes(R.id.cl_perent, R.drawable.shape_white_125)
                helper.setTextColor(R.id.tv_answer_item,mContext.getColor(R.color.color_333333))

            }
        }
        // Registers the container for child-click callbacks, so the host handles option taps
        // through its item-child click listener.
        helper.addOnClickListener(R.id.cl_perent)
    }
}

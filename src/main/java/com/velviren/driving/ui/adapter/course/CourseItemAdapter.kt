/*
 * Binds one grid cell per CoreCourseVideoV2: a rounded 16:9 cover sized from the screen width, the
 * course name, an optional study-status badge and a free-play marker on the first cell. hideStatus
 * is fixed at construction and suppresses the badge entirely; otherwise the badge follows the
 * item's status. Cell taps are reported through root_item to whatever child-click listener the
 * owner sets, as CourseAdapter does.
 */
package com.velviren.driving.ui.adapter.course

import android.graphics.Color
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

class CourseItemAdapter(
    val hideStatus: Boolean = false,
    var courseCount: Int = 0
) :
    BaseQuickAdapter<CoreCourseVideoV2, BaseViewHolder>(R.layout.item_course) {


    override fun convert(helper: BaseViewHolder, item: CoreCourseVideoV2?) {
        item?.let {
            with(item) {
                val tvVideoStatus = helper.getView<AppCompatTextView>(R.id.tv_video_status)
                val ivCourse = helper.getView<RoundedImageView>(R.id.core_course_video)
                // The free_play view is visible only when all three conditions hold: the cell is
                // at adapter position 0, its type is 0, and the user is neither VIP nor trial.
                // Every other cell has it gone.
                helper.setGone(R.id.free_play,
                    helper.absoluteAdapterPosition == 0 && item.type == 0 && !MainManager.isVipOrTrial()
                )
                ivCourse.setCornerRadius(
                    DisplayUtils.dpToPxInt(mContext, 8.0).toFloat(),
                    DisplayUtils.dpToPxInt(mContext, 8.0).toFloat(),
                    DisplayUtils.dpToPxInt(mContext, 8.0).toFloat(),
                    DisplayUtils.dpToPxInt(mContext, 8.0).toFloat(),
                )
                // Height comes from half the screen width minus the 4 dp gap. For example, on a
                // 1080 px screen where 4 dp is 12 px, (1080 - 12) / 2 = 534 px, and 534 × 9/16 =
                // 300.375 truncates to 300 px.
                val screenWidth = DisplayUtils.getScreenWidth(mContext)
                val itemWidth =
                    (screenWidth - DisplayUtils.dpToPxInt(mContext, 4.0)) / 2

                // The cast requires the image's parent in item_course to be a FrameLayout; any
                // other parent type throws here.
                val layoutParams = ivCourse.layoutParams as FrameLayout.LayoutParams
                val realHeight = (itemWidth * (9.0f / 16.0f)).toInt()
                layoutParams.height = realHeight
                ivCourse.layoutParams = layoutParams

                Glide.with(mContext)
                    .asBitmap()
                    .placeholder(R.drawable.shape_default_cover)
                    .load(item.imgUrl)
                    .into(ivCourse)
                if (!hideStatus) {
                    // Status 1 shows a black 学习中 (studying) badge, 2 shows a green 已学习 (learned)
                    // badge, and null or any other value hides it.
                    if (item.status != null && item.status == 1) {
                        tvVideoStatus.show()
                        tvVideoStatus.text = "学习中"
                        tvVideoStatus.setTextColor(Color.BLACK)
                        tvVideoStatus.setBackgroundResource(R.drawable.shape_course_status_studying)
                    } else if (item.status != null && item.status == 2) {
                        tvVideoStatus.show()
                        tvVideoStatus.text = "已学习"
                        tvVideoStatus.setTextColor(Color.parseColor("#5F9118"))
                        tvVideoStatus.setBackgroundResource(R.drawable.shape_course_status_complete)
                    } else {
                        tvVideoStatus.hide()
                    }
                } else {
                    tvVideoStatus.hide()
                }

                helper.setText(R.id.tv_video_name, item.courseName.toString())
                helper.addOnClickListener(R.id.root_item)
            }
        }
    }

}

/*
 * Binds one BackupDetailCourse into a cell of a two-column grid. The cover gets rounded corners
 * and a height sized to half the screen width. Glide loads the cover with a placeholder. A status
 * badge is shown for status 1 or 2 and hidden otherwise. The course name is set, and the whole
 * cell is registered as a child-click target, so taps reach the listener the parent adapter
 * installs on this adapter.
 */
package com.velviren.driving.ui.adapter.course

import android.graphics.Color
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.BackupDetailCourse
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

class BackupChildCourseAdapter(
    val recordCount: Int
) : BaseQuickAdapter<BackupDetailCourse, BaseViewHolder>(R.layout.item_back_course_detail) {

    override fun convert(holder: BaseViewHolder, course: BackupDetailCourse?) {
        // A null item binds nothing, so the row keeps whatever its views last held.
        course?.let {
            val tvVideoStatus = holder.getView<AppCompatTextView>(R.id.tv_video_status)
            val coreCourseVideo = holder.getView<RoundedImageView>(R.id.core_course_video)
            coreCourseVideo.setCornerRadius(
                DisplayUtils.dpToPxInt(mContext, 8.0).toFloat(),
                DisplayUtils.dpToPxInt(mContext, 8.0).toFloat(),
                DisplayUtils.dpToPxInt(mContext, 8.0).toFloat(),
                DisplayUtils.dpToPxInt(mContext, 8.0).toFloat()
            )
            // Two columns with a 4dp gap, cover kept at 16:9
            val itemWidth = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dpToPxInt(mContext, 4.0)) / 2
            // The cast requires the cover's parent in item_back_course_detail to be a
            // LinearLayout; any other parent throws ClassCastException here.
            val imageParams = coreCourseVideo.layoutParams as LinearLayout.LayoutParams
            // Example: on a 1080px screen at density 3, 4dp is 12px, so itemWidth = (1080 − 12) /
            // 2 = 534 and the height is 534 × 0.5625 = 300.375, truncated to 300px.
            imageParams.height = (itemWidth * 0.5625F).toInt()
            coreCourseVideo.layoutParams = imageParams

            with(Glide.with(mContext)) {
                val requestBuilder = asBitmap().placeholder(R.drawable.shape_default_cover)
                requestBuilder.load(course.imgUrl).into(coreCourseVideo)
            }

            // Status 1 shows the in-progress badge in black, and 2 shows the completed badge in
            // green.
            when (course.status) {
                1 -> {
                    tvVideoStatus.show()
                    tvVideoStatus.text = "学习中"
                    tvVideoStatus.setTextColor(Color.BLACK)
                    tvVideoStatus.setBackgroundResource(R.drawable.shape_course_status_studying)
                }

                2 -> {
                    tvVideoStatus.show()
                    tvVideoStatus.text = "已学习"
                    tvVideoStatus.setTextColor(Color.parseColor("#5F9118"))
                    tvVideoStatus.setBackgroundResource(R.drawable.shape_course_status_complete)
                }

                else -> tvVideoStatus.hide()
            }

            holder.setText(R.id.tv_video_name, course.courseName.toString())
            // Registering root_item lets BackupCourseAdapter's setOnItemChildClickListener receive
            // the tap with this item's position.
            holder.addOnClickListener(R.id.root_item)
        }
    }
}

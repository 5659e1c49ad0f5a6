/*
 * Binds a single-layout list of home course videos, one CourseHome per row: the cover image
 * through Glide, plus the name, category and creation date as text. A new tag is visible only when
 * isNew equals 1, and taps on cl_video go to the owner's child-click listener.
 */
package com.velviren.driving.ui.adapter.course

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CourseHome
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.driving.R

class CourseHomeVideoAdapter : BaseQuickAdapter<CourseHome, BaseViewHolder>(R.layout.item_course_home_video) {

    override fun convert(helper: BaseViewHolder, item: CourseHome?) {
        item?.let {
            with(item) {
                val ivCourse = helper.getView<RoundedImageView>(R.id.iv_course)
                Glide.with(mContext)
                    .asBitmap()
                    .load(item.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(ivCourse)
                helper.setText(R.id.tv_video_name, item.name)
                helper.setText(R.id.tv_video_type, item.categoryName)
                helper.setText(R.id.tv_video_time, item.createDate)
                helper.setVisible(R.id.tag_new, (item.isNew == 1))
                helper.addOnClickListener(R.id.cl_video)
            }
        }
    }

}

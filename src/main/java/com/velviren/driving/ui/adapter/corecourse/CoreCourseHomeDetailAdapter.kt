/*
 * Binds category video entries into the same item layout as the home grid, sizing each cover by
 * its aspect ratio. The cell width depends on the adapter's current item count. With more than two
 * items the cells form two half-width columns; otherwise each cell takes one wide column. The
 * cover height is that width times height/width. Clicks on root_item reach the host through the
 * adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.corecourse

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseCategoryVideoBean
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

/**
 * 核心视频类别详情adapter
 */
class CoreCourseHomeDetailAdapter : BaseQuickAdapter<CoreCourseCategoryVideoBean, BaseViewHolder>(
    R.layout.item_core_course_home
) {

    override fun convert(holder: BaseViewHolder, item: CoreCourseCategoryVideoBean?) {
        item ?: return
        val heightRatio = item.height * 1.0f / item.width
        val view = holder.getView<RoundedImageView>(R.id.core_course_video)
        Glide.with(mContext).asBitmap().load(item.cover).centerCrop().into(view)
        // itemCount is the size of the whole list, so growing the data past two items changes
        // every cell's height on its next bind. For example, at 1080px and 3x density with a ratio
        // of 0.5625, the cell is 525px wide and 295px tall.
        if (itemCount > 2) {
            val screenWidth = DisplayUtils.getScreenWidth(mContext)
            val itemWidth = (screenWidth - DisplayUtils.dpToPxInt(mContext, 10.0)) / 2
            val params = view.layoutParams
            params.height = (itemWidth * heightRatio).toInt()
            view.layoutParams = params
        } else {
            val screenWidth = DisplayUtils.getScreenWidth(mContext)
            // In the single-column case the width is the screen minus 32dp. At 3x density that is
            // 1080 - 96 = 984px, and with a ratio of 0.5625 the height is 553px.
            val itemWidth = screenWidth - DisplayUtils.dpToPxInt(mContext, 32.0)
            val params = view.layoutParams
            params.height = (itemWidth * heightRatio).toInt()
            view.layoutParams = params
        }
        holder.setText(R.id.tv_video_name, "${item.categoryLevel2}")
        holder.addOnClickListener(R.id.root_item)
    }

}

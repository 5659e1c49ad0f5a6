/*
 * Binds each home-page video entry to a grid cell whose cover image keeps the entry's own aspect
 * ratio. convert works out the cell width from the screen width, scales the image height to match,
 * and loads the cover with Glide. It registers clicks on root_item so the host receives them
 * through the adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.corecourse

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseHomeVideoBean
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

/**
 * 核心视频主页adapter
 */
class CoreCourseHomeAdapter : BaseQuickAdapter<CoreCourseHomeVideoBean, BaseViewHolder>(
    R.layout.item_core_course_home
) {

    override fun convert(holder: BaseViewHolder, item: CoreCourseHomeVideoBean?) {
        item ?: return
        // Multiplying by 1.0f forces float division, so a 720x1280 cover gives 1280 / 720 ≈ 1.78
        // rather than 1.
        val heightRatio = item.height * 1.0f / item.width
        val view = holder.getView<RoundedImageView>(R.id.core_course_video)

        val screenWidth = DisplayUtils.getScreenWidth(mContext)
        // The grid has two columns: the screen width minus 10dp, halved. On a 1080px screen at 3x
        // density that is (1080 - 30) / 2 = 525px.
        val itemWidth = (screenWidth - DisplayUtils.dpToPxInt(mContext, 10.0)) / 2

        val params = view.layoutParams
        params.height = (itemWidth * heightRatio).toInt()
        view.layoutParams = params
        Glide.with(mContext).asBitmap().load(item.cover).into(view)

        holder.setText(R.id.tv_video_name, "${item.categoryLevel1}")
        holder.addOnClickListener(R.id.root_item)
    }

}

/*
 * Shows each certificate record as a full-width image with a fixed aspect ratio, together with its
 * creation date. It also shows a download button whose taps are passed to the adapter's
 * child-click listener.
 */
package com.velviren.driving.ui.adapter.corecourse

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseRecord
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

/**
 * description  电子证书adapter
 */
class CoreCourseLicenseAdapter : BaseQuickAdapter<CoreCourseLicenseRecord, BaseViewHolder>(
    R.layout.item_core_course_license
) {
    override fun convert(holder: BaseViewHolder, item: CoreCourseLicenseRecord?) {
        item ?: return
        val imgWidth = 3508
        val imgHeight = 2480
        // The ratio is fixed at 2480 / 3508 ≈ 0.707 rather than read from the record, so every
        // certificate cell gets the same height.
        val heightRatio = imgHeight * 1.0f / imgWidth
        val view = holder.getView<RoundedImageView>(R.id.iv_license)
        // The available width is the screen minus 16dp. At 1080px and 3x density that is 1080 - 48
        // = 1032px, which times 0.707 gives an image 729px tall.
        val screenWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dpToPxInt(mContext, 16.0)
        val params = view.layoutParams
        params.height = (screenWidth * heightRatio).toInt()
        view.layoutParams = params
        Glide.with(mContext).load(item.imgUrl).into(view)
        holder.setText(R.id.tv_time, item.createDate)
        holder.addOnClickListener(R.id.tv_download)
    }
}

/*
 * Binds accident video cells from AccidentVideo: a square cover sized from the screen width, the
 * video name, and a status label whose text and colors depend on the item's status. Taps on
 * root_item go to the owner's child-click listener.
 */
package com.velviren.driving.ui.adapter.course

import android.graphics.Color
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.AccidentVideo
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

class WeekDetailAdapter : BaseQuickAdapter<AccidentVideo, BaseViewHolder>(R.layout.item_week_detail) {

    override fun convert(helper: BaseViewHolder, item: AccidentVideo?) {
        item?.let {
            with(item) {
                val width = item.width?.toInt()
                val height = item.height?.toInt()

                val ivAccident = helper.getView<RoundedImageView>(R.id.accident_video)
                val screenWidth = DisplayUtils.getScreenWidth(mContext)
                // Each cell is half the screen width less a 10 dp gap, and the height is set to
                // that same width so the cover is square. With a 1080 px screen and 10 dp equal to
                // 30 px, both come to 525 px.
                val itemWidth = (screenWidth - DisplayUtils.dpToPxInt(mContext, 10.0)) / 2
                val layoutParams = ivAccident.layoutParams
                layoutParams.height = (itemWidth * (1.0f)).toInt()
                ivAccident.layoutParams = layoutParams
                Glide.with(mContext).asBitmap().load(item.imgUrl).centerCrop().into(ivAccident)

                helper.setText(R.id.tv_video_name, item.name)

                val tvStatus = helper.getView<TextView>(R.id.tv_video_status)
                // A null status hides the label; 1 gets the course_48 text in white on the confirm
                // shape, and any other value gets course_49 in black on the cancel shape.
                if (item.status != null) {
                    if (item.status != null && item.status == 1) {
                        tvStatus.setBackgroundResource(R.drawable.shape_confirm_btn)
                        tvStatus.text = mContext.resources.getString(R.string.course_48)
                        tvStatus.setTextColor(Color.WHITE)
                    } else {
                        tvStatus.text = mContext.resources.getString(R.string.course_49)
                        tvStatus.setBackgroundResource(R.drawable.shape_confirm_cancel)
                        tvStatus.setTextColor(Color.BLACK)
                    }
                    tvStatus.show()
                } else {
                    tvStatus.hide()
                }

                helper.addOnClickListener(R.id.root_item)
            }
        }
    }
}

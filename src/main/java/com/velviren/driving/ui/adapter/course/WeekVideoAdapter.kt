/*
 * Binds one accident video card: a cover image whose height is tied to the column width, a status
 * badge, the video name, and a root_item tap that WeekHomeAdapter turns into opening the study
 * screen.
 */
package com.velviren.driving.ui.adapter.course

import android.graphics.Color
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.AccidentVideo
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

/**
 * 每周课程视频列表
 */
class WeekVideoAdapter: BaseQuickAdapter<AccidentVideo, BaseViewHolder>(R.layout.item_week_video_home) {
	public override fun convert(helper: BaseViewHolder, item: AccidentVideo?) {
		item?.run {
			val accidentVideo = helper.getView<RoundedImageView>(R.id.accident_video)
			// Half the screen width after subtracting a 10dp gutter; for example, a 1080px screen
			// with a 30px gutter gives (1080-30)/2 = 525, which becomes the cover height.
			val itemW = (DisplayUtils.getScreenWidth(mContext)- DisplayUtils.dpToPxInt(mContext, 10.0))/2
			val layoutParams = accidentVideo.layoutParams
			layoutParams.height =(itemW*1.0f).toInt()
			val tvVideoStatus = helper.getView<TextView>(R.id.tv_video_status)
			// A null status hides the badge; status 1 gets the confirm background with white text,
			// and any other value gets the cancel background with black text.
			if (status!=null) {
				if (status == 1) {
					tvVideoStatus.setBackgroundResource(R.drawable.shape_confirm_btn)
					tvVideoStatus.text = mContext.resources.getString(R.string.course_48)
					tvVideoStatus.setTextColor(Color.WHITE)
				} else {
					tvVideoStatus.setBackgroundResource(R.drawable.shape_confirm_cancel)
					tvVideoStatus.text = mContext.resources.getString(R.string.course_49)
					tvVideoStatus.setTextColor(Color.BLACK)
				}
				tvVideoStatus.show()
			}else tvVideoStatus.hide()
			accidentVideo.layoutParams = layoutParams
			// Disk caching is turned off, so a cover that is not held in memory is fetched again.
			Glide.with(mContext).asBitmap().load(imgUrl).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(accidentVideo)
			helper.setText(R.id.tv_video_name, name)
			helper.addOnClickListener(R.id.root_item)
		}
	}
}

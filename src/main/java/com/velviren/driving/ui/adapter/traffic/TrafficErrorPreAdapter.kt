/*
 * Binds one thumbnail of a question's image for the preview grid, reusing the short-hand preview
 * layout, and registers the root view with the owner's child-click callback.
 */
package com.velviren.driving.ui.adapter.traffic

import android.widget.ImageView
import app.loveddt.com.bean.TrafficQuestionBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

class TrafficErrorPreAdapter :
    BaseQuickAdapter<TrafficQuestionBean, BaseViewHolder>(R.layout.item_traffic_short_hand_pre) {

    override fun convert(holder: BaseViewHolder, bean: TrafficQuestionBean?) {
        bean?.let {
            Glide.with(mContext).load(bean.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}

/*
 * Shows one traffic-sign image per preview cell, loaded by Glide from imgUrl, and registers the
 * cell's own view id for child-click callbacks; TrafficShortHandAdapter nests it in each category
 * card and handles taps through its item-click listener.
 */
package com.velviren.driving.ui.adapter.traffic

import android.widget.ImageView
import app.loveddt.com.bean.TrafficSignDetailBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

class TrafficShortHandPreAdapter :
    BaseQuickAdapter<TrafficSignDetailBean, BaseViewHolder>(R.layout.item_traffic_short_hand_pre) {

    override fun convert(holder: BaseViewHolder, item: TrafficSignDetailBean?) {
        item?.run {
            Glide.with(mContext).load(item.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            holder.addOnClickListener(holder.itemView.id)
        }
    }

}

/*
 * Binds one sign as an image loaded by Glide from imgUrl with its text below, and reports taps on
 * the image to the owner's child-click callback.
 */
package com.velviren.driving.ui.adapter.traffic

import android.widget.ImageView
import app.loveddt.com.bean.TrafficSignDetailBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

class TrafficCollectionDetailAdapter :
    BaseQuickAdapter<TrafficSignDetailBean, BaseViewHolder>(R.layout.item_traffic_collect_detail) {

    override fun convert(holder: BaseViewHolder, bean: TrafficSignDetailBean?) {
        bean?.let {
            Glide.with(mContext).load(bean.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            holder.setText(R.id.tv_sign_tips, bean.context)
            // Only the image is clickable here; taps on the text are not reported.
            holder.addOnClickListener(R.id.iv_sign)
        }
    }
}

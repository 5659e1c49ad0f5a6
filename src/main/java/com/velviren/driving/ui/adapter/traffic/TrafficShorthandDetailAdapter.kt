/*
 * Binds one row of the full traffic-sign list: the sign image loaded through Glide, its title, and
 * a tag that is visible only when isLearning converts to 1, so null or any other value hides it.
 * Row taps go through the adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.traffic

import android.widget.ImageView
import app.loveddt.com.bean.TrafficSignDetailBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

class TrafficShorthandDetailAdapter :
    BaseQuickAdapter<TrafficSignDetailBean, BaseViewHolder>(R.layout.item_traffic_shorthand_detail) {

    override fun convert(holder: BaseViewHolder, item: TrafficSignDetailBean?) {
        item?.run {
            Glide.with(mContext).load(item.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            holder.setVisible(R.id.tv_sign_tag, item.isLearning?.toInt() == 1)
            holder.setText(R.id.tv_content, item.title)
            holder.addOnClickListener(holder.itemView.id)
        }
    }

}

/*
 * Lists medals, showing each one's title and loading its image URL with Glide. The row root is
 * registered as a child click target, so taps reach the adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.medal

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.Achieve
import com.velviren.driving.R

/**
 * 勋章
 */
class MedalAdapter : BaseQuickAdapter<Achieve,BaseViewHolder>(R.layout.item_medal) {
    override fun convert(holder: BaseViewHolder, item: Achieve?) {
        item?.let {
            holder.setText(R.id.tv_name,it.title)

            Glide.with(mContext).load(it.imgUrl).into(holder.getView<ImageView>(R.id.iv_medal))
            holder.addOnClickListener(R.id.root_medal)
        }
    }
}

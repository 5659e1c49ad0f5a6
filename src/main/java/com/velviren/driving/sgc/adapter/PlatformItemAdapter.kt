/*
 * Binds PlatFormItemBean rows with the name as title and the icon as an image resource, and
 * forwards taps on root_item to the child click listener.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.PlatFormItemBean
import com.velviren.driving.R

class PlatformItemAdapter : BaseQuickAdapter<PlatFormItemBean, BaseViewHolder>(R.layout.item_platform_child) {
    override fun convert(holder: BaseViewHolder, item: PlatFormItemBean?) {
        holder.setText(R.id.tv_title, item?.name)
        // icon is turned into a resource id with toInt; when icon is null the image from an
        // earlier bind stays.
        item?.icon?.let {
            holder.setImageResource(R.id.iv_platform, it.toInt())
        }
        holder.addOnClickListener(R.id.root_item)
    }
}

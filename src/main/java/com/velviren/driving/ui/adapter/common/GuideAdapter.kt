package com.velviren.driving.ui.adapter.common

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

/** The pictures of one guide step (item_guide): each image address loaded into its row. */
class GuideAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_guide) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.getView<ImageView>(R.id.iv_guide_bg)?.let { Glide.with(it).load(item).into(it) }
    }
}

package com.velviren.driving.ui.adapter.common

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

/**
 * A row of pictures already uploaded (paths or addresses), shown read-only; a tap on one is a
 * child click, for a preview.
 */
class ImageAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_image) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        Glide.with(mContext).load(item).into(helper.getView(R.id.iv_image))
        helper.addOnClickListener(R.id.iv_image)
    }
}

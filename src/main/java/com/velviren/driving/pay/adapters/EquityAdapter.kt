/*
 * Fills each benefit tile with an image that Glide loads from imgUrl and the text from context; a
 * null item leaves the tile unbound.
 */
package com.velviren.driving.pay.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.Equity
import com.velviren.driving.R

class EquityAdapter : BaseQuickAdapter<Equity, BaseViewHolder>(R.layout.item_euqity) {

    override fun convert(helper: BaseViewHolder, item: Equity?) {
        item ?: return

        Glide.with(mContext).load(item.imgUrl).into(helper.getView<ImageView>(R.id.iv_equity))
        helper.setText(R.id.tv_desc, item.context)
    }
}

/*
 * Binds AMap PoiItemV2 search results into list rows through BaseQuickAdapter, putting a fixed
 * fallback text in place of a missing title or address. Row taps reach the adapter's
 * item-child-click listener through the root_poi view.
 */
package com.velviren.driving.ui.adapter.common

import android.text.TextUtils
import com.amap.api.services.core.PoiItemV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

class PoiAdapter : BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.item_poi) {
    override fun convert(holder: BaseViewHolder, item: PoiItemV2?) {
        val title = item?.title
        val address = item?.snippet
        holder.setText(
            R.id.tv_key, if (TextUtils.isEmpty(title)) {
                "无"
            } else {
                title
            }
        )
        holder.setText(
            R.id.tv_address, if (TextUtils.isEmpty(address)) {
                "无"
            } else {
                address
            }
        )
        // Whether tv_current shows depends only on the row being at absolute position 0, so the
        // first row differs from all the others.
        holder.setGone(R.id.tv_current, holder.absoluteAdapterPosition == 0)
        // Registering root_poi makes a tap anywhere on the row fire the adapter's item-child-click
        // callback.
        holder.addOnClickListener(R.id.root_poi)
    }

}

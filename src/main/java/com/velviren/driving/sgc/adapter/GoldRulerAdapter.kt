/*
 * Shows each CompanyGoldenRule as a row with its remark as text and its icon loaded by Glide; a
 * null item leaves the recycled row as it was.
 */
package com.velviren.driving.sgc.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.CompanyGoldenRule
import com.velviren.driving.R

class GoldRulerAdapter :
    BaseQuickAdapter<CompanyGoldenRule, BaseViewHolder>(R.layout.item_gold_ruler) {
    override fun convert(holder: BaseViewHolder, item: CompanyGoldenRule?) {
        item?.let {
            // A null remark becomes an empty string so the row never keeps the previous rule's
            // text.
            holder.setText(R.id.tv_content, it.remark ?: "")
            Glide.with(mContext).load(it.icon).into(holder.getView<ImageView>(R.id.iv_ruler))
        }
    }
}

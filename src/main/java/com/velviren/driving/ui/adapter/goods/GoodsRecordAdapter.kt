/*
 * Shows one goods order record with its name, a status text, an image, and a key button whose taps
 * go to the item-child click listener.
 */
package com.velviren.driving.ui.adapter.goods

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.GoodRecords
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R

class GoodsRecordAdapter : BaseQuickAdapter<GoodRecords, BaseViewHolder>(R.layout.item_goods_reocrd) {
	public override fun convert(helper: BaseViewHolder, item: GoodRecords?) {
		item?.let {
			val tv_key = helper.getView<View>(R.id.tv_key)
			helper.setText(R.id.tv_name,it.commodityName)
			// Only orderStatus 0 reads 待发放 and any other value reads 已发放, yet tv_key is shown only
			// for exactly 1.
			helper.setText(R.id.tv_status,if(it.orderStatus==0) "待发放" else "已发放")
			if (it.orderStatus==1) tv_key.show() else tv_key.hide()
			Glide.with(mContext).load(it.commodityUrl).into(helper.getView<ImageView>(R.id.iv_goods_record))
			helper.addOnClickListener(R.id.tv_key)
		}
	}
}

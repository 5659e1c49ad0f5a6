/*
 * Lists goods with a name and a cover that Glide loads as a bitmap, and reports taps on root_item
 * through the item-child click listener.
 */
package com.velviren.driving.ui.adapter.goods

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.Goods
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.driving.R

class GoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_goods) {
	public override fun convert(helper: BaseViewHolder, item: Goods?) {
		item?.let {
			val iv_goods = helper.getView<RoundedImageView>(R.id.iv_goods)
			Glide.with(mContext)
					.asBitmap()
					.load(it.commodityUrl)
					.listener(BitmapLoadListener(iv_goods))
					.into(iv_goods)
			helper.setText(R.id.tv_goods_name,it.commodityName)
			helper.addOnClickListener(R.id.root_item)
		}
	}


	/**
	 * On success it puts the bitmap into the image view itself. Both callbacks return false, so
	 * Glide still runs its normal target handling afterwards, setting the image again or applying
	 * its failure behaviour.
	 */
	class BitmapLoadListener(private val view: RoundedImageView) : RequestListener<Bitmap> {
		override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
			return false
		}

		override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
			view.setImageBitmap(resource)
			return false
		}
	}

}

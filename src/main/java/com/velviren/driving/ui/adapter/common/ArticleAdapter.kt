/*
 * Shows article cards with title, subtitle and cover image. The cover is resized to a 16:9 box
 * that spans the screen width minus 32 dp, and card taps go to the adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.common

import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.Article
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

class ArticleAdapter : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_home_article_detail) {
    override fun convert(holder: BaseViewHolder, item: Article?) {
        item?.let {
            val screenW = DisplayUtils.getScreenWidth(mContext)
            val w = screenW - DisplayUtils.dpToPxInt(mContext,32.0)
            val ivCover = holder.getView<RoundedImageView>(R.id.iv_article_cover)
            // The cast requires the cover's parent to be a LinearLayout, or it throws.
            val lp = ivCover.layoutParams as LinearLayout.LayoutParams
            // For example, a 1080 px screen at density 3 gives w = 1080 - 96 = 984 and a height of
            // 553 px.
            lp.height = (w * 9f / 16f).toInt()
            ivCover.layoutParams = lp
            holder.setText(R.id.tv_main_title,it.mainTitle)
            holder.setText(R.id.tv_sub_title,it.subTitle)
            Glide.with(mContext).asDrawable().load(it.coverImage).into(ivCover)
            holder.addOnClickListener(R.id.root_article)
        }
    }
}

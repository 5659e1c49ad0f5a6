/*
 * Renders the answer options of a choice question, each shown as a letter plus either text or an
 * image. An option is highlighted when its userSelect equals its own quOption, so the selection
 * state lives in the option beans. Changing those fields only shows on screen after the rows are
 * bound again through convert. Taps on fl_container, tv_option and root_item go to the adapter's
 * child-click listener, which lets the host tell which part of the option was tapped.
 */
package com.velviren.driving.ui.adapter.corecourse

import android.graphics.Color
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseOptionBean
import com.lihang.ShadowLayout
import com.velviren.core.ext.gone
import com.velviren.core.ext.show
import com.velviren.driving.R

/**
 * description 选择题选项
 */
class CoreCourseOptionAdapter : BaseQuickAdapter<CoreCourseOptionBean, BaseViewHolder>(
    R.layout.item_traffic_question
) {

    private var optionClickListener: ((adapter: CoreCourseOptionAdapter, optionPosition: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CoreCourseOptionBean?) {
        item ?: return
        holder.setText(R.id.tv_option, item.quOption)
        holder.setText(R.id.tv_option_content, item.quOptionChar)

        val quOptionImgUrl = item.quOptionImg
        val ivOptionContent = holder.getView<AppCompatImageView>(R.id.iv_option_content)
        val tvOptionContent = holder.getView<AppCompatTextView>(R.id.tv_option_content)
        // TextUtils.isEmpty treats null and "" alike, so an option without an image shows its text
        // and hides the image view. Both branches set both views, because a recycled row keeps the
        // visibility it had before.
        if (TextUtils.isEmpty(quOptionImgUrl)) {
            ivOptionContent.gone()
            tvOptionContent.show()
        } else {
            ivOptionContent.show()
            tvOptionContent.gone()
        }
        // Loading into the view on every bind replaces any request that a recycled row left on
        // this image view.
        Glide.with(mContext).load(quOptionImgUrl).into(ivOptionContent)

        val cardOption = holder.getView<ShadowLayout>(R.id.card_option)
        // Both branches set all three colours, because recycled rows keep the last colours
        // applied. Kotlin's == is null-safe, so an option whose userSelect and quOption are both
        // null also counts as selected.
        if (item.userSelect == item.quOption) {
            holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
            cardOption.setLayoutBackground(Color.parseColor("#0C5D62"))
            holder.setTextColor(R.id.tv_option, Color.WHITE)
        } else {
            holder.setTextColor(R.id.tv_option, Color.BLACK)
            cardOption.setLayoutBackground(Color.parseColor("#ffffff"))
            holder.setTextColor(R.id.tv_option_content, Color.BLACK)
        }

        holder.addOnClickListener(R.id.fl_container, R.id.tv_option, R.id.root_item)
    }

    fun setOptionClickListener(optionClickListener: ((adapter: CoreCourseOptionAdapter, optionPosition: Int) -> Unit)) {
        this.optionClickListener = optionClickListener
    }

}

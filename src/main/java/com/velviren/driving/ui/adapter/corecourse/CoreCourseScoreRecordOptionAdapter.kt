/*
 * Renders the options of an answered question inside the exam-record detail rows, using the same
 * layout and highlighting as the live option list. Each option shows its letter plus either text
 * or an image. The option whose userSelect equals its quOption is drawn filled.
 * CoreCourseRecordDetailAdapter creates one instance for each bound row, and only fl_container is
 * registered for child clicks.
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
class CoreCourseScoreRecordOptionAdapter : BaseQuickAdapter<CoreCourseOptionBean, BaseViewHolder>(
    R.layout.item_traffic_question
) {

    override fun convert(holder: BaseViewHolder, item: CoreCourseOptionBean?) {
        item ?: return
        holder.setText(R.id.tv_option, item.quOption)
        holder.setText(R.id.tv_option_content, item.quOptionChar)

        val quOptionImgUrl = item.quOptionImg
        val ivOptionContent = holder.getView<AppCompatImageView>(R.id.iv_option_content)
        val tvOptionContent = holder.getView<AppCompatTextView>(R.id.tv_option_content)
        // A null or empty image URL shows the text view in place of the image view. Both views are
        // set in each branch because rows are recycled.
        if (TextUtils.isEmpty(quOptionImgUrl)) {
            ivOptionContent.gone()
            tvOptionContent.show()
        } else {
            ivOptionContent.show()
            tvOptionContent.gone()
        }
        // Loading on every bind replaces whatever image request a recycled row left on this view.
        Glide.with(mContext).load(quOptionImgUrl).into(ivOptionContent)

        val cardOption = holder.getView<ShadowLayout>(R.id.card_option)
        // Both branches reset all three colours, because rows are recycled. With Kotlin's
        // null-safe ==, two null values also mark an option as selected.
        if (item.userSelect == item.quOption) {
            holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
            cardOption.setLayoutBackground(Color.parseColor("#0C5D62"))
            holder.setTextColor(R.id.tv_option, Color.WHITE)
        } else {
            holder.setTextColor(R.id.tv_option, Color.BLACK)
            cardOption.setLayoutBackground(Color.parseColor("#ffffff"))

            holder.setTextColor(R.id.tv_option_content, Color.BLACK)
        }

        holder.addOnClickListener(R.id.fl_container)
    }

}

/*
 * Binds one option row of a video test, showing quOption and quOptionChar and recolouring the card
 * and texts when the option is the selected one. Taps on the card or the content text are
 * registered as child clicks, so they reach whatever item-child listener the owner sets on this
 * adapter.
 */
package com.velviren.driving.ui.adapter.corecourse

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoOptionBean
import com.lihang.ShadowLayout
import com.velviren.driving.R

/**
 * [CoreCourseVideoTestAdapter] controls video test adapter
 *
 * @constructor Create empty Core course video test adapter
 */
class CoreCourseVideoTestAdapter :
    BaseQuickAdapter<CoreCourseVideoOptionBean, BaseViewHolder>(R.layout.item_traffic_question) {
    override fun convert(holder: BaseViewHolder, item: CoreCourseVideoOptionBean?) {
       item?.let { data ->
           holder.setText(R.id.tv_option,data.quOption)
           holder.setText(R.id.tv_option_content,data.quOptionChar)
           val card = holder.getView<ShadowLayout>(R.id.card_option)
           // An option is selected when userSelect equals quOption. Example: userSelect B on
           // option B gives the filled card with white quOption text, while a null userSelect
           // gives the white card with black text.
           if (data.userSelect==data.quOption){
               holder.setTextColor(R.id.tv_option_content,Color.parseColor("#0C5D62"))
               card.setLayoutBackground(Color.parseColor("#0C5D62"))
               holder.setTextColor(R.id.tv_option,Color.WHITE)
           } else {
               holder.setTextColor(R.id.tv_option,Color.BLACK)
               card.setLayoutBackground(Color.parseColor("#ffffff"))
               holder.setTextColor(R.id.tv_option_content,Color.BLACK)
           }
           holder.addOnClickListener(R.id.card_option,R.id.tv_option_content)
       }
    }

}

/*
 * Fills each question row with the QuestionBean's question text and makes root_question clickable.
 * A null item leaves the recycled row as it was.
 */
package com.velviren.driving.ui.adapter.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.QuestionBean
import com.velviren.driving.R

class QuestionAdapter : BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_question) {
    override fun convert(holder: BaseViewHolder, item: QuestionBean?) {

        item?.let {
            holder.setText(R.id.tv_question, it.question)
            holder.addOnClickListener(R.id.root_question)
        }
    }
}

/*
 * Lists safety questions as "number、content" with a button that shows the chosen option or a
 * prompt; picking an answer is left to the screen through the button's child-click event.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.SafeQuestionConfig
import com.velviren.driving.R

class BBAAdapter : BaseQuickAdapter<SafeQuestionConfig, BaseViewHolder>(R.layout.item_bbs) {
    override fun convert(holder: BaseViewHolder, config: SafeQuestionConfig?) {
        config?.let { item ->
            // 显示题目序号和内容
            holder.setText(R.id.tv_content, "${item.questionNumber}、${item.questionContent}")
            // 显示当前选项（如果已选择），否则显示默认提示
            val currentOption = item.currentOption
            if (currentOption == null) {
                holder.setText(R.id.btn_option, "请选择")
            } else {
                holder.setText(R.id.btn_option, currentOption.text)
            }
        }
        // Registered outside the null check, so the button is wired even when the item is null.
        holder.addOnClickListener(R.id.btn_option)
    }
}

/*
 * Renders each traffic-quiz question with a type tag, an image and a nested option list, and
 * grades the first tap on an option. A tap marks the question complete and records the choice and
 * its correctness on the beans. It then updates the tips and explanation views, increments the
 * adapter-wide wrongCount or rightCount, and reports these through the listener set by
 * setOnAnswerListener. Because results are written back into the beans, a later rebind restores
 * the locked state and the tips from iComplete and isRight.
 */
package com.velviren.driving.ui.adapter.traffic

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loveddt.com.bean.TrafficQuestionBean
import app.loveddt.com.bean.TrafficQuestionOptionBean
import tag.TagConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.view.text.config.Type
import com.view.text.addTag
import com.velviren.core.ext.invisible
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

class TrafficTestAdapter :
    BaseQuickAdapter<TrafficQuestionBean, BaseViewHolder>(R.layout.item_traffic_test) {
    /**
     * Receives wrongCount, rightCount, whether this answer was right, and the chosen option, in
     * that order.
     */
    private var onAnswerListener: ((Int, Int, Boolean, TrafficQuestionOptionBean?) -> Unit)? = null

    /**
     * Running totals across all questions of this adapter; they only grow, and nothing here resets
     * them.
     */
    var wrongCount = 0
    var rightCount = 0

    fun setOnAnswerListener(listener: (Int, Int, Boolean, TrafficQuestionOptionBean?) -> Unit) {
        onAnswerListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: TrafficQuestionBean?) {
        item?.let { itemData ->
            holder.setText(R.id.tv_question_title, itemData.title)
            val tvTitle = holder.getView<AppCompatTextView>(R.id.tv_question_title)
            val tagBean = TagConfig(Type.TEXT)
            // questionType 1 labels the question 判断 (true/false), 2 labels it 单选 (single choice),
            // and any other value falls to 多选 (multiple choice).
            when (itemData.questionType) {
                1 -> {
                    tagBean.setText("判断")
                }
                2 -> {
                    tagBean.setText("单选")
                }
                else -> {
                    tagBean.setText("多选")
                }
            }
            tagBean.setLeftPadding(DisplayUtils.dpToPxInt(mContext, 6.0))
            tagBean.setRightPadding(DisplayUtils.dpToPxInt(mContext, 6.0))
            tagBean.setMarginRight(DisplayUtils.dpToPxInt(mContext, 6.0))
            tagBean.setRadius(DisplayUtils.dpToPxInt(mContext, 4.0).toFloat())
            tagBean.setTextColor(Color.WHITE)
            tagBean.setBackgroundColor(Color.parseColor("#0D5F64"))
            tvTitle.addTag(tagBean)
            val iv_sign = holder.getView<AppCompatImageView>(R.id.iv_sign)
            val rv_option = holder.getView<RecyclerView>(R.id.rv_option)
            Glide.with(mContext).load(itemData.imgUrl)
                .placeholder(R.mipmap.ic_traffic_place)
                .into(iv_sign)
            // A new option adapter is created on each bind, so the click listener below captures
            // the current itemData and holder.
            val optionAdapter = TrafficOptionAdapter()
            rv_option.layoutManager = LinearLayoutManager(mContext)
            rv_option.adapter = optionAdapter
            optionAdapter.setNewData(itemData.options)
            // Setting showResult from iComplete keeps an answered question locked after its row is
            // recycled and rebound.
            optionAdapter.showResult = itemData.iComplete
            // On bind, fl_tips and tv_explain follow isRight. Any value other than 0 hides them.
            if (itemData.isRight == 0) {
                holder.getView<View>(R.id.fl_tips).visible()
                holder.getView<View>(R.id.tv_explain).visible()
                // lastOrNull matches the click handler, where a later correct option overwrites
                // rightBean; with no option marked, the text shows null.
                val boundRight = itemData.options?.lastOrNull { it?.isRight == 1 }
                val boundSelected = itemData.options?.firstOrNull { it?.isSelected == 1 }
                holder.setText(R.id.tv_tips, "答案 ${boundRight?.optionContext}，您选择 ${boundSelected?.optionContext}")
                holder.setText(R.id.tv_explain, "解析：${itemData.answer}")
            } else {
                holder.getView<View>(R.id.fl_tips).invisible()
                holder.getView<View>(R.id.tv_explain).invisible()
            }
            optionAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (optionAdapter.showResult) {
                    return@setOnItemChildClickListener
                }
                itemData.iComplete = true
                optionAdapter.showResult = true

                var result = true
                var rightBean: TrafficQuestionOptionBean? = null
                var selectedBean: TrafficQuestionOptionBean? = null
                // With options A, B, C, B correct and a tap on C: C gets isSelected 1, A and B get
                // 0, wrongCount rises by one, isRight becomes 0 and rightBean ends as B. Entries
                // that are not TrafficQuestionOptionBean are skipped; if none sits at position,
                // result stays true and selectedBean stays null.
                adapter.data.forEachIndexed { index, any ->
                    if (any is TrafficQuestionOptionBean) {
                        if (index == position) {
                            any.isSelected = 1
                            selectedBean = any
                            if (any.isRight == 1) {
                                result = true
                                rightCount++
                                itemData.isRight = 1
                            } else {
                                wrongCount++
                                result = false
                                itemData.isRight = 0
                            }
                        } else {
                            any.isSelected = 0
                        }
                        // 选出正确答案
                        if (any.isRight == 1) {
                            rightBean = any
                        }

                    }
                }
                if (result) {
                    holder.getView<View>(R.id.fl_tips).invisible()
                    holder.getView<View>(R.id.tv_explain).invisible()
                } else {
                    holder.getView<View>(R.id.fl_tips).visible()
                    holder.getView<View>(R.id.tv_explain).visible()
                }
                holder.setText(R.id.tv_tips, "答案 ${rightBean?.optionContext}，您选择 ${selectedBean?.optionContext}")
                holder.setText(R.id.tv_explain, "解析：${itemData.answer}")
                // The counts passed are the adapter-wide totals after this answer, not values for
                // this question.
                onAnswerListener?.invoke(wrongCount, rightCount, result, selectedBean)
                // Redraws all options so they render with showResult now set and with the new
                // isSelected flags.
                optionAdapter.notifyDataSetChanged()
            }
        }
    }
}

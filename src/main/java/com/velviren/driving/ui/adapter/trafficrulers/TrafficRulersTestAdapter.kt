/*
 * Binds each question as a full card: a numbered title with a text tag, an image loaded with
 * Glide, a nested option list and a tips panel for wrong answers. The first tap on an option marks
 * it chosen, stores the outcome on the question, adds to a counter, updates the tips, tells the
 * listener and repaints the options. The question's iComplete flag then blocks further taps, also
 * after the row is bound again. The counters live in the adapter and add up across every question
 * answered.
 */
package com.velviren.driving.ui.adapter.trafficrulers

import android.view.View
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tag.TagConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.TrafficRulersOption
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.view.text.config.Type
import com.view.text.addTag
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

/**
 * Shows each question with its options and counts right and wrong answers.
 */
class TrafficRulersTestAdapter :
    BaseQuickAdapter<TrafficRulersQuestion, BaseViewHolder>(R.layout.item_traffic_test) {

    /**
     * This class only ever adds one to these counters, once per answered question, and passes both
     * to the listener after each answer.
     */
    var wrongCount = 0
    var rightCount = 0
    /**
     * Optional. When it is unset, answers are still scored and shown, but nobody is told.
     */
    private var listener: ((wrongCount: Int, rightCount: Int, isRight: Boolean, option: TrafficRulersOption?) -> Unit?)? =
        null

    /**
     * Called after each answer with the wrong count, the right count, whether the answer was right and the chosen option.
     */
    fun setOnAnswerListener(listener: (wrongCount: Int, rightCount: Int, isRight: Boolean, option: TrafficRulersOption?) -> Unit?) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: TrafficRulersQuestion?) {
        item?.run {
            // The title starts with the 1-based position, so the row at position 2 shows 3、 before
            // the title.
            holder.setText(R.id.tv_question_title, "${holder.absoluteAdapterPosition + 1}、${title}")
            val titleTagTV = holder.getView<AppCompatTextView>(R.id.tv_question_title)
            val tagConfig = TagConfig(Type.TEXT)
            tagConfig.setText(mContext.resources.getString(R.string.course_23))
            tagConfig.setLeftPadding(DisplayUtils.dpToPxInt(mContext, 6.0))
            tagConfig.setRightPadding(DisplayUtils.dpToPxInt(mContext, 6.0))
            tagConfig.setMarginRight(DisplayUtils.dpToPxInt(mContext, 6.0))
            tagConfig.setRadius(DisplayUtils.dpToPxInt(mContext, 4.0).toFloat())
            tagConfig.setTextColor(Color.WHITE)
            tagConfig.setBackgroundColor(Color.parseColor("#0D5F64"))
            titleTagTV.addTag(tagConfig)


            val ivSign: AppCompatImageView = holder.getView(R.id.iv_sign)
            val rvOption: RecyclerView = holder.getView(R.id.rv_option)

            // The placeholder shows while the image loads, or if it fails to load.
            Glide.with(mContext).load(imgUrl)
                .placeholder(R.mipmap.ic_traffic_place)
                .into(ivSign)

            // A new option adapter is made on each bind, so its look comes only from the
            // question's options and its iComplete flag.
            val questionOptionAdapter = TrafficRulersOptionAdapter()
            rvOption.layoutManager = LinearLayoutManager(mContext)
            rvOption.adapter = questionOptionAdapter
            questionOptionAdapter.setNewData(optionDTOS)
            // Brings back the answered look when a row is bound again after an answer, because
            // iComplete stays on the question.
            questionOptionAdapter.complete = this.iComplete

            // On a later bind, the tips are rebuilt from the stored options: the last option
            // marked right and the first marked selected, with null text if none matches. Only
            // isRight 0 shows them, so an unanswered question keeps them hidden.
            if (isRight == 0) {
                val boundCorrect = optionDTOS?.lastOrNull { it?.isRight == 1 }
                val boundSelect = optionDTOS?.firstOrNull { it?.isSelected == 1 }
                holder.setText(
                    R.id.tv_tips,
                    "${mContext.resources.getString(R.string.course_27)} ${boundCorrect?.context}，${
                        mContext.resources.getString(
                            R.string.course_28
                        )
                    } ${boundSelect?.context}"
                )
                holder.setText(
                    R.id.tv_explain,
                    mContext.resources.getString(R.string.course_26) + explain
                )
                holder.getView<View>(R.id.fl_tips).show()
                holder.getView<View>(R.id.tv_explain).show()
            } else {
                holder.getView<View>(R.id.fl_tips).hide()
                holder.getView<View>(R.id.tv_explain).hide()
            }

            // The lambda holds this holder and this question. The early return makes the first
            // answer final.
            questionOptionAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (questionOptionAdapter.complete) {
                    return@setOnItemChildClickListener
                }

                this.iComplete = true
                questionOptionAdapter.complete = true

                var correctOptionBean: TrafficRulersOption? = null
                var isRightTop = true
                var selectOptionBean: TrafficRulersOption? = null
                // One pass marks the tapped option selected, clears the others, scores the tap and
                // keeps the last right option for the tips. Entries that are not options are
                // skipped.
                for (key in adapter.data.withIndex()) {
                    val option = key.value as? TrafficRulersOption
                    if (option != null) {
                        if (key.index == position) {
                            option.isSelected = 1
                            // For example, tapping a right option sets isRight to 1, raises
                            // rightCount from 4 to 5 and makes isRightTop true. A wrong option
                            // raises wrongCount instead and sets isRight to 0.
                            isRightTop = if (option.isRight == 1) {
                                rightCount++
                                this.isRight = 1
                                true
                            } else {
                                wrongCount++
                                this.isRight = 0

                                false
                            }
                            selectOptionBean = option
                        } else {
                            option.isSelected = 0
                        }

                        if (option.isRight == 1) {
                            correctOptionBean = option
                        }
                    }
                }

                if (isRightTop) {
                    holder.getView<View>(R.id.fl_tips).hide()
                    holder.getView<View>(R.id.tv_explain).hide()
                } else {
                    holder.getView<View>(R.id.fl_tips).show()
                    holder.getView<View>(R.id.tv_explain).show()
                }
                holder.setText(
                    R.id.tv_tips,
                    "${mContext.resources.getString(R.string.course_27)} ${correctOptionBean?.context}，${
                        mContext.resources.getString(
                            R.string.course_28
                        )
                    } ${selectOptionBean?.context}"
                )
                holder.setText(
                    R.id.tv_explain,
                    mContext.resources.getString(R.string.course_26) + explain
                )

                // The listener runs before the options repaint. notifyDataSetChanged is needed
                // because complete changed, and option rows only read it when they are bound.
                listener?.invoke(wrongCount, rightCount, isRightTop, selectOptionBean)
                questionOptionAdapter.notifyDataSetChanged()
            }
        }
    }

}

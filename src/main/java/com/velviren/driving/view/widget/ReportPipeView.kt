/*
 * Draws a single bar for a report score. bindScore sizes the bar in proportion to the score,
 * prints the rounded value and the description, and colours the bar by bands whose direction
 * depends on mode. init is called from the constructor and has an empty body.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutReportViewBinding
import com.velviren.driving.utils.DisplayUtils

class ReportPipeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutReportViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutReportViewBinding.inflate(inflater, this, true)
        init()
    }

    /**
     * @param mode 为 1 时分数越高越好，否则分数越低越好
     */
    fun bindScore(score: Double?, desc: String, mode: Int) {
        // A null score leaves the whole view untouched, including the description text.
        score?.apply {
            val layoutParams = binding.tvItem1.layoutParams
            layoutParams.width = DisplayUtils.dpToPxInt(context, 10.0)
            // The bar is 5 dp per point, capped at 100 dp: a score of 12 gives 60 dp, and any
            // score from 20 upward gives the full 100 dp.
            if (score > 100) {
                layoutParams.height = DisplayUtils.dpToPxInt(context, 100.0)
            } else if (score * 5 >= 100) {
                layoutParams.height = DisplayUtils.dpToPxInt(context, 100.0)
            } else {
                layoutParams.height = DisplayUtils.dpToPxInt(context, score * 5)
            }

            binding.tvItem1.layoutParams = layoutParams
            // The label is rounded but the bands below use the raw value, so 89.5 shows "90" while
            // still taking the 60 to 90 band.
            binding.tvTopScore.text = Math.round(score).toString()
            binding.tvDesc.text = desc
            when (mode) {
                1 -> {
                    if (score >= 90.0) {
                        binding.tvItem1.setBackgroundResource(R.drawable.shape_score_3)
                    } else if (score < 90.0 && score >= 60.0) {
                        binding.tvItem1.setBackgroundResource(R.drawable.shape_ffc04d_10r)
                    } else {
                        binding.tvItem1.setBackgroundResource(R.drawable.shape_score_1)
                    }
                }

                else -> {
                    // For lower-is-better scores the bands mirror mode 1: 3 or above takes
                    // shape_score_1, between 1 and 3 exclusive takes the orange shape, and 1 or
                    // below takes shape_score_3.
                    if (score >= 3.0) {
                        binding.tvItem1.setBackgroundResource(R.drawable.shape_score_1)
                    } else if (score < 3.0 && score > 1.0) { //橙色
                        binding.tvItem1.setBackgroundResource(R.drawable.shape_ffc04d_10r)
                    } else {
                        binding.tvItem1.setBackgroundResource(R.drawable.shape_score_3)
                    }
                }
            }
        }
    }

    fun init() {
    }
}

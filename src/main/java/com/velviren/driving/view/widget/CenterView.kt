/*
 * Draws one score as a vertical bar with a caption. The constructor inflates layout_center_view
 * into this ConstraintLayout, and bindModel then sizes ll_1 from the score, writes the score and
 * conent text, and picks ll_1's background by score band.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils
import android.widget.TextView
import android.widget.LinearLayout
import com.velviren.driving.mvvm.bean.CenterModel

class CenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * The !! makes a missing ll_1 fail on first access, while the two TextViews stay nullable and
     * are written through safe calls.
     */
    private val ll_1 by lazy { findViewById<LinearLayout>(R.id.ll_1)!! }
    private val tv_top_score by lazy { findViewById<TextView>(R.id.tv_top_score) }
    private val tv_desc by lazy { findViewById<TextView>(R.id.tv_desc) }


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_center_view, this)
        initViews()
    }

    private fun initViews() {

    }

    fun bindModel(model: CenterModel) {
        var lp = ll_1.layoutParams
        lp.width = DisplayUtils.dpToPxInt(context, 24.0)
        // Height grows by 1.5 dp per score point, so a score of 80 gives 120 dp and 0 gives 0 dp,
        // while the width stays a fixed 24 dp.
        lp.height = DisplayUtils.dpToPxInt(
            context, model.score * 1.5
        )
        // Assigning layoutParams back makes the view lay out again, so the changed size takes
        // effect.
        ll_1.layoutParams = lp
        tv_top_score?.text = "${model.score}分"
        tv_desc?.text = model.conent

        // Bands are 90 and above, at least 60 but below 90, and below 60, so a score of 75 takes
        // the middle background.
        if (model.score >= 90){
            ll_1?.setBackgroundResource(R.drawable.shape_score_2)
        }else if (model.score < 90 && model.score >= 60){
            ll_1?.setBackgroundResource(R.drawable.shape_ffc04d_10r)
        }else{
            ll_1?.setBackgroundResource(R.drawable.shape_score_1)
        }
    }

}

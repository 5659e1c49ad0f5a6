package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.mvvm.bean.CenterModel
import kotlinx.android.synthetic.main.layout_center_view.*
import lib.ui.core.util.screen.DensityUtils

class CenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_center_view, this)
        initViews()
    }

    private fun initViews() {

    }

    fun bindModel(model: CenterModel) {
        var lp = ll_1.layoutParams
        lp.width = DensityUtils.dp2px(24f)
        // Bar height is score × 1.5 dp, so a score of 80 gives a 120 dp bar. The width stays fixed
        // at 24 dp.
        lp.height = DensityUtils.dp2px(
            (model.score * 1.5).toFloat()
        )
        ll_1.layoutParams = lp
        tv_top_score?.text = "${model.score}分"
        tv_desc?.text = model.conent

        // There are three bands, each inclusive at its lower edge: 90 and above, 60 to 89, and
        // below 60.
        if (model.score >= 90){
            ll_1?.setBackgroundResource(R.drawable.shape_score_2)
        }else if (model.score < 90 && model.score >= 60){
            ll_1?.setBackgroundResource(R.drawable.shape_ffc04d_10r)
        }else{
            ll_1?.setBackgroundResource(R.drawable.shape_score_1)
        }
    }

}

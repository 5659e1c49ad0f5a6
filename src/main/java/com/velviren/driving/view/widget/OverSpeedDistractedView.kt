/*
 * Inflates layout_overspeed_distracted into this ConstraintLayout. bindReport takes a
 * DrivingReport but writes nothing to the views.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.mvvm.bean.DrivingReport

class OverSpeedDistractedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_overspeed_distracted, this)
    }

    /**
     * Three bands: 3.0 and above, strictly between 1.0 and 3.0, and 1.0 or below. So 1.0 takes the
     * last color while 1.01 takes the middle one, and 3.0 takes the first.
     */
    private fun applyThresholdColor(value: Double, view: AppCompatTextView?){
        when{
            value >= 3.0 -> view?.setTextColor(Color.parseColor("#D23D24"))
            value < 3.0 && value > 1.0 -> view?.setTextColor(Color.parseColor("#FF9A2E"))
            else -> view?.setTextColor(Color.parseColor("#0D5F64"))
        }
    }

    fun bindReport(drivingReport: DrivingReport){
    }

}

/*
 * Shows fatigue driving time with a unit that fits its size. The constructor inflates
 * layout_tired_speed_speed, and bindReport chooses minutes or hours from tiredTime and writes the
 * number and its unit label to two views.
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

class TiredSpeedSpeedReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val tv_report_6 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_6) }
    private val tv_report_6_unit by lazy { findViewById<AppCompatTextView>(R.id.tv_report_6_unit) }


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tired_speed_speed, this)
    }

    /**
     * Same three bands as elsewhere: 3.0 and above, strictly between 1.0 and 3.0, and 1.0 or
     * below.
     */
    private fun applyThresholdColor(value: Double, view: AppCompatTextView?){
        when{
            value >= 3.0 -> view?.setTextColor(Color.parseColor("#D23D24"))
            value < 3.0 && value > 1.0 -> view?.setTextColor(Color.parseColor("#FF9A2E"))
            else -> view?.setTextColor(Color.parseColor("#0D5F64"))
        }
    }

    fun bindReport(drivingReport: DrivingReport) {
        // A null tiredTime is treated as 0.0. Only values strictly above 60 switch to hours, so
        // exactly 60 shows as 60 with the minutes label.
        if ((drivingReport.tiredTime ?: 0.0) > 60.0){
            // Minutes are turned into hours rounded to two decimals: 95 / 60 is 1.5833, times 100
            // is 158.33, which rounds to 158, giving 1.58.
            tv_report_6?.text =  "${Math.round((drivingReport.tiredTime ?: 0.0) / 60 * 100) / 100.0}"
            tv_report_6_unit?.text = "时"
        }else{
            // toInt drops the fraction, so 45.9 minutes shows as 45.
            tv_report_6?.text = "${(drivingReport.tiredTime ?: 0.0).toInt()}"
            tv_report_6_unit?.text = "分钟"
        }

    }

}

/*
 * Fills a driving report summary. The constructor inflates layout_main_report. bindReport writes
 * the scores, the risk grade and four amounts into fixed text views, then colors each score and
 * the risk grade by band.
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

class MainReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Each view is looked up lazily on its first use, after init has inflated the layout. A lookup
     * may return null if the layout lacks the id, so every write uses a safe call.
     */
    private val tv_report_6 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_6) }
    private val tv_report_8 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_8) }
    private val tv_report_10 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_10) }
    private val tv_report_12 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_12) }
    private val tv_report_13 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_13) }
    private val tv_report_16 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_16) }
    private val tv_report_23 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_23) }
    private val tv_report_25 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_25) }
    private val tv_report_27 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_27) }
    private val tv_report_29 by lazy { findViewById<AppCompatTextView>(R.id.tv_report_29) }


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_main_report, this)
    }

    /**
     * Maps a score to one of three text colors: 90 and above, 60 to 89, and everything else, which
     * includes negative scores and the 0 that null scores are turned into below.
     */
    private fun applyScoreColor(view: AppCompatTextView?, score: Int){
        when{
            score >= 90 -> view?.setTextColor(Color.parseColor("#0D5F64"))
            score in 60..89 -> view?.setTextColor(Color.parseColor("#F59F20"))
            else -> view?.setTextColor(Color.parseColor("#FF9A2E"))
        }
    }

    fun bindReport(drivingReport: DrivingReport) {
        // Removing "风险" (risk) leaves only the grade, so "中风险" becomes "中". A null level stays
        // null and is shown as empty text.
        val riskGrade =drivingReport.userRiskLevel?.replace("风险", "")
        tv_report_6?.text = "${drivingReport.userScore}"
        tv_report_8?.text = riskGrade ?: ""//风险等级
        tv_report_10?.text = "${drivingReport.companyAvgScore}"
        tv_report_12?.text = "${drivingReport.companyTenScore}"
        tv_report_13?.text = "${drivingReport.departAvgScore}"
        tv_report_16?.text = "${drivingReport.departTenScore}"
        // Null amounts become 0.0; each amount is rounded to two decimals.
        tv_report_23?.text = "${Math.round((drivingReport.sumDistance?.toDouble() ?: 0.0) * 100) / 100.0}"
        tv_report_25?.text = "${Math.round((drivingReport.dayAvgDistance?.toDouble() ?: 0.0) * 100) / 100.0}"
        tv_report_27?.text = "${Math.round((drivingReport.driveTime?.toDouble() ?: 0.0) * 100) / 100.0}"
        tv_report_29?.text = "${Math.round((drivingReport.driverAvgtime?.toDouble() ?: 0.0) * 100) / 100.0}"

        // Scores are cut to whole numbers with toInt before banding, so a fractional 89.9 counts
        // as 89 and gets the middle color, and a null score becomes 0 and takes the last color.
        applyScoreColor(tv_report_6,(drivingReport.userScore?.toInt() ?: 0))
        applyScoreColor(tv_report_10,(drivingReport.companyAvgScore?.toInt() ?: 0))
        applyScoreColor(tv_report_12,(drivingReport.companyTenScore?.toInt() ?: 0))
        applyScoreColor(tv_report_13,(drivingReport.departAvgScore?.toInt() ?: 0))
        applyScoreColor(tv_report_16,(drivingReport.departTenScore?.toInt() ?: 0))

        // "中" (medium) takes the same color as the 60 to 89 score band and "高" (high) the color of
        // the lowest band. Any other value, including null or an empty grade, takes the color of
        // the 90-and-above band.
        if (riskGrade == "中") {
            tv_report_8?.setTextColor( Color.parseColor("#F59F20"))
        } else if (riskGrade == "高") {
            tv_report_8?.setTextColor( Color.parseColor("#FF9A2E"))
        } else {
            tv_report_8?.setTextColor( Color.parseColor("#0D5F64"))
        }

    }

}

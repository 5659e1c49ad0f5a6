/*
 * Shows the month report detail layout under a base title screen with a hard-coded title.
 */
package com.velviren.driving.activity

import android.os.Bundle
import com.velviren.driving.R
import com.velviren.driving.baseActivity.BaseTitleActivity

class MonthReportDetailActivity : BaseTitleActivity(R.layout.activity_month_report_detail) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "10月报告"
    }
}

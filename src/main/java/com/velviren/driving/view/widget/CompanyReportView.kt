/*
 * Fills a five-slot comparison panel from one ReportDetail. Slots 1, 3 and 5 hold the user value,
 * the company-or-all average and the organisation average, and slots 2 and 4 hold the two top-10%
 * figures. Labels depend on the type argument, the report unit and MainManager.isVip(), which
 * swaps company wording for all-users wording.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.ReportDetail
import com.velviren.driving.databinding.ReportCompanyScoreBinding

class CompanyReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ReportCompanyScoreBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * @param type 指定类型
     *
     */
    fun setReportData(drivingReport: ReportDetail, type:Int = -1) {
        // Type 1 labels slot 1 as a score; any other value, including the default -1, labels it as
        // a count or a duration.
        if (type == 1) {
            binding.centerView1?.bindScore(drivingReport.userNum, "您的\n分数", type)
            if (MainManager.isVip()) {
                binding.centerView3?.bindScore(drivingReport.companyAvgNum, "所有平均", type)
            } else {
                binding.centerView3?.bindScore(drivingReport.companyAvgNum, "公司\n平均", type)
            }
            binding.centerView5?.bindScore(drivingReport.departAvgNum, "组织\n平均", type)
        }else{
            // The unit is compared against true, so a null unit falls through to the count label.
            if(drivingReport.unit?.contains("分钟") == true){//单位含分钟时显示疲劳时长
                binding.centerView1?.bindScore(drivingReport.userNum, "疲劳\n时长", type)
            }else{
                binding.centerView1?.bindScore(drivingReport.userNum, "您的\n次数", type)
            }
            if (MainManager.isVip()) {
                binding.centerView3?.bindScore(drivingReport.companyAvgNum, "所有\n平均", type)
            } else {
                binding.centerView3?.bindScore(drivingReport.companyAvgNum, "公司\n平均", type)
            }
            binding.centerView5?.bindScore(drivingReport.departAvgNum, "组织\n平均", type)
        }

        // The top-10% slots are filled the same way for every type; only the VIP check changes
        // slot 2's label.
        if (MainManager.isVip()) {
            binding.centerView2?.bindScore(drivingReport.companyTenNum, "所有前10%", type)
        } else {
            binding.centerView2?.bindScore(drivingReport.companyTenNum, "公司\r\n前10%", type)
        }
        binding.centerView4?.bindScore(drivingReport.departTenNum, "组织\n前10%", type)
    }
}

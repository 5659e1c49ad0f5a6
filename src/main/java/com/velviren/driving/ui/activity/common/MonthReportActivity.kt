/*
 * Shows one month's driving report: it requests a report from ReportViewModel, and each report
 * that arrives on drivingReportChannel rebuilds a header view and replaces the adapter's list.
 * reportYear and reportMonth name the month on screen, which is also the month sent when the user
 * taps the send icon. A month picked in ReportTimeDialog is held in selectedYear and selectedMonth
 * until its report arrives. Sending needs a stored email: without one, EmailDialog collects it,
 * userViewModel saves it, and a true updateModel then starts the send. The send result on
 * reportBeanChannel either opens ReportDialog or shows a failure toast.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import cn.hutool.core.date.DateUtil
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingReport
import com.gyf.cactus.core.net.driving.bean.ReportDetail
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.formatDecimal
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.EmailDialog
import com.velviren.driving.comm.dialog.ReportDialog
import com.velviren.driving.comm.dialog.ReportTimeDialog
import com.velviren.driving.databinding.ActivityMonthReportBinding
import com.velviren.driving.mvvm.viewmodel.ReportViewModel
import com.velviren.driving.ui.adapter.common.ReportAdapter
import com.velviren.driving.view.widget.CompanyReportView
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import app.driving.prefs.DrivingPreferences
import app.listener.IntPairListener
import app.listener.StringResultListener
import com.velviren.core.ext.formatDuration
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 描述：月报
 */
class MonthReportActivity :
    BaseActivity<ActivityMonthReportBinding>(ActivityMonthReportBinding::inflate) {
    private var reportAdapter: ReportAdapter? = null
    /**
     * Year and month of the report on screen; sendReport uses them, and bindReportHeader replaces
     * them with the selected pair only when timeChanged is set.
     */
    private var reportYear = 0
    private var reportMonth = 0
    /**
     * Month picked in ReportTimeDialog, copied into reportMonth once its report is bound.
     */
    private var selectedMonth = 0
    private var selectedYear = 0
    /**
     * Set by the time dialog and cleared after a report is bound, so only the first report after a
     * pick moves reportYear and reportMonth.
     */
    private var timeChanged = false
    override fun getTitleTitle(): String {
        return "我的月报"
    }

    private val reportViewModel by viewModels<ReportViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    /**
     * Last report bound; once it is non-null, a later null report keeps the previous content
     * instead of clearing it.
     */
    private var currentReport: DrivingReport? = null
    override fun initData() {
        reportMonth = DateUtil.month(Date()) + 1        // 月份可能为 0-11，这里进行加 1 处理，注意一月份
        reportYear = DateUtil.thisYear()         // 获取年
        if (reportMonth == 0) {             // 如果为 0，则默认为上一年的 12 月份
            reportYear--
            reportMonth = 12
        }
        // 开始加载
        viewBinding.flLoading.visibility = View.VISIBLE
        // The loading overlay shown above stays until the collector below hides it, one second
        // after any report arrives, null or not.
        reportViewModel.requestReport(reportYear, reportMonth)

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                reportViewModel.drivingReportChannel.asFlow().collect { report ->
                    lifecycleScope.launch {
                        delay(1000)
                        viewBinding.flLoading.visibility = View.GONE
                    }
                    // A null result while a report is already shown means the chosen month has no
                    // data: the old header, list and month stay, and timeChanged stays set.
                    if (currentReport != null && report == null) {
                        icCommon?.visibility = View.GONE
                        ToastUtils.showToast(this@MonthReportActivity, "暂无该月月报数据～")
                        return@collect
                    }
                    // 可以展示数据了
                    icCommon?.visibility = View.VISIBLE

                    // 生成头部数据
                    val headerView = LayoutInflater.from(this@MonthReportActivity)
                        .inflate(R.layout.layout_risk_header, null)
                    // Must run before timeChanged is cleared below, since bindReportHeader reads
                    // it to switch to the selected month.
                    bindReportHeader(headerView, report)

                    // A new header is inflated for every report, so the old one is removed first
                    // to keep a single header.
                    reportAdapter?.removeAllHeaderView()
                    reportAdapter?.addHeaderView(headerView)
                    // Sets selectedPosition to the number of monthly entries, or -1 when there is
                    // no report; for example, 6 entries give 6.
                    reportAdapter?.selectedPosition = report?.dataMonth?.size ?: -1
                    reportAdapter?.setNewData(report?.dataMonth)
                    // With no earlier report, a null report is still bound so the header shows the
                    // empty status, but the send icon is hidden.
                    if (report == null) {
                        icCommon?.visibility = View.GONE
                    }
                    timeChanged = false
                    currentReport = report
                }
            }
        }
        // Dialog selection starts at the month first requested.
        selectedYear = reportYear
        selectedMonth = reportMonth
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Throttled so several taps within one second start only one send.
        icCommon.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onSendReportClick(it) }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A true value follows a saved email, so the send that was waiting for the email
                // starts here with the month on screen.
                userViewModel.updateModel.asFlow().collect {
                    if (it == true) {
                        showPD("正在发送中...")
                        reportViewModel.sendReport(reportYear, reportMonth)
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The progress dialog is dismissed one second after the result; a non-null bean
                // opens ReportDialog with its month.
                reportViewModel.reportBeanChannel.asFlow().collect { reportBean ->
                    lifecycleScope.launch {
                        delay(1000)
                        dismissPD()
                        if (reportBean != null) {
                            val month = reportBean.month
                            // 弹出 Dialog
                            ReportDialog.show(supportFragmentManager, month)
                        } else {
                            ToastUtils.showToast(this@MonthReportActivity, "发送失败")
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the report for reportYear and reportMonth, asking for an email first when none is
     * stored.
     */
    private fun onSendReportClick(it: Any) {
        // 判断是否有邮箱
        if (TextUtils.isEmpty(DrivingPreferences.userEmail)) {
            // 没有邮箱
            EmailDialog.show(supportFragmentManager, false, object : StringResultListener {
                override fun onResult(result: String) {
                    // The send is not started here; it starts when updateModel emits true.
                    userViewModel.updateUserEmail(result)
                }
            })
        } else {
            showPD("正在发送中...")
            reportViewModel.sendReport(reportYear, reportMonth)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        reportAdapter = ReportAdapter()
        // rvRisk lists the monthly entries below the header added for each report.
        viewBinding.rvRisk?.apply {
            this.adapter = reportAdapter
            layoutManager = LinearLayoutManager(context)
        }
        icCommon?.setImageResource(R.mipmap.ic_report)
    }

    /**
     * Fills a freshly inflated header from report, using 0 or empty values when report is null.
     */
    fun bindReportHeader(headerView: View?, report: DrivingReport?) {
        val tvMonth: AppCompatTextView? = headerView?.findViewById(R.id.tv_month)
        val tvScore: AppCompatTextView? = headerView?.findViewById(R.id.tv_score)
        val tvCompanyScore: AppCompatTextView? = headerView?.findViewById(R.id.tv_company_score)
        val tvRiskDesc: AppCompatTextView? = headerView?.findViewById(R.id.tv_risk_desc)
        val tvRisk: AppCompatTextView? = headerView?.findViewById(R.id.tv_risk)
        val ivRisk: AppCompatImageView? = headerView?.findViewById(R.id.iv_risk)
        val tvDistance: AppCompatTextView? = headerView?.findViewById(R.id.tv_distance)
        val tvTime: AppCompatTextView? = headerView?.findViewById(R.id.tv_time)
        val tvUserRisk: AppCompatTextView? = headerView?.findViewById(R.id.tv_user_score)
        val tvUserRiskUnit: AppCompatTextView? = headerView?.findViewById(R.id.tv_user_risk_unit)
        val tvTimeHour: AppCompatTextView? = headerView?.findViewById(R.id.tv_time_hour)
        val tvTimeMinute: AppCompatTextView? = headerView?.findViewById(R.id.tv_time_minute)
        val companyReportView: CompanyReportView? = headerView?.findViewById(R.id.fl_distracted_pipe)
        val statusLayout: StatusLayout? = headerView?.findViewById(R.id.status_report)

        if (report == null) {
            statusLayout?.showEmpty()
            statusLayout?.setIcon(ContextCompat.getDrawable(this, R.drawable.status_empty_ic))
            statusLayout?.setHint(resources.getString(R.string.status_layout_no_data))
        } else {
            statusLayout?.showContent()
        }
        // A null score counts as 0, which falls in the low band: 90 and up or 0 is low, 60 to 89
        // is middle, and anything else is high; for example, 75 shows 中 in orange.
        val userScore = report?.userScore ?: 0
        tvUserRisk?.text = userScore.toString()
        when {
            userScore >= 90 || userScore == 0 -> {
                tvUserRiskUnit?.text = "低"
                tvUserRisk?.setTextColor(Color.parseColor("#0D5F64"))
                tvUserRiskUnit?.setTextColor(Color.parseColor("#0D5F64"))
            }
            userScore in 60..89 -> {
                tvUserRiskUnit?.text = "中"
                tvUserRisk?.setTextColor(Color.parseColor("#F59F20"))
                tvUserRiskUnit?.setTextColor(Color.parseColor("#F59F20"))
            }
            else -> {
                tvUserRiskUnit?.text = "高"
                tvUserRisk?.setTextColor(Color.parseColor("#FF9A2E"))
                tvUserRiskUnit?.setTextColor(Color.parseColor("#FF9A2E"))
            }
        }

        // driveTime is multiplied by 60 and rounded for formatDuration, so 1.5 gives 90; tvTime
        // shows the unscaled value.
        val sumDriverTime = report?.driveTime ?: 0.0
        val minute = sumDriverTime * 60

        tvDistance?.text = "${report?.sumDistance.formatDecimal()}公里"
        tvTime?.text = "${report?.driveTime ?: 0}"
        // Scores go to CompanyReportView as doubles, with each null replaced by 0.0.
        val reportDetail = ReportDetail()
        reportDetail.userNum = report?.userScore?.toDouble() ?: 0.0
        reportDetail.departAvgNum = report?.departAvgScore?.toDouble() ?: 0.0
        reportDetail.companyAvgNum = report?.companyAvgScore?.toDouble() ?: 0.0
        reportDetail.departTenNum = report?.departTenScore?.toDouble() ?: 0.0
        reportDetail.companyTenNum = report?.companyTenScore?.toDouble() ?: 0.0
        reportDetail.allTenNum = report?.allTenScore ?: 0.0
        companyReportView?.setReportData(reportDetail, 1)
        tvTimeMinute?.text = formatDuration(minute.roundToInt())

        // Adopts the month picked in ReportTimeDialog so the label and later sends match the
        // report just loaded.
        if (timeChanged) {
            reportYear = selectedYear
            reportMonth = selectedMonth
        }

        // The month is zero-padded to two digits: 3 shows as 03, while 11 shows as 11.
        if (reportMonth > 9) {
            tvMonth?.text = "${reportYear}-${reportMonth}"
        } else {
            tvMonth?.text = "${reportYear}-0${reportMonth}"
        }
        tvScore?.text = "本月得分 ${userScore}分"

        // Both captions show companyAvgScore; only the caption text depends on isVip.
        if (MainManager.isVip()) {
            tvCompanyScore?.text = "所有平均分 ${report?.companyAvgScore ?: 0}分"
        } else {
            tvCompanyScore?.text = "公司平均分 ${report?.companyAvgScore ?: 0}分"
        }

        tvRiskDesc?.text = report?.riskEvaluate
        val userRiskLevel = report?.userRiskLevel
        tvRisk?.text = userRiskLevel
        // Only these three level strings set an icon and colour; any other value, or null, leaves
        // the layout's defaults.
        when (userRiskLevel) {
            "低风险" -> {
                ivRisk?.setImageResource(R.mipmap.ic_risk_1)
                tvRisk?.setTextColor(Color.parseColor("#419462"))
            }
            "中风险" -> {
                ivRisk?.setImageResource(R.mipmap.ic_risk_2)
                tvRisk?.setTextColor(Color.parseColor("#FF9A2E"))
            }
            "高风险" -> {
                ivRisk?.setImageResource(R.mipmap.ic_risk_3)
                tvRisk?.setTextColor(Color.parseColor("#D23D24"))
            }
        }
        // The subscription is made on each new header, so the month label on the current header
        // opens the time dialog.
        tvMonth?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe { onReportTimeClick(it) }
    }

    private fun onReportTimeClick(it: Any?) {
        showReportTimeDialog()
    }

    fun showReportTimeDialog() {
        // Picking a year and month shows loading and requests that report; the month on screen
        // changes only when the result is bound.
        ReportTimeDialog.newInstance(object : IntPairListener {
            override fun onIntPairChanged(first: Int, second: Int) {
                // 更换时间
                timeChanged = true
                selectedYear = first
                selectedMonth = second
                viewBinding.flLoading.visibility = View.VISIBLE
                reportViewModel.requestReport(first, second)
            }
        }).show(supportFragmentManager, "ReportTimeDialog")
    }
}

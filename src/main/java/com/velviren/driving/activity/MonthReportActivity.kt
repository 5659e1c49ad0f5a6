/*
 * Shows a monthly driving report. On create it requests the current month from ReportViewModel,
 * and each result seen on reportResult rebuilds a header with score, risk, distance and time, then
 * gives the month's list to ReportAdapter. Picking another month in ReportTimeDialog stores it in
 * pendingYear and pendingMonth and requests it again. bindHeaderView copies those into
 * selectedYear and selectedMonth only when a report arrives, so the month shown and the month
 * later emailed stay in step. The title's right icon emails the selected month's report, first
 * asking for an address via EmailDialog when TimeManager holds none.
 */
package com.velviren.driving.activity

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.hutool.core.date.DateUtil
import com.gyf.cactus.core.net.driving.bean.DrivingReport
import com.gyf.cactus.core.net.driving.bean.ReportDetail
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.formatNumber
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.R
import com.velviren.driving.adapter.ReportAdapter
import com.velviren.driving.comm.dialog.EmailDialog
import com.velviren.driving.comm.dialog.ReportDialog
import com.velviren.driving.comm.dialog.ReportTimeDialog
import com.velviren.driving.databinding.ActivityMonthReportBinding
import com.velviren.driving.mvvm.ReportViewModel
import com.velviren.driving.mvvm.bean.ReportBean
import com.velviren.driving.view.widget.CompanyReportView
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnEmailConfirmListener
import listener.OnReportTimeSelectListener
import manager.TimeManager
import s8.clicks
import utils.TimeFormatUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

class MonthReportActivity : BaseActivity<ActivityMonthReportBinding>() {

    val userViewModel: UserViewModel by viewModels()
    val reportViewModel: ReportViewModel by viewModels()

    /**
     * Year of the report on screen; with selectedMonth it is what sendReport receives, and it only
     * changes when bindHeaderView binds a new result.
     */
    var selectedYear: Int = 0

    /**
     * Year and month chosen in ReportTimeDialog whose report has not arrived yet; initData seeds
     * them with the current month.
     */
    var pendingYear: Int = 0
    var pendingMonth: Int = 0


    var selectedMonth: Int = 0

    /**
     * Set when the user picks a month; bindHeaderView reads it to promote the pending values, and
     * the result observer clears it after each bound result.
     */
    var rangeChanged = false
    var reportAdapter: ReportAdapter? = null
    /**
     * Last report bound to the header; while it is non-null, a later null result keeps the old
     * header and only shows a toast.
     */
    var drivingReport: DrivingReport? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
        initListener()
    }

    fun initViews() = mViewBinding.run {
        reportAdapter = ReportAdapter()
        val layoutManager = LinearLayoutManager(rvRisk.context)
        rvRisk.layoutManager = layoutManager
        rvRisk.adapter = reportAdapter

        // 给报告标题区右侧图标换成月报图标
        getTitleRightIcon()?.setImageResource(R.mipmap.ic_report)
    }

    fun initData() {
        // 取出当前是哪个月份
        val date = Date()
        // hutool's DateUtil.month is zero-based, so adding one gives a month number from 1 to 12.
        val month = DateUtil.month(date)
        selectedMonth = month + 1
        selectedYear = DateUtil.thisYear()

        // 月份为0时，回退到去年12月
        if (selectedMonth == 0) {
            selectedMonth = 12
            selectedYear -= 1
        }

        mViewBinding.flLoading.visibility = View.VISIBLE

        // 请求月报数据
        reportViewModel.requestReport(selectedYear, selectedMonth)

        // 处理月报结果
        val reportResult: SingleLiveEvent<DrivingReport> = reportViewModel.reportResult
        // Runs once per result from requestReport, both for the first load and for each month
        // picked in the dialog.
        reportResult.observe(this) {
            // 延迟1秒后隐藏加载框
            lifecycleScope.launch {
                // Keeps the loading overlay up for at least a second after the result; the
                // coroutine belongs to lifecycleScope, so it is cancelled if the activity is
                // destroyed.
                delay(1000)
                mViewBinding.flLoading.visibility = View.GONE
            }

            // On this early return the header, list, drivingReport and rangeChanged stay
            // untouched, so the previous month stays on screen and selectedYear and selectedMonth
            // still name it.
            if (drivingReport != null && it == null) { // 之前有数据而本次返回空时，隐藏右侧图标并提示
                getTitleRightIcon()?.visibility = View.GONE
                ToastUtils.showToast(this, "暂无该月月报数据～")
                return@observe
            } else { // 否则显示右侧图标
                getTitleRightIcon()?.visibility = View.VISIBLE
            }

            // 处理头部数据
            val headerView: View = LayoutInflater.from(this)
                .inflate(R.layout.layout_risk_header, null)

            // The header is inflated fresh for every result, and bindHeaderView also updates
            // selectedYear and selectedMonth, so it has to run before rangeChanged is cleared
            // below.
            bindHeaderView(headerView, it)

            // 添加头部数据
            reportAdapter?.removeAllHeaderView()
            reportAdapter?.addHeaderView(headerView)

            // -1 is passed when the report or its list is null.
            val size = it?.dataMonth?.size ?: -1
            reportAdapter?.setDataSize(size)
            reportAdapter?.setNewData(it?.dataMonth)

            // 没有数据时，隐藏右侧图标
            if (it == null) {
                getTitleRightIcon()?.visibility = View.GONE
            }

            // 重置时间选择标记
            rangeChanged = false
            // Stored last so the null check at the top of the next result compares against this
            // one.
            drivingReport = it
        }


        // 记录当前年月作为待选年月
        pendingYear = selectedYear
        pendingMonth = selectedMonth
    }

    /**
     * Fills a freshly inflated header from the report. A null report shows the empty status but
     * still writes zero defaults into every field, and the month label is taken from selectedYear
     * and selectedMonth after promoting any pending pick.
     */
    fun bindHeaderView(view: View?, report: DrivingReport?) {
        val tvMonth: AppCompatTextView? = view?.findViewById(R.id.tv_month)
        val tvScore: AppCompatTextView? = view?.findViewById(R.id.tv_score)
        val tvCompanyScore: AppCompatTextView? = view?.findViewById(R.id.tv_company_score)
        val tvRiskDesc: AppCompatTextView? = view?.findViewById(R.id.tv_risk_desc)
        val tvRisk: AppCompatTextView? = view?.findViewById(R.id.tv_risk)
        val ivRisk: AppCompatImageView? = view?.findViewById(R.id.iv_risk)
        // 开车里程
        val tvDistance: AppCompatTextView? = view?.findViewById(R.id.tv_distance)
        // 开车时长
        val tvTime: AppCompatTextView? = view?.findViewById(R.id.tv_time)

        val tvUserScore: AppCompatTextView? = view?.findViewById(R.id.tv_user_score)
        // 风险等级中、高..
        val tvUserRiskUnit: AppCompatTextView? = view?.findViewById(R.id.tv_user_risk_unit)

        // 风险时长
        // 时
        val tvTimeHour: AppCompatTextView? = view?.findViewById(R.id.tv_time_hour)
        // 分
        val tvTimeMinute: AppCompatTextView? = view?.findViewById(R.id.tv_time_minute)
        val mCompanyReport: CompanyReportView? = view?.findViewById(R.id.fl_distracted_pipe)

        // 状态空空如也布局
        val statusLayout: StatusLayout? = view?.findViewById(R.id.status_report)

        if (report == null) {
            // 显示空状态
            statusLayout?.showEmpty()
            statusLayout?.setIcon(ContextCompat.getDrawable(this, R.drawable.status_empty_ic))
            statusLayout?.setHint(resources.getString(R.string.status_layout_no_data))
        } else {
            statusLayout?.showContent()
        }
        // 本月得分
        val userScore = report?.userScore ?: 0
        // Bands: a score of 0 or 90 and above shows 低, 60 to 89 shows 中, and anything else (1 to
        // 59 or negative) shows 高. For example, 75 gives 中, 45 gives 高, and a missing report
        // (score 0) gives 低.
        tvUserScore?.text = userScore.toString()
        // 如果用户得分低于90且不为0，就显示为 中高
        if (userScore < 90 && userScore != 0) {
            // 不低于60，就是 中
            if (userScore in 60..89) {
                tvUserRiskUnit?.text = "中"
                tvUserScore?.setTextColor(Color.parseColor("#F59F20"))
                tvUserRiskUnit?.setTextColor(Color.parseColor("#F59F20"))
            } else {
                tvUserRiskUnit?.text = "高"
                tvUserScore?.setTextColor(Color.parseColor("#FF9A2E"))
                tvUserRiskUnit?.setTextColor(Color.parseColor("#FF9A2E"))
            }
        } else { // 如果用户得分不低于90或为0，就显示 低
            tvUserRiskUnit?.text = "低"
            tvUserScore?.setTextColor(Color.parseColor("#0D5F64"))
            tvUserRiskUnit?.setTextColor(Color.parseColor("#0D5F64"))
        }

        // 开车时长
        val driveTime: Double? = report?.driveTime

        // driveTime is multiplied by 60 before formatting, e.g. 1.5 becomes 90.0 and rounds to 90
        // for formatMinutes.
        val minutes = (driveTime ?: 0.0) * 60

        // 开车公里数
        tvDistance?.text = "${report?.sumDistance.formatNumber()}公里"
        // Shows the raw driveTime double, e.g. 1.5 shows as "1.5".
        tvTime?.text = (driveTime ?: 0.0).toString()


        // Missing scores default to 0.0, so the comparison view always gets a complete
        // ReportDetail.
        val reportDetail = ReportDetail().apply {
            // 用户月报分数
            userNum = report?.userScore?.toDouble() ?: 0.0
            // 部门月报平均分
            departAvgNum = report?.departAvgScore?.toDouble() ?: 0.0
            companyAvgNum = report?.companyAvgScore?.toDouble() ?: 0.0
            // 部门最低风险群10人平均分
            departTenNum = report?.departTenScore?.toDouble() ?: 0.0
            companyTenNum = report?.companyTenScore?.toDouble() ?: 0.0
            // 满分
            allTenNum = report?.allTenScore ?: 0.0

        }
        // 设置分数对比数据
        mCompanyReport?.setData(reportDetail, 1)
        // 总时长
        tvTimeMinute?.text = TimeFormatUtils.formatMinutes(minutes.roundToLong())


        // 根据选择实时更新月份
        if (rangeChanged) {// 选择了时间之后
            // Only here does a picked month become the selected one, meaning the header and later
            // email follow the month that actually returned data.
            selectedYear = pendingYear
            selectedMonth = pendingMonth
        }
        // 设置月份，月份小于10时补0
        if (selectedMonth > 9) {
            // Months below 10 get a leading zero, e.g. month 3 prints as "-03" after the year.
            tvMonth?.text = "${selectedYear}-${selectedMonth}"
        } else {
            tvMonth?.text = "${selectedYear}-0${selectedMonth}"
        }

        // 用户分数
        tvScore?.text = "本月得分 ${userScore}分"
        // 公司月报平均分
        tvCompanyScore?.text = "公司平均分 ${report?.companyAvgScore ?: 0}分"

        tvRiskDesc?.text = report?.riskEvaluate

        // 风险
        val risk: String? = report?.userRiskLevel

        tvRisk?.text = risk

        // Any other value, including null, leaves the icon and text colour as the layout set them.
        when (risk) {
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

        // 点击月份
        tvMonth?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // Each bind subscribes on the new header's tvMonth; throttleFirst ignores further
                // taps within one second of the first.
                showReportTimeDialog()
            }
    }

    /**
     * 选择月份弹窗
     */
    fun showReportTimeDialog() {
        // The pick is not applied yet; it waits in the pending fields until the requested report
        // comes back.
        ReportTimeDialog.newInstance(object : OnReportTimeSelectListener {
            override fun onTimeSelected(year: Int, month: Int) {
                // 处理年月
                rangeChanged = true
                pendingYear = year
                pendingMonth = month

                // The reportResult observer hides this overlay again after its one-second delay.
                mViewBinding.flLoading.visibility = View.VISIBLE
                // 月报
                reportViewModel.requestReport(year, month)
            }
        }).show(supportFragmentManager, "ReportTimeDialog")
    }

    /**
     * Wires the send icon, the email update result and the send result; both send paths use
     * selectedYear and selectedMonth, so they email the month currently displayed.
     */
    @SuppressLint("CheckResult")
    fun initListener() {
        // 发送月报
        getTitleRightIcon()?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {

            // 先判断邮箱是否为空，显示设置邮箱
            if (TextUtils.isEmpty(TimeManager.getEmail())) {
                // Confirming only saves the address; the send itself starts from the updateModel
                // observer below once the update reports success.
                EmailDialog.show(
                    supportFragmentManager, false,
                    object : OnEmailConfirmListener {
                        override fun onEmailConfirm(email: String) {
                            userViewModel.updateUserEmail(email)
                        }
                    }
                )
            } else {
                showPD("正在发送中...")
                // Sends the month on screen, not a pending pick that has not returned yet.
                reportViewModel.sendReport(selectedYear, selectedMonth)
            }
        }
        // 邮箱更新结果
        val updateModel: SingleLiveEvent<Boolean> = userViewModel.updateModel
        updateModel.observe(this@MonthReportActivity) {
            // Only a true result starts the send; false does nothing here.
            if (it) {
                showPD("正在发送中...")
                reportViewModel.sendReport(selectedYear, selectedMonth)
            }
        }
        // 月报邮箱发送结果
        val sendResult: SingleLiveEvent<ReportBean?> = reportViewModel.sendResult

        sendResult.observe(this@MonthReportActivity) {
            // 延迟1秒后处理发送结果
            lifecycleScope.launch {
                // The progress dialog closes one second after the result, then shows either the
                // sent month in ReportDialog or a failure toast.
                delay(1000)
                dismissPD()
                if (it != null) {
                    val month = it.month
                    // The dialog uses the month from the returned ReportBean, not selectedMonth.
                    ReportDialog.show(supportFragmentManager, month)
                } else {
                    ToastUtils.showToast(this@MonthReportActivity, "发送失败")
                }
            }

        }
    }


    /**
     * Title text shown in the base activity's title bar.
     */
    override fun getTitleTitle(): String {
        return "我的月报"
    }


}

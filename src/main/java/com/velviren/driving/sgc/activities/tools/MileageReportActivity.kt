/*
 * Lets the user pick a start and end date, then either query the total mileage for that range or
 * have a report emailed through MileageReportViewModel. Button and field clicks are throttled.
 * Query and send both check that the two date fields are filled, convert them with
 * DateUtils2.convertPatternNoSeconds and call the view model. Results arrive on two channels that
 * are collected only while the activity is STARTED, and each result dismisses the progress dialog.
 */
package com.velviren.driving.sgc.activities.tools

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.formatDoubleFixed
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.visible
import com.velviren.driving.comm.dialog.DateSheetDialog
import com.velviren.driving.comm.dialog.MileageEmailReportDialog
import com.velviren.driving.databinding.ActivityMileageReportBinding
import com.velviren.driving.sgc.viewmodel.MileageReportViewModel
import com.velviren.stepcounter.utils.DateUtils2
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class MileageReportActivity :
    BaseActivity<ActivityMileageReportBinding>(ActivityMileageReportBinding::inflate) {

    /**
     * Obtained through the viewModels delegate, so the same instance survives configuration
     * changes and the channels keep their pending results.
     */
    val viewModel by viewModels<MileageReportViewModel>()

    override fun initData() {
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting below STARTED and restarts when the activity
            // returns, so results never touch views of a stopped screen.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mileageChannel.toFlow().collect {
                    // Dismissed before the null check, so the progress dialog shown by
                    // onQueryClick also closes when no result comes back.
                    dismissPD()
                    if (it != null) {
                        // The fields are read when the result arrives, not when the query was
                        // sent, so dates changed in between show beside the older distance.
                        val startTime = viewBinding.viewStartTime.getContent()
                        val endTime = viewBinding.viewEndTime.getContent()
                        viewBinding.clMileageDetail.visible()
                        viewBinding.tvTime.text = "$startTime 至 $endTime"
                        // The distance is shown with two fixed decimal places.
                        viewBinding.tvDesc.text =
                            "当前时间段行驶总公里：${formatDoubleFixed(it.distance, 2)}公里"
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sendResultChannel.toFlow().collect() {
                    dismissPD()
                    // The result is nullable, so false and null both end silently with no toast.
                    if (it == true) {
                        ToastUtils.showToast(this@MileageReportActivity, "发送成功")
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst keeps the first click and drops the rest for one second, so a double tap
        // cannot open two pickers or fire two requests.
        viewBinding.viewStartTime.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { event ->
                showStartTimePicker(event)
            }
        viewBinding.viewEndTime.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { event ->
                showEndTimePicker(event)
            }
        viewBinding.btnQuery.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { event ->
                onQueryClick(event)
            }
        viewBinding.btnSend.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { event ->
                onSendClick(event)
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun getTitleTitle() = "生成里程报告"

    private fun showStartTimePicker(event: Any) {
        // The picker's callback writes the chosen date straight into the field that query and send
        // later read.
        DateSheetDialog.newInstance("选择开始时间") {
            viewBinding.viewStartTime.setContent(it)
        }.showSafely(supportFragmentManager, "DateSheetDialog")
    }

    private fun showEndTimePicker(event: Any) {
        DateSheetDialog.newInstance("选择结束时间") {
            viewBinding.viewEndTime.setContent(it)
        }.showSafely(supportFragmentManager, "DateSheetDialog")
    }

    private fun onQueryClick(event: Any) {
        val startTime = viewBinding.viewStartTime.getContent()
        // Start is checked before end, so only the first missing field is reported.
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast(this, "请选择开始时间")
            return
        }
        val endTime = viewBinding.viewEndTime.getContent()
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast(this, "请选择结束时间")
            return
        }
        // The matching dismissPD happens in the mileageChannel collector in initData.
        showPD()
        viewModel.searchMileageReport(DateUtils2.convertPatternNoSeconds(startTime), DateUtils2.convertPatternNoSeconds(endTime))
    }

    private fun onSendClick(event: Any) {
        val startTime = viewBinding.viewStartTime.getContent()
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast(this, "请选择开始时间")
            return
        }
        val endTime = viewBinding.viewEndTime.getContent()
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast(this, "请选择结束时间")
            return
        }
        // The dialog's callback value goes to sendMileageReport as its third argument, and this
        // toast shows before the request runs, whatever its outcome.
        MileageEmailReportDialog.show(supportFragmentManager) {
            ToastUtils.showToast(this, "邮件已发送，稍后查看")
            viewModel.sendMileageReport(DateUtils2.convertPatternNoSeconds(startTime), DateUtils2.convertPatternNoSeconds(endTime), it)
        }
    }
}

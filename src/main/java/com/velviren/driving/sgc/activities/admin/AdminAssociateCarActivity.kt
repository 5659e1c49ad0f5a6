/*
 * Shows one vehicle-association approval request and lets the signed-in approver approve or reject
 * it. The request id, status and time come from the launching intent. The detail is loaded through
 * SubmitOrApprovalViewModel, and its result fills the vehicle fields and the approval-step list.
 * Approve and reject both build an ApprovalDTO for processApproval. A true result on either the
 * submit or the cancel channel posts a global bus event and closes the page. Each collector runs
 * only while the activity is at least STARTED.
 */
package com.velviren.driving.sgc.activities.admin

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.bean.DriverAuthModel
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.core.ext.showToast
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityAdminCombineCarBinding
import com.velviren.driving.sgc.adapter.ApprovalAdapter
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.listener.StatusTitleHost
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 车辆关联审批详情页面
 */
class AdminAssociateCarActivity : BaseActivity<ActivityAdminCombineCarBinding>(ActivityAdminCombineCarBinding::inflate), StatusTitleHost {

    override fun getStatusLayout(): StatusLayout = viewBinding.viewStatus
    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""

    private val viewModel: SubmitOrApprovalViewModel by viewModels()
    private var authModel: DriverAuthModel? = null

    /**
     * Defaults to 0 when the extra is missing. The same id is used for loading the detail and for
     * the submitted ApprovalDTO.
     */
    private val requestId by lazy { intent.getIntExtra("requestId", 0) }
    // 审批状态：PENDING、APPROVED、REJECTED、CANCELLED
    private val approvalStatus by lazy { intent.getStringExtra("approvalStatus") ?: "" }

    private val adapter by lazy { ApprovalAdapter() }
    private val approvalType by lazy { intent.getStringExtra("approvalType") }

    /**
     * Raw time string from the intent; bindVehicleInfo reformats it to "yyyy-MM-dd HH:mm" for the
     * header.
     */
    private val approvalTime by lazy { intent.getStringExtra("approvalTime") ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        viewBinding.rvStep.layoutManager = LinearLayoutManager(this)
        viewBinding.rvStep.adapter  = adapter

        // Only the three exact strings get their own icon; "PENDING", an empty string or any other
        // value falls through to the pending icon.
        when (approvalStatus) {
            "APPROVED" -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_approved)   // 已通过
            "REJECTED" -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_reject)   // 已拒绝
            "CANCELLED" -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_cancel) // 已撤销
            else -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_pending)
        }
    }

    override fun initData() {
        // The progress dialog stays up until the first detail emission arrives.
        showPD()
        viewModel.loadAuthDetail(requestId)

        // 加载成功：绑定车辆信息
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity stops and starts it again on
            // each return to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authDetailChannel.asFlow().collect { model ->
                    dismissPD()
                    authModel = model
                    // The network is checked only after a result arrives. When offline, the model
                    // is stored but not bound, and the retry action shows the dialog again and
                    // reloads the same requestId.
                    if(NetWorkUtils.isNetworkAvailable()){
                        bindVehicleInfo(model)
                    }else{
                        showError{
                            showPD()
                            viewModel.loadAuthDetail(requestId)
                        }
                    }
                }
            }
        }

        // 审批成功：通知列表页刷新 + 关闭当前页
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.submitResultChannel.asFlow().collect { success ->
                    dismissPD()
                    // The comparison with true means a false or null result only dismisses the
                    // dialog and leaves the page open so the user can retry.
                    if (success == true) {
                        // 发送全局事件，通知审批列表刷新数据
                        notifyApprovalComplete()
                        finish()
                    }
                }
            }
        }

        // Cancel results take the same path as submit results: the same bus event is posted, then
        // the page finishes.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cancelResultChannel.asFlow().collect { success ->
                    dismissPD()
                    if (success == true) {
                        notifyApprovalComplete()
                        finish()
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap cannot send two submissions. The returned subscriptions are not kept, which
        // is why CheckResult is suppressed.
        viewBinding.btnCancel.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({ onRejectClicked(it) })
        viewBinding.btnConfirm.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({ onApproveClicked(it) })
    }

    // ────────────────────────────────────────────────────────────
    // 私有方法
    // ────────────────────────────────────────────────────────────

    /** 绑定车辆关联信息 */
    private fun bindVehicleInfo(model: DriverAuthModel?) {
        authModel = model
        // If the model or its peakVehicleInfo is null, nothing is bound and the approval buttons
        // keep their current visibility.
        model?.peakVehicleInfo?.let { car ->
            viewBinding.tvTitle.text = "${car.vehicleManager.toString()}提交的车辆关联"

            viewBinding.tvTitleTime.text = DateUtils2.convertPattern(approvalTime, "yyyy-MM-dd HH:mm")

            viewBinding.viewLicense.setContent(car.licensePlate.toString())
            viewBinding.viewDept.setContent(car.deptName.toString())
            viewBinding.viewInsuranceDate.setContent(DateUtils2.convertPattern(car.insuranceExpiryDate.toString(), "yyyy-MM-dd HH:mm"))
            viewBinding.viewCarManager.setContent(car.vehicleManager.toString())
            viewBinding.viewMileage.setContent("${car.mileage}公里")

            //审批流程
            adapter.setNewData(car.approverResultList)

            //当前登录用户在审批列表中且状态为待审批时才显示审批按钮
            val myApprove = car.approverResultList?.find {  it.nickName == MainManager.userInfo?.nickName }
            // The first approver whose nickName matches the current user decides this. For
            // example, with [A APPROVED, B PENDING] and user B the buttons show, while for user A
            // or an unknown user they hide.
            if(myApprove?.approveStatus == "PENDING"){
                viewBinding.llApproval.show()
            }else{
                viewBinding.llApproval.hide()
            }
        }
    }

    private fun onApproveClicked(v: Any?) {
        showPD()
        submitApproval(isApproved = true)
    }

    private fun onRejectClicked(v: Any?) {
        // Only rejection needs a reason. A reason of only spaces trims to empty, so it is refused
        // with a toast and nothing is submitted.
        if (TextUtils.isEmpty(viewBinding.etContent.text.toString().trim())) {
            showToast("请填写驳回理由")
            return
        }
        showPD()
        submitApproval(isApproved = false)
    }

    private fun submitApproval(isApproved: Boolean) {
        // The trimmed text is sent as the reason for approvals too, where it may be empty.
        val dto = ApprovalDTO().apply {
            requestId = this@AdminAssociateCarActivity.requestId
            approve = isApproved
            reason = viewBinding.etContent.text.toString().trim()
        }
        viewModel.processApproval(dto)
    }

    /** 审批完成后：发全局事件 */
    private fun notifyApprovalComplete() {
        RxNPBusUtils.post("APPROVAL_COMPLETE")
    }

}

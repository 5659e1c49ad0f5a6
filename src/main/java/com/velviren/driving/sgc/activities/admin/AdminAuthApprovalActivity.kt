/*
 * Shows one driver-authorization request to an admin and lets the current approver approve or
 * reject it with a checklist of rule toggles. The intent extras supply the request id, the title,
 * the status, the approval type and the time. initData asks SubmitOrApprovalViewModel for the
 * detail and collects its three channels while the screen is STARTED. An arriving detail is bound
 * into fields, images, the approver step list and the toggles. The approve and reject buttons read
 * the toggles and the reason into an ApprovalDTO; a true result posts "APPROVAL_COMPLETE" on the
 * bus and closes the screen.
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
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.DriverApprovalDetails
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.gyf.cactus.core.bean.DriverAuthModel
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.manager.MainManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityAdminAuthApprovalDetailBinding
import com.velviren.driving.sgc.adapter.ApprovalAdapter
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.listener.StatusTitleHost
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Acts as a StatusTitleHost: it supplies the title from the intent and the layout used for the
 * status view.
 */
class AdminAuthApprovalActivity : BaseActivity<ActivityAdminAuthApprovalDetailBinding>(ActivityAdminAuthApprovalDetailBinding::inflate),
    StatusTitleHost {

    private val submitViewModel by viewModels<SubmitOrApprovalViewModel>()

    //申请标题
    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""

    //申请id
    private val requestIdLazy = lazy {
        // Defaults to 0 when the extra is missing, and that 0 is then used both to load the detail
        // and as the DTO's requestId.
        intent.getIntExtra("requestId", 0)
    }
    private fun getRequestId() = requestIdLazy.value

    private val authTypeLazy = lazy {
        intent.getIntExtra("authType", 0)
    }
    private fun getAuthType() = authTypeLazy.value

    /**
     * Becomes an empty string when the extra is missing, so initView falls through to the pending
     * icon.
     */
    private val approvalStatusLazy = lazy {
        intent.getStringExtra("approvalStatus").orEmpty()
    }

    private fun getApprovalStatus() = approvalStatusLazy.value

    /**
     * Holds the last emitted detail and stays null until the first emission. Preview taps before
     * then pass a null image path.
     */
    private var driverAuthModel: DriverAuthModel ?= null

    private val adapterLazy = lazy { ApprovalAdapter() }

    private fun getApprovalAdapter() = adapterLazy.value

    /**
     * May be null. Only the exact value "APPROVAL" forces the checklist card to be visible in
     * bindRuleToggles.
     */
    private val approvalTypeLazy = lazy {
        intent.getStringExtra("approvalType")
    }
    private fun getApprovalType() = approvalTypeLazy.value

    /**
     * Only the header time in bindDetail uses this value; it comes from the intent, not from the
     * loaded detail.
     */
    private val approvalTimeLazy = lazy {
        intent.getStringExtra("approvalTime")?: ""
    }
    private fun getApprovalTime() = approvalTimeLazy.value

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst drops any further taps within one second of the first. Because the reason
        // is trimmed, a whitespace-only reason counts as empty and blocks the rejection.
        viewBinding.btnCancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (TextUtils.isEmpty(viewBinding.etContent.text.toString().trim())) {
                ToastUtils.showToast(this, "请填写驳回理由")
                return@subscribe
            }
            // The progress dialog stays up until one of the result channels collected in initData
            // emits.
            showPD()
            submitApproval(false)
        }

        // Builds a one-item list from the certificate path and opens a full-screen preview at
        // index 0, with the download option left visible.
        viewBinding.ivCert.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val selectList = ArrayList<LocalMedia>()
            selectList.add(
                LocalMedia.generateLocalMedia(
                    this,
                    driverAuthModel?.driverAuthDetail?.certificatePath
                )
            )
            PictureSelector.create(this)
                .openPreview()
                .isHidePreviewDownload(false)
                .setImageEngine(GlideImageEngine.getInstance())
                .isPreviewFullScreenMode(true)
                .startActivityPreview(0, false, selectList)
        }
        // Same preview flow as the certificate image, but using the vision proof path.
        viewBinding.ivEyes.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val selectList = ArrayList<LocalMedia>()
            selectList.add(
                LocalMedia.generateLocalMedia(
                    this,
                    driverAuthModel?.driverAuthDetail?.visionProofPath
                )
            )
            PictureSelector.create(this)
                .openPreview()
                .isHidePreviewDownload(false)
                .setImageEngine(GlideImageEngine.getInstance())
                .isPreviewFullScreenMode(true)
                .startActivityPreview(0, false, selectList)
        }
        // Approval needs no reason. Any text already typed is still trimmed and sent by
        // submitApproval.
        viewBinding.btnConfirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            showPD()
            submitApproval(true)
        }
    }

    private fun notifyApprovalComplete() {
        RxNPBusUtils.post("APPROVAL_COMPLETE")
    }

    /**
     * ADJUST_PAN makes the window pan rather than resize when the keyboard opens for the reason
     * field.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        viewBinding.rvStep.layoutManager = LinearLayoutManager(this)
        viewBinding.rvStep.adapter = getApprovalAdapter()
        // Only the exact strings "CANCELLED", "REJECTED" and "APPROVED" get their own icons. Any
        // other value, including an empty one, shows the pending icon.
        when (getApprovalStatus()) {
            "CANCELLED" -> {
                viewBinding.ivApproval.setImageResource(R.mipmap.ic_cancel)
            }
            "REJECTED" -> {
                viewBinding.ivApproval.setImageResource(R.mipmap.ic_reject)
            }
            "APPROVED" -> {
                viewBinding.ivApproval.setImageResource(R.mipmap.ic_approved)
            }
            else -> {
                viewBinding.ivApproval.setImageResource(R.mipmap.ic_pending)
            }
        }
    }

    override fun initData() {
        // Shows the dialog before the request; the first emission on authDetailChannel dismisses
        // it.
        showPD()
        submitViewModel.loadAuthDetail(getRequestId())
        lifecycleScope.launch {
            // repeatOnLifecycle starts collecting when the screen reaches STARTED, cancels
            // collection on stop and restarts it on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                submitViewModel.authDetailChannel.asFlow().collect {
                    dismissPD()
                    driverAuthModel = it
                    // Network availability is checked only after data has arrived. When offline,
                    // the model is still stored but not bound, and the error view's retry shows
                    // the dialog and reloads the same request id.
                    if (NetWorkUtils.isNetworkAvailable()) {
                        bindDetail(driverAuthModel?.driverAuthDetail)
                    } else {
                        showError{ layout ->
                            showPD()
                            submitViewModel.loadAuthDetail(getRequestId())
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                submitViewModel.submitResultChannel.asFlow().collect { success ->
                    dismissPD()
                    // The comparison with true means that both false and null only dismiss the
                    // dialog and leave the screen open for another attempt.
                    if (success == true) {
                        notifyApprovalComplete()
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                submitViewModel.cancelResultChannel.asFlow().collect { success ->
                    dismissPD()
                    // A cancel result is handled exactly like a submit result.
                    if (success == true) {
                        notifyApprovalComplete()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a null detail, so the views keep whatever they showed before.
     */
    private fun bindDetail(detail: DriverAuthDetail?) {
        detail?.let {
            viewBinding.tvTitle.text = "${it.applicantName}提交的驾驶员授权"
            viewBinding.tvTitleTime.text =
                DateUtils2.convertPattern(getApprovalTime(), "yyyy-MM-dd HH:mm").toString()
            viewBinding.viewNickname.setContent(it.applicantName.toString())
            viewBinding.viewPhone.setContent(it.phone.toString())
            viewBinding.viewDriverAge.setContent(it.drivingExperience.toString())
            viewBinding.viewDept.setContent(it.deptName.toString())
            viewBinding.viewGender.setContent(it.gender.toString())
            viewBinding.viewJoinCompanyTime.setContent(
                DateUtils2.convertPattern(
                    it.joinDate.toString(),
                    "yyyy-MM-dd HH:mm"
                )
            )
            viewBinding.viewDriverStartTime.setContent(
                DateUtils2.convertPattern(
                    it.firstLicenseDate.toString(),
                    "yyyy-MM-dd HH:mm"
                )
            )
            viewBinding.viewDriverType.setContent(it.licenseType.toString())
            // Any expiry value containing "9999" gets the fixed label instead of a formatted date;
            // other values go through convertPattern.
            if (it.licenseExpiry?.contains("9999") == true) {
                viewBinding.viewDriverEndTime.setContent("长期")
            } else {
                viewBinding.viewDriverEndTime.setContent(
                    DateUtils2.convertPattern(
                        it.licenseExpiry.toString(),
                        "yyyy-MM-dd HH:mm"
                    )
                )
            }
            // Shows "是" only when isTrained converts to 1. Any other value, including null, shows
            // "否".
            viewBinding.viewSafeCert.setContent(if (it.isTrained?.toInt() == 1) "是" else "否")
            viewBinding.viewCertTime.setContent(
                DateUtils2.convertPattern(
                    it.lastTrainDate.toString(),
                    "yyyy-MM-dd HH:mm"
                )
            )
            // Uses the same "9999" rule as the licence expiry, here applied to the authorization
            // period.
            if (it.authPeriod?.contains("9999") == true) {
                viewBinding.viewAuthTime.setContent("长期")
            } else {
                viewBinding.viewAuthTime.setContent(
                    DateUtils2.convertPattern(
                        it.authPeriod.toString(),
                        "yyyy-MM-dd HH:mm"
                    )
                )
            }
            viewBinding.viewScore.setContent(it.examScore.toString())
            viewBinding.viewLicense.setContent(it.licenseNumber.toString())

            Glide.with(this).load(it.certificatePath).into(viewBinding.ivCert)
            Glide.with(this).load(it.visionProofPath).into(viewBinding.ivEyes)
            // Replaces the step list's whole contents with the approvers from this detail.
            getApprovalAdapter().setNewData(it.approverResultList)
            //当前登录用户的审批节点
            val isCurrentStep = it.approverResultList?.firstOrNull { bean ->
                bean.nickName == MainManager.userInfo?.nickName
            }
            // The current user's step is the first approver whose nickName equals the logged-in
            // user's nickName. If no approver matches, enabled is false, so the toggles are
            // read-only and the action panel is hidden.
            bindRuleToggles(it.peakDriverApprovalDetails, isCurrentStep?.approveStatus== "PENDING")

            // The approve and reject panel appears only when that matched step is exactly
            // "PENDING".
            if (isCurrentStep?.approveStatus == "PENDING") {
                viewBinding.llApproval.show()
            } else {
                viewBinding.llApproval.hide()
            }
        }
    }

    /**
     * Sets each toggle's stored value and whether it can be edited. The card is always shown for
     * the "APPROVAL" type; for any other type it appears only when saved details exist.
     */
    private fun bindRuleToggles(details: DriverApprovalDetails?, enabled: Boolean) {
        if (getApprovalType() == "APPROVAL") {
            viewBinding.cardApprovalOther.show()
        } else {
            if (details == null) {
                viewBinding.cardApprovalOther.hide()
            } else {
                viewBinding.cardApprovalOther.show()
            }
        }

        // With null details every toggle receives a null value. Each view-to-field pairing here
        // must match the one in submitApproval, or the values will be saved to the wrong fields.
        viewBinding.viewSafeCertEnable.updateStatus(details?.validDriverLicense, enabled)
        viewBinding.viewEyesEnable.updateStatus(details?.physicalConditionQualified, enabled)
        viewBinding.viewVehicleComplianceEnable.updateStatus(details?.vehicleCompliance, enabled)
        viewBinding.viewCompanyRuler.updateStatus(details?.policyAcknowledged, enabled)
        viewBinding.viewGoldRuler.updateStatus(details?.goldenRules, enabled)
        viewBinding.viewSafeRuler.updateStatus(details?.disciplineMeasures, enabled)
        viewBinding.viewAccidentRuler.updateStatus(details?.accidentReport, enabled)
        viewBinding.viewDriverLicenseEnable.updateStatus(details?.driverLicenseCopy, enabled)
        viewBinding.viewDrivingLicenseEnable.updateStatus(details?.vehicleLicenseCopy, enabled)
        viewBinding.viewInsuranceEnable.updateStatus(details?.insuranceCopy, enabled)
    }

    /**
     * Builds the request from the id, the approve flag and the trimmed reason. It reads each
     * toggle's current status back into a new DriverApprovalDetails, using the same view-to-field
     * pairing as bindRuleToggles.
     */
    private fun submitApproval(approve: Boolean) {
        val dto = ApprovalDTO()
        dto.requestId = getRequestId()
        dto.approve = approve
        dto.reason = viewBinding.etContent.text.toString().trim()
        val details = DriverApprovalDetails()
        details.validDriverLicense = viewBinding.viewSafeCertEnable.status
        details.physicalConditionQualified = viewBinding.viewEyesEnable.status
        details.vehicleCompliance = viewBinding.viewVehicleComplianceEnable.status
        details.policyAcknowledged = viewBinding.viewCompanyRuler.status
        details.goldenRules = viewBinding.viewGoldRuler.status
        details.disciplineMeasures = viewBinding.viewSafeRuler.status
        details.accidentReport = viewBinding.viewAccidentRuler.status
        details.driverLicenseCopy = viewBinding.viewDriverLicenseEnable.status
        details.vehicleLicenseCopy = viewBinding.viewDrivingLicenseEnable.status
        details.insuranceCopy = viewBinding.viewInsuranceEnable.status
        dto.peakDriverApprovalDetails = details
        // Both callers show the progress dialog first; it closes only when a result channel emits.
        submitViewModel.processApproval(dto)
    }

    /**
     * Supplies the view that StatusTitleHost uses for status display, such as the error view shown
     * by showError in initData.
     */
    override fun getStatusLayout(): StatusLayout = viewBinding.viewApprovalStatus

}

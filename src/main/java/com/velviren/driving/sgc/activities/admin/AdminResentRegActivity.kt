/*
 * Shows one vehicle registration request to an admin and lets them approve or reject it. initData
 * asks the view model for the detail by the intent's requestId, and three collectors, active only
 * while STARTED, receive the detail, the submit result and the cancel result. The detail goes
 * through bindVehicleInfo, which fills the fields and keeps the last attachment URL of each type
 * for the previews. It also shows the approval buttons only when the current user's entry is
 * PENDING. A button click shows progress, builds an ApprovalDTO and calls processApproval, and a
 * true result posts APPROVAL_COMPLETE on the bus and finishes the activity.
 */
package com.velviren.driving.sgc.activities.admin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.DriverAuthModel
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.manager.MainManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityAdminResentCarRegBinding
import com.velviren.driving.sgc.adapter.ApprovalAdapter
import com.velviren.driving.sgc.adapter.CarApprovalConfigAdapter
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.listener.StatusTitleHost
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class AdminResentRegActivity :
    BaseActivity<ActivityAdminResentCarRegBinding>(ActivityAdminResentCarRegBinding::inflate), StatusTitleHost {
    /**
     * Attachment URLs kept by bindVehicleInfo so that the preview methods open the same image that
     * is shown; each stays null when no attachment of its type arrived.
     */
    private var driverCarUrl: String? = null
    private var driverLicenseUrl: String? = null
    private var agreementUrl: String? = null
    private var insuranceUrl: String? = null
    /**
     * Set on every bindVehicleInfo call, including when the model passed in is null.
     */
    private var driverAuthModel: DriverAuthModel? = null

    /** 协程式 ViewModel */
    private val viewModel: SubmitOrApprovalViewModel by viewModels()
    private val inspectAdapter: CarApprovalConfigAdapter by lazy { CarApprovalConfigAdapter() }
    /**
     * Defaults to 0 when the extra is missing; the same id is used both to load the detail and in
     * the approval DTO.
     */
    private val requestId by lazy { intent.getIntExtra("requestId", 0) }
    /**
     * An empty default falls to the else branch in initView, so the pending icon is shown.
     */
    private val approvalStatus by lazy {
        intent.getStringExtra("approvalStatus") ?: ""
    }
    private val approvalType by lazy { intent.getStringExtra("approvalType") }
    /**
     * A default of -1 matches none of 0, 1 or 2, so the title gets the generic suffix.
     */
    private val vehicleType by lazy { intent.getIntExtra("vehicleType", -1) }
    private val approvalTime by lazy { intent.getStringExtra("approvalTime") ?: "" }
    private val approvalAdapter by lazy { ApprovalAdapter() }
    /**
     * Called only after either result channel delivers true, just before finish, so listeners on
     * the bus learn that this request was handled.
     */
    fun notifyApprovalComplete() {
        RxNPBusUtils.post("APPROVAL_COMPLETE")
    }

    fun bindVehicleInfo(authModel: DriverAuthModel?) {
        // The field is stored before the null check, so it always holds the latest argument; a
        // null model or a missing peakVehicleInfo leaves every view unchanged.
        this.driverAuthModel = authModel; if (authModel == null) return
        val vehicleInfo = authModel.peakVehicleInfo ?: return

        viewBinding.run {
            tvTitleTime.text = DateUtils2.convertPattern(approvalTime, "yyyy-MM-dd HH:mm").toString()
            // The title suffix follows vehicleType: 0, 1 and 2 each get their own text, and any
            // other value, such as the -1 default, gets the generic one.
            when (vehicleType) {
                0 -> tvTitle.text = vehicleInfo.vehicleManager + "提交的公车登记"
                1 -> tvTitle.text = vehicleInfo.vehicleManager + "提交的私家车登记"
                2 -> tvTitle.text = vehicleInfo.vehicleManager + "提交的长租车登记"
                else -> tvTitle.text = vehicleInfo.vehicleManager + "提交的车辆登记"
            }
            viewNickname.setContent(vehicleInfo.vehicleManager.toString())
            viewPhone.setContent(vehicleInfo.contactNumber.toString())
            viewLicense.setContent(vehicleInfo.licensePlate.toString())
            viewDept.setContent(vehicleInfo.deptName.toString())
            viewFactory.setContent(vehicleInfo.brandModel.toString())
            viewSeat.setContent(vehicleInfo.seatCount.toString())
            viewFactoryDate.setContent(DateUtils2.convertPattern(vehicleInfo.manufactureDate.toString(), "yyyy-MM-dd HH:mm"))
            viewInsuranceDate.setContent(DateUtils2.convertPattern(vehicleInfo.insuranceExpiryDate.toString(), "yyyy-MM-dd HH:mm"))
            viewCarManager.setContent(vehicleInfo.vehicleManager.toString())
            viewPhone.setContent(vehicleInfo.contactNumber.toString())
            viewDistance.setContent(vehicleInfo.mileage.toString() + "公里")
            viewResentCompany.setContent(vehicleInfo.rentalCompany.toString())
            viewNextDistance.setContent(vehicleInfo.nextMaintenanceMileage.toString() + "公里")
            viewNextDistanceDate.setContent(DateUtils2.convertPattern(vehicleInfo.nextMaintenanceDate.toString(), "yyyy-MM-dd HH:mm"))
            // Fills the approval steps shown in rvStep, which initView sets up.
            approvalAdapter.setNewData(vehicleInfo.approverResultList)//审批结果


            // Attachments are split by numeric fileType (5, 2, 3 and 4), one image view each. If
            // two attachments have fileType 5, last() makes the second URL both the shown image
            // and the preview target. A null attachments list makes all four lists null, and each
            // block is skipped.
            val ivList = vehicleInfo.attachments
            val driverLicences = ivList?.filter { it.fileType == 5 }?.map { it.url } // 驾驶证
            val driverCarLicences = ivList?.filter { it.fileType == 2 }?.map { it.url } //行驶证

            val insuranceLicences = ivList?.filter { it.fileType == 3 }?.map { it.url } // 保险
            val agreementLicenses = ivList?.filter { it.fileType == 4 }?.map { it.url }
            if (!driverLicences.isNullOrEmpty()) {
                driverLicenseUrl = driverLicences.last()
                Glide.with(this@AdminResentRegActivity).load(driverLicences.last()).into(ivDriverLicense)
            }
            if (!driverCarLicences.isNullOrEmpty()) {
                driverCarUrl = driverCarLicences.last()
                Glide.with(this@AdminResentRegActivity).load(driverCarLicences.last()).into(ivDriverCar)
            }
            if (!insuranceLicences.isNullOrEmpty()) {
                insuranceUrl = insuranceLicences.last()
                Glide.with(this@AdminResentRegActivity).load(insuranceLicences.last()).into(ivInsurance)
            }
            if (!agreementLicenses.isNullOrEmpty()) {
                agreementUrl = agreementLicenses.last()
                Glide.with(this@AdminResentRegActivity).load(agreementLicenses.last()).into(ivAgreement)
            }
            inspectAdapter.setNewData(vehicleInfo.configValueList)//检查配置
            val approvalList = vehicleInfo.approverResultList
            // The current user is matched by nickName against the approver list, and the first
            // matching entry decides. With no match or no user info, userNewBean is null.
            val userNewBean = approvalList?.find { it.nickName == MainManager.userInfo?.nickName }
            //审批按钮组
            if (userNewBean?.approveStatus == "PENDING") {
                llApproval.visible()
            } else {
                llApproval.gone()
            }
        }
    }
    /**
     * 提交审批操作 dto
     * @param approve true同意 | false拒绝
     */
    fun submitApproval( approve: Boolean) {
        // The reason is the trimmed input text and is sent for approvals too, where it may be
        // empty.
        val dto = ApprovalDTO().apply {
            requestId = this@AdminResentRegActivity.requestId
            this.approve = approve
            reason = viewBinding.etContent.text.toString().trim()
        }
        // The outcome arrives on submitResultChannel or cancelResultChannel, which are collected
        // in initData.
        viewModel.processApproval(dto)
    }
    override fun initData() {
        // The progress shown here is dismissed by the first emission on authDetailChannel.
        showPD()
        viewModel.loadAuthDetail(requestId)
        lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the activity reaches STARTED and
            // cancels at STOPPED. receiveAsFlow on a channel hands each value to one collector
            // only once.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authDetailChannel.receiveAsFlow().collect { authModel ->
                    dismissPD()
                    // The network is checked when the detail arrives. When offline, the received
                    // model is not bound, and the error view's retry shows progress and reloads
                    // the same requestId.
                    if (NetWorkUtils.isNetworkAvailable()) {
                        bindVehicleInfo(authModel)
                    } else {
                        showError{
                            showPD()
                            viewModel.loadAuthDetail(requestId)
                        }
                    }

                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.submitResultChannel.receiveAsFlow().collect { success ->
                    dismissPD()
                    // The comparison with true handles a nullable Boolean. False or null only
                    // dismisses progress and keeps the activity open so the admin can retry.
                    if (success == true) {
                        notifyApprovalComplete() //审批成功
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Handled the same way as the submit result, so either channel ends the screen on
                // success.
                viewModel.cancelResultChannel.receiveAsFlow().collect { success ->
                    dismissPD()
                    if (success == true) {
                        notifyApprovalComplete() //审批成功
                        finish()
                    }
                }
            }
        }

    }
    /**
     * The lint warning is suppressed because the Disposables returned by subscribe are not kept.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.run {
            // throttleFirst lets the first click through and drops further clicks within one
            // second, which keeps one tap from opening two previews or sending two approvals.
            ivDriverCar.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { previewDriverCar() }
            ivDriverLicense.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { previewDriverLicense() }
            ivAgreement.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { previewAgreement() }
            ivInsurance.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { previewInsurance() }
            btnCancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onCancelClick() }
            btnConfirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onConfirmClick() }
        }
    }

    /**
     * Previews a single image from its URL at index 0; the URL is null when no attachment of that
     * type was bound.
     */
    fun previewDriverCar() {
        val medias = ArrayList<LocalMedia>()
        medias.add(LocalMedia.generateLocalMedia(this, driverCarUrl))
        PictureSelector.create(this).openPreview().isHidePreviewDownload(false).setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true).startActivityPreview(0, false, medias)
    }

    /**
     * Same flow as previewDriverCar, using the driver licence URL.
     */
    fun previewDriverLicense() {
        val medias = ArrayList<LocalMedia>()
        medias.add(LocalMedia.generateLocalMedia(this, driverLicenseUrl))
        PictureSelector.create(this).openPreview().isHidePreviewDownload(false).setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true).startActivityPreview(0, false, medias)
    }

    /**
     * Same flow as previewDriverCar, using the agreement URL.
     */
    fun previewAgreement() {
        val medias = ArrayList<LocalMedia>()
        medias.add(LocalMedia.generateLocalMedia(this, agreementUrl))
        PictureSelector.create(this).openPreview().isHidePreviewDownload(false).setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true).startActivityPreview(0, false, medias)
    }

    /**
     * Same flow as previewDriverCar, using the insurance URL.
     */
    fun previewInsurance() {
        val medias = ArrayList<LocalMedia>()
        medias.add(LocalMedia.generateLocalMedia(this, insuranceUrl))
        PictureSelector.create(this).openPreview().isHidePreviewDownload(false).setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true).startActivityPreview(0, false, medias)
    }

    fun onCancelClick() {
        // A rejection needs a reason. Because of trim, input made only of spaces counts as empty
        // and sends nothing.
        if (viewBinding.etContent.text.toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请填写驳回理由");
            return
        }
        // 拒绝：approve=false，需要审批理由
        showPD()
        submitApproval(false)
    }

    /**
     * Approval has no reason check; submitApproval sends whatever text is present.
     */
    fun onConfirmClick() {
        //        加载中
        showPD()
        // 同意：approve=true
        submitApproval(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // ADJUST_PAN pans the window so the reason field stays in view when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        viewBinding.run {
            rvStep.layoutManager=LinearLayoutManager(this@AdminResentRegActivity)
            rvStep.adapter = approvalAdapter
            //审核状态
            when (approvalStatus) {
                "APPROVED" -> ivApproval.setImageResource(R.mipmap.ic_approved)
                "REJECTED" -> ivApproval.setImageResource(R.mipmap.ic_reject)
                "CANCELLED" -> ivApproval.setImageResource(R.mipmap.ic_cancel)
                else -> ivApproval.setImageResource(R.mipmap.ic_pending)
            }
            rvInspect.layoutManager = LinearLayoutManager(this@AdminResentRegActivity)
            rvInspect.adapter = inspectAdapter
        }
    }

    /**
     * Supplies the authDetail layout as the StatusLayout for StatusTitleHost.
     */
    override fun getStatusLayout(): StatusLayout {
        return viewBinding.authDetail
    }

    /**
     * The title comes from the intent extra, or is empty when the extra is missing.
     */
    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }
}

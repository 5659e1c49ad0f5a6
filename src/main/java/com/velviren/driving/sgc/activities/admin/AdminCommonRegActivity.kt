/*
 * Shows one vehicle registration approval request to an admin and lets them approve or reject it.
 * initData asks the view model for the detail of the request whose id came in the intent. Three
 * coroutines collect the view model's channels while the screen is at least started: a detail
 * result fills the screen through showVehicleInfo, and a true approve or cancel result posts a bus
 * event and closes the screen. Throttled button clicks build an ApprovalDTO from the same request
 * id and the typed reason, then send it through processApproval. The progress dialog is shown
 * before each request and dismissed when the matching channel emits.
 */
package com.velviren.driving.sgc.activities.admin

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.velviren.driving.databinding.ActivityAdminCommonRegBinding
import com.velviren.driving.sgc.adapter.ApprovalAdapter
import com.velviren.driving.sgc.adapter.CarApprovalConfigAdapter
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.ui.adapter.common.ImageAdapter
import com.velviren.driving.utils.FullyGridLayoutManager
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import app.listener.StatusTitleHost
import java.util.concurrent.TimeUnit

class AdminCommonRegActivity : BaseActivity<ActivityAdminCommonRegBinding>(ActivityAdminCommonRegBinding::inflate), StatusTitleHost {

    /**
     * Runs the load and submit requests; their results reach this screen only through the channels
     * collected in initData.
     */
    private val viewModel: SubmitOrApprovalViewModel by viewModels()

    /**
     * Defaults to 0 when the extra is missing, and that 0 is still sent both to loadAuthDetail and
     * in the ApprovalDTO.
     */
    private val requestId by lazy {
        intent.getIntExtra("requestId", 0)
    }

    /**
     * Read only in initView to pick the stamp icon; a missing extra becomes an empty string and so
     * falls to the pending icon.
     */
    private val approvalStatus by lazy {
        intent.getStringExtra("approvalStatus") ?: ""
    }

    /**
     * Raw time string that showVehicleInfo reformats to "yyyy-MM-dd HH:mm" for the header.
     */
    private val approvalTime by lazy {
        intent.getStringExtra("approvalTime") ?: ""
    }

    /**
     * Values 0, 1 and 2 pick the title wording in showVehicleInfo; the default of -1 and any other
     * value give the generic vehicle wording.
     */
    private val vehicleType by lazy {
        intent.getIntExtra("vehicleType", -1)
    }

    private val approvalAdapter by lazy { ApprovalAdapter() }

    private val inspectAdapter by lazy { CarApprovalConfigAdapter() }

    /**
     * Holds the URLs of attachments with fileType 0 or 1.
     */
    private val driverLicenseAdapter by lazy { ImageAdapter() }

    /**
     * Holds the URLs of attachments with fileType 2.
     */
    private val driverCarAdapter by lazy { ImageAdapter() }

    private val approvalType by lazy {
        intent.getStringExtra("approvalType")
    }

    /**
     * Set on every detail emission, even when the network check fails and the model is not shown.
     */
    private var driverAuthModel: DriverAuthModel? = null


    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun getStatusLayout(): StatusLayout {
        return viewBinding.viewApprovalStatus
    }

    override fun initData() {

        // Dismissed by the next emission on authDetailChannel.
        showPD()

        viewModel.loadAuthDetail(requestId)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission is handled here, including those that answer a retry, so each
                // reload rebuilds the screen through showVehicleInfo.
                viewModel.authDetailChannel.asFlow().collect {
                    dismissPD()
                    driverAuthModel = it
                    // The network is checked only after a result arrives. When it is unavailable,
                    // the result is stored but not displayed. Retry shows the dialog and repeats
                    // the same load, and its answer comes back through this same collector.
                    if (NetWorkUtils.isNetworkAvailable()) {
                        showVehicleInfo(it)
                    } else {
                        showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(layout: StatusLayout) {
                                showPD()
                                viewModel.loadAuthDetail(requestId)
                            }
                        })
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only true closes the screen; false or null just removes the dialog so the admin
                // can try again.
                viewModel.submitResultChannel.asFlow().collect {
                    dismissPD()
                    if (it == true) {

                        // Posted before finish, so the event goes out only on success.
                        notifyApprovalComplete()

                        finish()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Handled like the submit results: only true posts the event and closes the
                // screen.
                viewModel.cancelResultChannel.asFlow().collect {
                    dismissPD()
                    if (it == true) {

                        notifyApprovalComplete()

                        finish()
                    }
                }
            }
        }
    }

    /**
     * The disposables returned by subscribe are not kept, which is what the lint suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes the first click in each one-second window and drops the rest. For
        // example, taps at 0 ms and 400 ms send one request, and a tap at 1200 ms sends a second.
        viewBinding.btnCancel.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                handleRejectClick(it)
            }
        viewBinding.btnConfirm.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                handleApproveClick(it)
            }

        // Child clicks open a full-screen preview starting at the tapped image.
        driverCarAdapter.setOnItemChildClickListener { adapter, view, position ->
            previewDriverCarImage(adapter, view, position)
        }

        driverLicenseAdapter.setOnItemChildClickListener { adapter, view, position ->
            previewDriverLicenseImage(adapter, view, position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // 软键盘弹出时平移界面
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        viewBinding.rvStep.run {
            layoutManager = LinearLayoutManager(this@AdminCommonRegActivity)
            adapter = approvalAdapter
        }

        // The stamp comes from the intent extra, not from the loaded detail, so a reload does not
        // change it.
        when (approvalStatus) {
            "APPROVED" -> {
                viewBinding.ivApproval.setImageResource(R.mipmap.ic_approved)
            }

            "REJECTED" -> {
                viewBinding.ivApproval.setImageResource(R.mipmap.ic_reject)
            }

            "CANCELLED" -> {
                viewBinding.ivApproval.setImageResource(R.mipmap.ic_cancel)
            }

            else -> {
                viewBinding.ivApproval.setImageResource(R.mipmap.ic_pending)
            }
        }

        // Filled later with configValueList from the loaded detail.
        viewBinding.rvInspect.run {
            layoutManager = LinearLayoutManager(this@AdminCommonRegActivity)
            adapter = inspectAdapter
        }
    }

    /**
     * A reason made only of spaces trims to empty, so it shows the toast and sends nothing.
     * Approve has no such check and sends whatever reason is typed, possibly empty.
     */
    private fun handleRejectClick(o: Any?) {
        if (TextUtils.isEmpty(viewBinding.etContent.text.toString().trim())) {
            ToastUtils.showToast(this, "请填写驳回理由")
            return
        }
        showPD()
        submitApproval(false)
    }

    private fun handleApproveClick(o: Any?) {
        showPD()
        submitApproval(true)
    }

    /**
     * The preview list is built from every URL in the car adapter, in order, so position indexes
     * the same list the grid shows.
     */
    private fun previewDriverCarImage(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val selectList: ArrayList<LocalMedia> = ArrayList()

        for (s in driverCarAdapter.data) {
            selectList.add(LocalMedia.generateLocalMedia(this, s))
        }

        PictureSelector.create(this).openPreview()
            .isHidePreviewDownload(false) // 是否隐藏预览下载功能
            .setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true) // 是否沉浸式预览
            .startActivityPreview(
                position,
                false,
                selectList
            )
    }

    /**
     * Same as the car preview, but built from the license adapter's URLs.
     */
    fun previewDriverLicenseImage(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val selectList: ArrayList<LocalMedia> = ArrayList()

        for (s in driverLicenseAdapter.data) {
            selectList.add(LocalMedia.generateLocalMedia(this, s))
        }

        PictureSelector.create(this).openPreview()
            .isHidePreviewDownload(false) // 是否隐藏预览下载功能
            .setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true) // 是否沉浸式预览
            .startActivityPreview(
                position,
                false,
                selectList
            )
    }

    /**
     * When bean or its peakVehicleInfo is null, nothing is updated, and earlier content and the
     * approval bar stay as they were.
     */
    private fun showVehicleInfo(bean: DriverAuthModel?) {
        bean?.let {
            it.peakVehicleInfo?.let {

                viewBinding.tvTitleTime.text =
                    DateUtils2.convertPattern(approvalTime, "yyyy-MM-dd HH:mm").toString()

                when (vehicleType) {
                    0 -> viewBinding.tvTitle.text = "${it.vehicleManager}提交的公车登记"
                    1 -> viewBinding.tvTitle.text = "${it.vehicleManager}提交的私家车登记"
                    2 -> viewBinding.tvTitle.text = "${it.vehicleManager}提交的长租车登记"
                    else -> {
                        viewBinding.tvTitle.text = "${it.vehicleManager}提交的车辆登记"
                    }
                }

                // Calling toString on a null field gives the text "null", so missing values appear
                // as "null" rather than blank.
                viewBinding.viewNickname.setContent(it.vehicleManager.toString())
                viewBinding.viewPhone.setContent(it.contactNumber.toString())
                viewBinding.viewLicense.setContent(it.licensePlate.toString())
                viewBinding.viewDept.setContent(it.deptName.toString())
                viewBinding.viewFactory.setContent(it.brandModel.toString())
                viewBinding.viewSeat.setContent(it.seatCount.toString())
                viewBinding.viewFactoryDate.setContent(
                    DateUtils2.convertPattern(it.manufactureDate.toString(), "yyyy-MM-dd HH:mm")
                )
                viewBinding.viewInsuranceDate.setContent(
                    DateUtils2.convertPattern(
                        it.insuranceExpiryDate.toString(),
                        "yyyy-MM-dd HH:mm"
                    )
                )
                viewBinding.viewCarManager.setContent(it.vehicleManager.toString())
                viewBinding.viewPhone.setContent(it.contactNumber.toString())
                // A null mileage likewise shows as "null公里".
                viewBinding.viewDistance.setContent("${it.mileage}公里")
                viewBinding.viewNextDistance.setContent("${it.nextMaintenanceMileage}公里")
                viewBinding.viewNextDistanceDate.setContent(
                    DateUtils2.convertPattern(
                        it.nextMaintenanceDate.toString(),
                        "yyyy-MM-dd HH:mm"
                    )
                )

                viewBinding.viewInsurance.setContent(it.thirdPartyInsurance.toString())

                // Null and empty values both become "", so either case shows 未填写.
                val account12123 = it.account12123 ?: ""
                val password12123 = it.password12123 ?: ""

                viewBinding.view12123Account.setContent(
                    if (TextUtils.isEmpty(account12123)) "未填写"
                    else account12123
                )
                viewBinding.view12123Pwd.setContent(
                    if (TextUtils.isEmpty(password12123)) "未填写"
                    else password12123
                )

                // Approver steps for the timeline list; the same list decides below whether the
                // approval bar is shown.
                approvalAdapter.setNewData(it.approverResultList)

                // Attachments with fileType 0 or 1 go to the license grid and those with fileType
                // 2 go to the car grid; any other type is dropped. For example, types [0, 1, 2, 3]
                // give two license URLs and one car URL. Null attachments give null lists.
                val licenseUrls = it.attachments?.run {
                    this.mapNotNull { ctm ->
                        if (ctm.fileType == 0 || ctm.fileType == 1) {
                            ctm
                        } else null
                    }.map {
                        it.url
                    }
                }

                val carUrls = it.attachments?.run {
                    this.mapNotNull { ctm ->
                        if (ctm.fileType == 2) {
                            ctm
                        } else null
                    }.map {
                        it.url
                    }
                }

                // The image count of each group is passed to its grid (at least one column: a grid
                // of none cannot be made), so the count changes whenever the detail is reloaded.
                val driverLicenseLayoutManager = FullyGridLayoutManager(
                    this@AdminCommonRegActivity,
                    (licenseUrls?.size ?: 0).coerceAtLeast(1),
                    RecyclerView.VERTICAL,
                    false
                )

                // Example: three car images give three columns, so they sit in one row, while no
                // car images still give one column.
                val driverCarLayoutManager = FullyGridLayoutManager(
                    this@AdminCommonRegActivity,
                    (carUrls?.size ?: 0).coerceAtLeast(1),
                    RecyclerView.VERTICAL,
                    false
                )

                // The layout managers are replaced on each load, before the new data is set.
                viewBinding.rvDriverLicense.run {
                    layoutManager = driverLicenseLayoutManager
                    adapter = driverLicenseAdapter
                }

                viewBinding.rvDriverCar.run {
                    layoutManager = driverCarLayoutManager
                    adapter = driverCarAdapter
                }

                driverLicenseAdapter.setNewData(licenseUrls)

                driverCarAdapter.setNewData(carUrls)

                inspectAdapter.setNewData(it.configValueList)

                // The first approver whose nickname equals the current user's is taken. With no
                // user info the comparison is against null, so an approver with a null nickname
                // would match.
                val me = it.approverResultList?.firstOrNull { obj ->
                    obj.nickName == MainManager.userInfo?.nickName
                }

                // The bar is shown only when that approver is still PENDING; no match or any other
                // status hides it.
                if (me?.approveStatus == "PENDING") {
                    viewBinding.llApproval.visible()
                } else {
                    viewBinding.llApproval.gone()
                }
            }
        }
    }

    /**
     * approve is true from the confirm button and false from the reject button; the reason is the
     * trimmed text in both cases.
     */
    private fun submitApproval(approve: Boolean) {
        val approvalDTO = ApprovalDTO().apply {
            requestId = this@AdminCommonRegActivity.requestId
            this.approve = approve
            reason = viewBinding.etContent.text.toString().trim()
        }
        viewModel.processApproval(approvalDTO)
    }

    /**
     * Posts a plain string event on RxNPBusUtils; this is called only after a true submit or
     * cancel result.
     */
    private fun notifyApprovalComplete() {
        RxNPBusUtils.post("APPROVAL_COMPLETE")
    }
}

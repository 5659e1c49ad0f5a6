/*
 * Shows one vehicle-use request to an approver and sends the approve or reject decision. initData
 * asks SubmitOrApprovalViewModel for the request detail by the intent's requestId and collects
 * three view-model streams while the screen is started. The detail stream fills the page through
 * showVehicleUsage, and the two result streams post an event and close the screen on success.
 * showVehicleUsage also writes the track, the way points and the converted risk points into the
 * shared RouteStore, and submitApproval reads the risk points back from it, so the risk list sent
 * matches the last detail load. The loaded model and the first photo URL of each attachment type
 * are kept in fields that the preview and map-navigation handlers read on later taps.
 */
package com.velviren.driving.sgc.activities.admin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.JsonUtils
import app.listener.StatusTitleHost
import com.jakewharton.rxbinding4.view.clicks
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.BaiduPoint
import com.gyf.cactus.core.bean.DriverAuthModel
import com.gyf.cactus.core.bean.RRAWayPoint
import com.gyf.cactus.core.bean.ViaPoints
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.manager.MainManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.MapNaviDialog
import com.velviren.driving.databinding.ActivityAdminResentCarUseBinding
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.sgc.activities.use.RRARiskActivity
import com.velviren.driving.sgc.adapter.AdminUseVehicleAdapter
import com.velviren.driving.sgc.adapter.ApprovalAdapter
import com.velviren.driving.sgc.adapter.CarApprovalConfigAdapter
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.utils.MapNavigator
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class AdminResentUseActivity : BaseActivity<ActivityAdminResentCarUseBinding>(ActivityAdminResentCarUseBinding::inflate),
    StatusTitleHost {

    /** 申请ID（来自上个界面 intent） */
    private val requestId: Int by lazy { intent.getIntExtra("requestId", 0) }

    /**
     * 当前申请/审批状态，由上个界面 intent 传入，用于决定状态图标及风险点是否可编辑。
     */
    private val approvalStatus: String by lazy { intent.getStringExtra("approvalStatus") ?: "" }
    /**
     * Selects the title wording in showVehicleUsage. Values 0 to 3 each have their own text, and
     * anything else falls to the generic wording, including the -1 used when the extra is missing.
     */
    val vehicleType by lazy { intent.getIntExtra("vehicleType", -1) }
    /**
     * approvalAdapter lists approver results, riskAdapter the request's risks and inspectAdapter
     * the config values; all three are refilled on each detail load.
     */
    private val approvalAdapter by lazy { ApprovalAdapter() }
    private val riskAdapter by lazy { AdminUseVehicleAdapter() }
    private val inspectAdapter by lazy { CarApprovalConfigAdapter() }

    /** 审批类型（来自上个界面 intent：APPROVAL → 审批模式） */
    private val approvalType: String? by lazy { intent.getStringExtra("approvalType") }

    /** 审批时间（来自上个界面 intent） */
    private val approvalTime: String by lazy { intent.getStringExtra("approvalTime") ?: "" }

    private val viewModel: SubmitOrApprovalViewModel by viewModels()

    /**
     * Last model received from the detail stream. Map navigation returns early while it is null,
     * and the mileage preview reads its photo URL from it.
     */
    private var authModel: DriverAuthModel? = null
    /**
     * Each photo field holds the first URL of one attachment type and is set only when that type
     * has at least one attachment; otherwise it keeps whatever it held before, null on a first
     * load.
     */
    private var agreementPhoto: String? = null
    private var insurancePhoto: String? = null
    private var carPhoto: String? = null
    private var licensePhoto: String? = null

    /**
     * Each subscribe returns a Disposable that is not kept, which the lint suppression covers.
     * throttleFirst passes the first tap and drops the rest within one second, so a quick double
     * tap cannot submit twice.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // layoutEnd opens the map-app chooser built in showMapNavi.
        layoutEnd.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { showMapNavi() }
        // 拒绝审批
        viewBinding.btnCancel.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onCancelClick(it) }
        // 同意审批
        viewBinding.btnConfirm.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onConfirmClick(it) }

        viewBinding.viewRisk.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onRiskClick(it) }

        viewBinding.ivDriverCar.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { previewDriverCarPhoto(it) }
        viewBinding.ivDriverLicense.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { previewDriverLicensePhoto(it) }
        viewBinding.ivAgreement.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { previewAgreementPhoto(it) }
        viewBinding.ivMileage.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { previewMileagePhoto(it) }
        viewBinding.ivInsurance.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { previewInsurancePhoto(it) }
    }

    override fun initData() {
        // The progress dialog shown here is dismissed by the detail collector when the first model
        // arrives.
        showPD()
        viewModel.loadAuthDetail(requestId)
        // 监听司机资质信息
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED and restarts when it comes
            // back to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authDetailChannel.asFlow().collect { model ->
                    dismissPD()
                    authModel = model
                    // The network is checked only after a result arrives. When offline, the page
                    // switches to the error layout even though a model was delivered and stored,
                    // and the retry listener repeats the same load with a new progress dialog.
                    if (NetWorkUtils.isNetworkAvailable()) {
                        showVehicleUsage(model)
                    } else {
                        // 页面没网时展示网络异常页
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
                // Only a true result posts the completion event and closes the screen; false or
                // null just hides the progress dialog, so the user stays on the page and can try
                // again.
                viewModel.submitResultChannel.asFlow().collect { result ->
                    dismissPD()
                    if (result == true) {
                        notifyApprovalComplete()
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Handled exactly like the submit result.
                viewModel.cancelResultChannel.asFlow().collect { result ->
                    dismissPD()
                    if (result == true) {
                        notifyApprovalComplete()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Sets up views that do not depend on loaded data. The status icon is chosen from the intent's
     * approvalStatus only, so it shows the state at launch and is not updated from the loaded
     * model; an empty or unknown value gets the pending icon.
     */
    override fun initView(savedInstanceState: Bundle?) {
        icCommon2.visible()
        icCommon2.setImageResource(R.mipmap.ic_navi)
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens over the
        // reason field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Each list gets its own vertical LinearLayoutManager; the adapters are attached empty and
        // filled when the detail arrives.
        viewBinding.rvStep.layoutManager = LinearLayoutManager(this@AdminResentUseActivity)
        viewBinding.rvStep.adapter = approvalAdapter
        viewBinding.rvInspect.layoutManager = LinearLayoutManager(this@AdminResentUseActivity)
        viewBinding.rvInspect.adapter = inspectAdapter

        viewBinding.rvRisk.layoutManager = LinearLayoutManager(this@AdminResentUseActivity)
        viewBinding.rvRisk.adapter = riskAdapter

        // 状态设置图标
        when (approvalStatus) {
            "APPROVED" -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_approved)
            "REJECTED" -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_reject)
            "CANCELLED" -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_cancel)
            else -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_pending) // 其它 → 待审批
        }


    }

    /**
     * Fills the page from one detail model. A null model, or one without peakVehicleUsage, leaves
     * the page as it was. Besides binding views it rewrites RouteStore and the photo fields and
     * decides canApprove, so a reload replaces all of them.
     */
    private fun showVehicleUsage(model: DriverAuthModel?) {
        if (model != null) {
            model.peakVehicleUsage?.let { da ->
                // 保存 pointOssDTO 中的轨迹点
                RouteStore.points = da.pointOssDTO?.records
                // The header time comes from the intent's approvalTime, not from the loaded model.
                viewBinding.tvTitleTime.text = "${DateUtils2.convertPattern(approvalTime, "yyyy-MM-dd HH:mm")}"
                when (vehicleType) {
                    0 -> viewBinding.tvTitle.text = "${da.userName}提交的公车使用"
                    1 -> viewBinding.tvTitle.text = "${da.userName}提交的私家车使用"
                    2 -> viewBinding.tvTitle.text = "${da.userName}提交的长租车使用"
                    3 -> viewBinding.tvTitle.text = "${da.userName}提交的短租车使用"
                    else -> viewBinding.tvTitle.text = "${da.userName}提交的车辆使用"
                }
                viewBinding.viewNickname.setContent("${da.userName}")
                viewBinding.viewPhone.setContent("${da.phone}")
                viewBinding.viewLicense.setContent("${da.licensePlate}")
                viewBinding.viewReason.setContent("${da.purpose}")
                viewBinding.viewStart.setContent("${da.departureLocation}")
                viewBinding.viewEnd.setContent("${da.destination}")
                viewBinding.viewPlaneDistance.setContent("${da.distance}公里")
                viewBinding.tvWeatherTitle.setText("途经线路是否将遭遇潜在极端天气或地质灾害")
                // An empty or null weather text counts as no hazard. Any other text is shown as
                // the hazard description and turns the title and status red.
                if (TextUtils.isEmpty(da.weather)) {
                    viewBinding.tvStatus.setText("否")
                    viewBinding.tvWeatherContent.setText("暂无灾害")
                    viewBinding.tvWeatherTitle.setTextColor(resources.getColor(R.color.color_324A59))
                    viewBinding.tvStatus.setTextColor(resources.getColor(R.color.black))
                } else {
                    viewBinding.tvStatus.setText("是")
                    viewBinding.tvWeatherContent.setText(da.weather)
                    viewBinding.tvWeatherTitle.setTextColor(resources.getColor(R.color.color_C25353))
                    viewBinding.tvStatus.setTextColor(resources.getColor(R.color.color_C25353))
                }

                val wayJson = da.wayPoints
                val riskList = da.riskPoints
                // Way points arrive as a JSON array string. Each parsed point goes through
                // CoordinateConverter.convert, with a missing coordinate taken as 0.0, and its
                // coordinates are replaced only when the converter returns at least two values.
                // The converted list goes to RouteStore.wayPoints, while the row text joins the
                // addresses with commas, e.g. addresses A and B give "A,B".
                if (TextUtils.isEmpty(wayJson)) {
                    viewBinding.viewTujing.setContent("暂无途经点")
                } else {
                    val points: List<RRAWayPoint>? = JsonUtils.fromJsonList(wayJson, RRAWayPoint::class.java)
                    val tujing = points?.map { it.address }
                    points?.forEach {
                        val lat = it.latitude ?: 0.0
                        val lng = it.longitude ?: 0.0
                        val result = CoordinateConverter.convert(lat, lng)
                        if (result.size >= 2) {
                            it.latitude = result[0]
                            it.longitude = result[1]
                        }
                    }
                    RouteStore.wayPoints = points?.toMutableList()
                    viewBinding.viewTujing.setContent("${tujing?.joinToString(",")}")
                }
                // Risk points in RouteStore are cleared on every load, whether or not the new
                // model has any, so points from an earlier request are not carried into this one's
                // submit.
                if (riskList.isNullOrEmpty()) {
                    RouteStore.riskPoints?.clear()
                    viewBinding.viewRisk.setContent("暂无风险点")
                    viewBinding.viewRisk.setContentColor(resources.getColor(R.color.black))
                } else {

                    RouteStore.riskPoints?.clear()
                    riskList?.forEach { dto ->
                        val coord = dto.riskPoint.orEmpty()
                        val wgsPair = coord.split(",")
                        if (wgsPair.size >= 2) {
                            val res = CoordinateConverter.convert(wgsPair[0].toDouble(), wgsPair[1].toDouble())
                            if (res.size >= 2) {
                                dto.latitude = "${res[0]}"
                                dto.longitude = "${res[1]}"
                                dto.riskPoint="${dto.latitude},${dto.longitude}"
                                RouteStore.riskPoints?.put((dto.id ?: 0).toLong(), dto)
                            }
                        }
                    }
                    // The label offers editing only when the screen was opened in APPROVAL mode
                    // and the intent status is PENDING. This text is separate from canApprove,
                    // which is what onRiskClick passes on as enableUpdate.
                    if (approvalType == "APPROVAL") {
                        //待审批才可以编辑
                        if (approvalStatus == "PENDING") {
                            viewBinding.viewRisk.setContent("编辑查看")
                        } else {
                            viewBinding.viewRisk.setContent("查看")
                        }
                    } else {
                        viewBinding.viewRisk.setContent("查看")
                    }
                    viewBinding.viewRisk.setContentColor(resources.getColor(R.color.color_0D5F64))
                }
                // 车辆申请
                viewBinding.viewUseCarDate.setContent(DateUtils2.convertPattern("${da.usageTime}", "yyyy-MM-dd HH:mm"))
                viewBinding.viewReturnCarDate.setContent(DateUtils2.convertPattern("${da.estimatedReturnTime}", "yyyy-MM-dd HH:mm"))
                // 车辆图片
                viewBinding.viewDistance.setContent("${da.departureMileage}公里")
                // The mileage photo is loaded straight from the model, and its preview later reads
                // the same URL from authModel rather than from a field.
                Glide.with(this@AdminResentUseActivity).load(da.departureMileagePhoto).into(viewBinding.ivMileage)
                // 资质上传
                val licensePics = da.attachments?.filter { it.fileType == 5 }?.map { it.url }
                val carPics = da.attachments?.filter { it.fileType == 2 }?.map { it.url }
                val insurances = da.attachments?.filter { it.fileType == 3 }?.map { it.url }
                val agreement = da.attachments?.filter { it.fileType == 4 }?.map { it.url }?: emptyList()

                if (!licensePics.isNullOrEmpty()) {
                    licensePhoto = licensePics.first()
                    Glide.with(this@AdminResentUseActivity).load(licensePics.first()).into(viewBinding.ivDriverLicense)
                }
                if (!carPics.isNullOrEmpty()) {
                    carPhoto = carPics.first()
                    Glide.with(this@AdminResentUseActivity).load(carPics.first()).into(viewBinding.ivDriverCar)
                }
                if (!insurances.isNullOrEmpty()) {
                    insurancePhoto = insurances.first()
                    Glide.with(this@AdminResentUseActivity).load(insurances.first()).into(viewBinding.ivInsurance)
                }
                if (!agreement.isNullOrEmpty()) {
                    agreementPhoto = agreement.first()
                    Glide.with(this@AdminResentUseActivity).load(agreement.first()).into(viewBinding.ivAgreement)
                }
                // The adapters get the lists as delivered. riskAdapter shows da.risks, which is a
                // different list from the riskPoints kept in RouteStore.
                approvalAdapter.setNewData(da.approverResultList)
                riskAdapter.setNewData(da.risks)

                inspectAdapter.setNewData(da.configValueList)

                //查找当前账号是否有审批权限
                val admin = da.approverResultList?.find { it.nickName == MainManager.userInfo?.nickName }
                // Only the first approver entry whose nickName equals the signed-in user's
                // nickName is checked. If its status is PENDING, the approve and reject bar shows
                // and canApprove is set; otherwise, including when no entry matches, both are
                // turned off.
                if (admin?.approveStatus == "PENDING") {
                    canApprove = true
                    viewBinding.llApproval.visible()
                } else {
                    canApprove = false
                    viewBinding.llApproval.gone()
                }
            }
        }
    }

    /**
     * Opens a full-screen, single-image preview of carPhoto at index 0. The other preview handlers
     * differ only in which URL they wrap.
     */
    private fun previewDriverCarPhoto(it: Any?) {
        val photos = java.util.ArrayList<LocalMedia>()
        photos.add(
            LocalMedia.generateLocalMedia(
                this@AdminResentUseActivity,
                carPhoto
            )
        )
        PictureSelector.create(this@AdminResentUseActivity)
            .openPreview()
            .isHidePreviewDownload(false)
            .setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true).startActivityPreview(0, false, photos)
    }

    /**
     * Previews the URL kept from the fileType 5 attachments.
     */
    private fun previewDriverLicensePhoto(it: Any?) {
        val photos = java.util.ArrayList<LocalMedia>()
        photos.add(
            LocalMedia.generateLocalMedia(
                this@AdminResentUseActivity,
                licensePhoto
            )
        )
        PictureSelector.create(this@AdminResentUseActivity)
            .openPreview()
            .isHidePreviewDownload(false)
            .setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true).startActivityPreview(0, false, photos)
    }

    /**
     * Previews the URL kept from the fileType 4 attachments.
     */
    private fun previewAgreementPhoto(it: Any?) {
        val photos = java.util.ArrayList<LocalMedia>()
        photos.add(
            LocalMedia.generateLocalMedia(
                this@AdminResentUseActivity,
                agreementPhoto
            )
        )
        PictureSelector.create(this@AdminResentUseActivity)
            .openPreview()
            .isHidePreviewDownload(false)
            .setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true).startActivityPreview(0, false, photos)
    }

    /**
     * Reads the mileage URL from authModel instead of a field, so before the first load it wraps
     * null.
     */
    private fun previewMileagePhoto(it: Any?) {
        val photos = java.util.ArrayList<LocalMedia>()
        photos.add(
            LocalMedia.generateLocalMedia(
                this@AdminResentUseActivity,
                authModel?.peakVehicleUsage?.departureMileagePhoto
            )
        )
        PictureSelector.create(this@AdminResentUseActivity)
            .openPreview()
            .isHidePreviewDownload(false)
            .setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true).startActivityPreview(0, false, photos)
    }

    /**
     * Previews the URL kept from the fileType 3 attachments.
     */
    private fun previewInsurancePhoto(it: Any?) {
        val photos = java.util.ArrayList<LocalMedia>()
        photos.add(
            LocalMedia.generateLocalMedia(
                this@AdminResentUseActivity,
                insurancePhoto
            )
        )
        PictureSelector.create(this@AdminResentUseActivity)
            .openPreview()
            .isHidePreviewDownload(false)
            .setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true).startActivityPreview(0, false, photos)
    }

    /** 当前账号是否可审批 */
    private var canApprove = false

    /** 拒绝审批 */
    private fun onCancelClick(view: Any?) {
        // Rejection needs a reason that is not blank. Whitespace alone trims to empty, so it shows
        // the toast and nothing is submitted.
        val status = viewBinding.etContent.text.toString().trim()
        if (TextUtils.isEmpty(status)) {
            ToastUtils.showToast(this@AdminResentUseActivity, "请填写驳回理由")
            return
        }
        // The progress dialog is closed by the result collector in initData.
        showPD()
        submitApproval(false)
    }

    /** 同意审批 */
    private fun onConfirmClick(view: Any?) {
        // Approval has no reason check; whatever text is in the field is sent as the reason,
        // possibly empty.
        showPD()
        submitApproval(true)
    }

    /** 提交审批结果 */
    private fun submitApproval(approve: Boolean) {
        // Builds the decision from requestId, the approve flag, the trimmed reason and the risk
        // points held in RouteStore. Each risk point is converted back with
        // CoordinateConverter.convertBack, with missing coordinates taken as 0.0. Its riskPoint
        // string is overwritten in place on the stored DTO, so RouteStore ends up holding
        // back-converted riskPoint text while latitude and longitude stay converted.
        val payload = ApprovalDTO().apply {
            requestId = this@AdminResentUseActivity.requestId
            this.approve = approve
            reason = viewBinding.etContent.text.toString().trim()
            // 将 Map<Long, RRARiskPointDTO> 转为 List 传入，若为空则传 null
            riskPoints = RouteStore.riskPoints?.values?.map {
                // 坐标转换后再上传
                val res = CoordinateConverter.convertBack(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0)
                // If convertBack returns fewer than two values, riskPoint keeps the converted text
                // set during loading.
                if (res.size >= 2) {
                    it.riskPoint = "${res[0]},${res[1]}"
                }
                it
            }
        }
        // Approve and reject both go through processApproval; only the approve flag and the reason
        // differ.
        viewModel.processApproval(payload)
    }

    /**
     * 审批完成后通过 RxNPBusUtils 发布事件（事件名 APPROVAL_COMPLETE）。
     */
    fun notifyApprovalComplete() {
        // Posted just before finish in both result collectors, so subscribers to this event name
        // learn of the decision as the screen closes.
        RxNPBusUtils.post("APPROVAL_COMPLETE")
    }

    /**
     * Title text comes from the intent's title extra and is empty when the extra is missing.
     */
    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    /**
     * viewStatus is the StatusLayout this screen hands to StatusTitleHost.
     */
    override fun getStatusLayout(): StatusLayout {
        return viewBinding.viewStatus
    }

    /**
     * Opens the risk-point screen, always in APPROVAL mode. enableUpdate carries canApprove from
     * the last detail load, which is false before any load. The points themselves are not put in
     * the intent; this screen has already placed them in RouteStore.
     */
    private fun onRiskClick(view: Any?) {
        val intent = Intent(this@AdminResentUseActivity, RRARiskActivity::class.java)
        intent.putExtra("approvalType", "APPROVAL")
        intent.putExtra("enableUpdate", canApprove)
        intent.putExtra("title", "风险点")
        startActivity(intent)
    }

    /** 选择地图导航 */
    private fun showMapNavi() {
        // The dialog reports the chosen app as a position: 1 calls the Amap navigator, 2 Baidu Map
        // and 3 Tencent Map. Every branch returns early when no model is loaded. It navigates only
        // when both the departure and destination coordinates split into at least two
        // comma-separated parts, and it passes the first part before the second.
        val dialog = MapNaviDialog.newInstance { position ->
            when (position) {
                1 -> {
                    val peakVehicleUsage = authModel?.peakVehicleUsage ?: return@newInstance
                    // For example "30.1,120.2" passes 30.1 then 120.2. A value without a comma
                    // gives one part, so no navigation starts.
                    val startCoords = peakVehicleUsage.departureCoordinates?.split(",") ?: emptyList()
                    val endCoords = peakVehicleUsage.destinationCoordinates?.split(",") ?: emptyList()
                    if (startCoords.size >= 2 && endCoords.size >= 2) {
                        MapNavigator.navigateToAmap(
                            this@AdminResentUseActivity,
                            startCoords[0].toDouble(),
                            startCoords[1].toDouble(),
                            peakVehicleUsage.departureLocation ?: "",
                            endCoords[0].toDouble(),
                            endCoords[1].toDouble(),
                            peakVehicleUsage.destination ?: ""
                        )
                    }
                }
                //百度地图
                2 -> {
                    val peakVehicleUsage = authModel?.peakVehicleUsage ?: return@newInstance
                    // Way points are parsed again from the raw JSON, so they carry the coordinates
                    // as received rather than the converted ones kept in RouteStore.wayPoints.
                    // They are wrapped in ViaPoints and passed to the Baidu call as a JSON string.
                    val points = JsonUtils.fromJsonList(peakVehicleUsage.wayPoints, RRAWayPoint::class.java)
                    val baiduPoints = ArrayList<BaiduPoint>()
                    points?.forEach {
                        BaiduPoint().apply {
                            this.name = it.address
                            this.lat = it.latitude
                            this.lng = it.longitude
                            baiduPoints.add(this)
                        }
                    }
                    val viaPoints = ViaPoints().apply { this.viaPoints = baiduPoints }
                    val startCoords = peakVehicleUsage.departureCoordinates?.split(",") ?: emptyList()
                    val endCoords = peakVehicleUsage.destinationCoordinates?.split(",") ?: emptyList()
                    if (startCoords.size >= 2 && endCoords.size >= 2) {
                        MapNavigator.navigateToBaiduMap(
                            this@AdminResentUseActivity,
                            startCoords[0].toDouble(),
                            startCoords[1].toDouble(),
                            peakVehicleUsage.departureLocation ?: "",
                            endCoords[0].toDouble(),
                            endCoords[1].toDouble(),
                            peakVehicleUsage.destination ?: "",
                            JsonUtils.toJson(viaPoints)
                        )
                    }
                }
                3 -> {
                    val peakVehicleUsage = authModel?.peakVehicleUsage ?: return@newInstance
                    val points = JsonUtils.fromJsonList(peakVehicleUsage.wayPoints, RRAWayPoint::class.java)
                    // Each way point becomes "name:<address>;coord:<latitude>,<longitude>", and
                    // the entries are joined with ";|". So points X at 1,2 and Y at 3,4 give
                    // "name:X;coord:1,2;|name:Y;coord:3,4".
                    val wayPointTexts = mutableListOf<String>()
                    points?.forEach {
                        wayPointTexts.add("name:${it.address};coord:${it.latitude},${it.longitude}")
                    }
                    val startCoords = peakVehicleUsage.departureCoordinates?.split(",") ?: emptyList()
                    val endCoords = peakVehicleUsage.destinationCoordinates?.split(",") ?: emptyList()
                    if (startCoords.size >= 2 && endCoords.size >= 2) {
                        MapNavigator.navigateToTencentMap(
                            this@AdminResentUseActivity,
                            startCoords[0].toDouble(),
                            startCoords[1].toDouble(),
                            peakVehicleUsage.departureLocation ?: "",
                            endCoords[0].toDouble(),
                            endCoords[1].toDouble(),
                            peakVehicleUsage.destination ?: "",
                            wayPointTexts.joinToString(";|")
                        )
                    }
                }
            }
        }
        dialog.showSafely(supportFragmentManager, "MapNaviDialog")
    }
}

/*
 * Shows an administrator one vehicle-usage request and lets them approve or reject it. initData
 * asks the view model for the request detail and collects three result channels while the screen
 * is started. The detail result fills the views in bindVehicleUsage, which also writes route
 * points, way points and risk points into the shared RouteStore. submitApproval reads
 * RouteStore.riskPoints back, converts each coordinate with convertBack and sends the DTO; a true
 * submit or cancel result posts a bus event and closes the page. The navigation dialog starts an
 * external map app with the request's raw start and end coordinates.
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
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.ApprovalBean
import com.gyf.cactus.core.bean.BaiduPoint
import com.gyf.cactus.core.bean.DriverAuthModel
import com.gyf.cactus.core.bean.RRARiskPointDTO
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
import com.velviren.driving.databinding.ActivityAdminCommonUseBinding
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
import com.jakewharton.rxbinding4.view.clicks

/**
 * 管理员查看-车辆使用
 */
class AdminCommonUseActivity :
    BaseActivity<ActivityAdminCommonUseBinding>(ActivityAdminCommonUseBinding::inflate),
    StatusTitleHost {

    /**
     * Defaults to 0 when the extra is missing; the same id is used both to load the detail and as
     * ApprovalDTO.requestId.
     */
    private val requestId by lazy { intent.getIntExtra("requestId", 0) }
    /**
     * May be null; it is only compared with "APPROVAL" when choosing the risk-point label.
     */
    private val approvalType by lazy { intent.getStringExtra("approvalType") }
    /**
     * An empty default means initView shows the pending icon and bindVehicleUsage never shows the
     * editable "编辑查看" label.
     */
    private val approvalStatus by lazy { intent.getStringExtra("approvalStatus") ?: "" }
    private val approvalAdapter by lazy { ApprovalAdapter() }
    private val riskAdapter by lazy { AdminUseVehicleAdapter() }
    private val inspectAdapter by lazy { CarApprovalConfigAdapter() }
    /**
     * Formatted into the header time; empty when the extra is missing.
     */
    private val approvalTime by lazy { intent.getStringExtra("approvalTime") ?: "" }

    // 0 公车，1 私家车，2 长租车
    private val vehicleType by lazy { intent.getIntExtra("vehicleType", -1) }
    /**
     * Obtained through viewModels(), so the same instance survives configuration changes and its
     * channels keep delivering to the new activity.
     */
    private val viewModel: SubmitOrApprovalViewModel by viewModels()
    /**
     * Holds the latest loaded detail and is null until the first result arrives. onMileageClick
     * and showMapNavi read it, so a navigation choice made before loading does nothing.
     */
    var driverAuthModel: DriverAuthModel? = null

    override fun getStatusLayout(): StatusLayout = viewBinding.viewStatus
    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initData() {
        showPD()
        viewModel.loadAuthDetail(requestId)
        // repeatOnLifecycle cancels collection when the activity stops and starts it again on each
        // return to STARTED, so results are only handled while the UI is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authDetailChannel.asFlow()
                    .collect { result ->
                        dismissPD()
                        driverAuthModel = result
                        // Network state is checked after a result has arrived; the result is
                        // already stored in driverAuthModel either way. When offline, the retry
                        // shows progress and reloads with the same requestId.
                        if (NetWorkUtils.isNetworkAvailable()) {
                            // 有网络
                            bindVehicleUsage(result)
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

        // Collects results of the approve or reject submission sent by submitApproval.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.submitResultChannel.asFlow()
                    .collect {
                        dismissPD()
                        // A null or false result only hides the progress dialog, leaving the page
                        // open so the admin can try again.
                        if (it == true) {
                            // The event is posted before finish() so it goes out while this
                            // activity still exists.
                            notifyApprovalComplete()
                            finish() // 关闭页面
                        }
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This channel follows the same rule as the submit channel: only an explicit true
                // closes the page.
                viewModel.cancelResultChannel.asFlow()
                    .collect {
                        dismissPD()
                        if (it == true) {
                            notifyApprovalComplete()
                            finish() // 关闭页面
                        }
                    }
            }
        }
    }

    /**
     * The Disposable returned by each subscribe is not kept, which is what the CheckResult lint
     * warning would flag.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes only the first click in each one-second window. For example, two
        // taps 300 ms apart open the dialog or submit once.
        layoutEnd.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onNaviClick)
        viewBinding.btnCancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onCancelClick)
        viewBinding.btnConfirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onConfirmClick)
        viewBinding.viewRisk.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onRiskClick)
        viewBinding.ivMileage.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onMileageClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        icCommon2.visible()
        icCommon2.setImageResource(R.mipmap.ic_navi)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        viewBinding.rvStep.adapter = approvalAdapter
        viewBinding.rvStep.layoutManager = LinearLayoutManager(this)

        viewBinding.rvInspect.adapter = inspectAdapter
        viewBinding.rvInspect.layoutManager = LinearLayoutManager(this)

        viewBinding.rvRisk.adapter = riskAdapter
        viewBinding.rvRisk.layoutManager = LinearLayoutManager(this)

        // The stamp icon comes from the intent extra, not from the loaded detail, so it can be
        // shown before any data arrives.
        when (approvalStatus) {
            "APPROVED" -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_approved)
            "REJECTED" -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_reject)
            "CANCELLED" -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_cancel)
            else -> viewBinding.ivApproval.setImageResource(R.mipmap.ic_pending)
        }
    }

    /**
     * 打开导航
     */
    private fun onNaviClick(view: Any?) {
        showMapNavi()
    }

    /**
     * 驳回
     */
    private fun onCancelClick(view: Any?) {
        // The text is trimmed before the check, so a reason made only of spaces counts as empty
        // and blocks the rejection.
        if (TextUtils.isEmpty(viewBinding.etContent.text.toString().trim())) {
            ToastUtils.showToast(this, "请填写驳回理由")
        } else {
            showPD()
            submitApproval(false)
        }
    }

    /**
     * 通过
     */
    private fun onConfirmClick(view: Any?) {
        // Approval needs no reason, but any typed text is still sent as dto.reason.
        showPD()
        submitApproval(true)
    }

    /**
     * 查看风险点
     */
    private fun onRiskClick(view: Any?) {
        val intent = Intent(this, RRARiskActivity::class.java)
        intent.putExtra("approvalType", "APPROVAL")
        // Passes canApprove as set by the last bindVehicleUsage call; before any data loads it is
        // false.
        intent.putExtra("enableUpdate", canApprove)
        intent.putExtra("title", "风险点")
        startActivity(intent)
    }

    private fun onMileageClick(view: Any?) {
        // 查看出发时的里程照片
        val mileagePhotos = ArrayList<LocalMedia>()
        // The preview list always holds exactly one entry, the departure mileage photo, and the
        // preview opens at index 0.
        mileagePhotos.add(
            LocalMedia.generateLocalMedia(
                this,
                driverAuthModel?.peakVehicleUsage?.departureMileagePhoto
            )
        )
        PictureSelector.create(this)
            .openPreview()
            .isHidePreviewDownload(false)
            .setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true)
            .startActivityPreview(0, false, mileagePhotos)
    }

    /**
     * Set only in bindVehicleUsage: true when the current user has a pending approval entry. Read
     * when opening the risk screen.
     */
    private var canApprove: Boolean = false

    /**
     * 展示车辆使用申请详情
     **/
    private fun bindVehicleUsage(model: DriverAuthModel?) {
        // Returns early when the detail has no vehicle usage, leaving the views, RouteStore and
        // canApprove untouched.
        val vuDTO = model?.peakVehicleUsage ?: return
        // Stored in the shared RouteStore so other screens can read the route records of this
        // request.
        RouteStore.points = vuDTO.pointOssDTO?.records
        viewBinding.tvTitleTime.text =
            DateUtils2.convertPattern(approvalTime, "yyyy-MM-dd HH:mm").toString()
        // The default -1 (missing extra) and any other value fall through to the generic "车辆使用"
        // title.
        when (vehicleType) {
            0 -> viewBinding.tvTitle.text = vuDTO.userName + "提交的公车使用"
            1 -> viewBinding.tvTitle.text = vuDTO.userName + "提交的私家车使用"
            2 -> viewBinding.tvTitle.text = vuDTO.userName + "提交的长租车使用"
            else -> viewBinding.tvTitle.text = vuDTO.userName + "提交的车辆使用"
        }
        viewBinding.viewNickname.setContent(vuDTO.userName.toString())
        viewBinding.viewPhone.setContent(vuDTO.phone.toString())
        viewBinding.viewLicense.setContent(vuDTO.licensePlate.toString())
        viewBinding.viewReason.setContent(vuDTO.purpose.toString())
        viewBinding.viewStart.setContent(vuDTO.departureLocation.toString())
        viewBinding.viewEnd.setContent(vuDTO.destination.toString())
        viewBinding.viewPlaneDistance.setContent("${vuDTO.distance}公里")
        viewBinding.tvWeatherTitle.text =
            "途经线路是否将遭遇潜在极端天气或地质灾害"
        // Null or empty weather means "no hazard" in black text; any other text is shown as the
        // hazard, with the title and status in red.
        if (TextUtils.isEmpty(vuDTO.weather)) {
            viewBinding.tvStatus.text = "否"
            viewBinding.tvWeatherContent.text = "暂无灾害"
            viewBinding.tvWeatherTitle.setTextColor(resources.getColor(R.color.color_324A59))
            viewBinding.tvStatus.setTextColor(resources.getColor(R.color.black))
        } else {
            viewBinding.tvStatus.text = "是"
            viewBinding.tvWeatherContent.text = vuDTO.weather
            viewBinding.tvWeatherTitle.setTextColor(resources.getColor(R.color.color_C25353))
            viewBinding.tvStatus.setTextColor(resources.getColor(R.color.color_C25353))
        }
        // 途经点就显示RRA的途径点
        val tujingString = vuDTO.wayPoints
        val riskListString = vuDTO.riskPoints
        if (TextUtils.isEmpty(tujingString)) {
            viewBinding.viewTujing.setContent("暂无途经点")
        } else {
            // Way points arrive as a JSON string. The address text is taken first, then each
            // point's coordinates are replaced in place; a null coordinate is passed to convert as
            // 0.0.
            val tujingList = JsonUtils.fromJsonList(tujingString, RRAWayPoint::class.java)
            val tujingListText = tujingList?.map { it.address }
            // 转换坐标
            tujingList?.forEach {
                val converted = CoordinateConverter.convert(it.latitude ?: 0.0, it.longitude ?: 0.0)
                // If the converter returns fewer than two values, the point keeps its original
                // coordinates.
                if (converted.size >= 2) {
                    it.latitude = converted[0]
                    it.longitude = converted[1]
                }
            }
            // RouteStore.wayPoints receives the converted coordinates, while showMapNavi reparses
            // the raw JSON and uses unconverted ones.
            RouteStore.wayPoints = tujingList?.toMutableList()
            viewBinding.viewTujing.setContent(tujingListText?.joinToString(",").toString())
        }

        if (riskListString.isNullOrEmpty()) {
            // Cleared first so that reloading the detail does not add entries on top of the
            // previous ones. If the map is null, both clear and put do nothing.
            RouteStore.riskPoints?.clear()
            viewBinding.viewRisk.setContent("暂无风险点")
            viewBinding.viewRisk.setContentColor(resources.getColor(R.color.black))
        } else {
            RouteStore.riskPoints?.clear()
            riskListString.forEach {
                val riskPointArr = it.riskPoint?.split(",") ?: emptyList()
                if (riskPointArr.size >= 2) {
                    val np = CoordinateConverter.convert(
                        riskPointArr[0].toDouble(),
                        riskPointArr[1].toDouble()
                    )
                    if (np.size >= 2) {
                        it.latitude = np[0].toString()
                        it.longitude = np[1].toString()
                        // riskPoint is rebuilt from the converted values, so the stored entry's
                        // string and fields agree until submitApproval converts them back.
                        it.riskPoint = it.latitude + "," + it.longitude
                        // Each risk point is stored under a new key from MainManager.idGenerator,
                        // so entries with the same coordinates are all kept.
                        RouteStore.riskPoints?.put(MainManager.idGenerator.next(), it)
                    }
                }
            }
            // Only an approval view of a still-pending request gets the "编辑查看" label; every other
            // case gets "查看".
            if (approvalType == "APPROVAL") {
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

        // Both dates go through the same "yyyy-MM-dd HH:mm" pattern as the header time.
        viewBinding.viewUseCarDate.setContent(
            DateUtils2.convertPattern(vuDTO.usageTime.toString(), "yyyy-MM-dd HH:mm")
        )
        viewBinding.viewReturnCarDate.setContent(
            DateUtils2.convertPattern(vuDTO.estimatedReturnTime.toString(), "yyyy-MM-dd HH:mm")
        )
        viewBinding.viewDistance.setContent("${vuDTO.departureMileage}公里") // 里程
        Glide.with(this)
            .load(vuDTO.departureMileagePhoto)
            .into(viewBinding.ivMileage)


        // Each adapter receives its own list from the same detail: approval steps, risk records
        // and configuration values.
        approvalAdapter.setNewData(vuDTO.approverResultList)
        riskAdapter.setNewData(vuDTO.risks)
        inspectAdapter.setNewData(vuDTO.configValueList)

        // 审批结果，如果有显示审批 卡片，只有我要审批的时候
        val myInfo: ApprovalBean? =
            vuDTO.approverResultList?.find { it.nickName == MainManager.userInfo?.nickName }
        // The current user is matched to an approver by nickname, and find takes the first match.
        // The approval card appears only when that entry is still PENDING.
        if (myInfo?.approveStatus == "PENDING") {
            canApprove = true
            viewBinding.llApproval.visible()
        } else {
            canApprove = false
            viewBinding.llApproval.gone()
        }
    }

    /**
     * 提交审批结果
     */
    private fun submitApproval(approve: Boolean) {
        val dto = ApprovalDTO()
        dto.requestId = requestId
        dto.approve = approve
        dto.reason = viewBinding.etContent.text.toString().trim()
        // Works on the live RouteStore entries, so the values edited on the risk screen are the
        // ones sent. Each entry is changed in place, not copied.
        val map: MutableMap<Long, RRARiskPointDTO>? = RouteStore.riskPoints
        dto.riskPoints = map?.values?.map {
            // 转换风险坐标点
            val lat = it.latitude?.toDouble() ?: 0.0
            val lng = it.longitude?.toDouble() ?: 0.0
            val np = CoordinateConverter.convertBack(lat, lng)
            if (np.size >= 2) {
                // Only riskPoint is rewritten with the converted-back values. If convertBack
                // returns fewer than two values, riskPoint keeps its previous text.
                it.riskPoint = np[0].toString() + "," + np[1].toString()
            }
            it
        }?.toMutableList()
        // The outcome arrives later on one of the channels collected in initData.
        viewModel.processApproval(dto)
    }

    private fun showMapNavi() {
        // The callback receives the chosen app: 1 for Amap, 2 for Baidu, 3 for Tencent. Any other
        // value does nothing.
        MapNaviDialog.newInstance { c ->
            // 申请经纬度，这个不需要进行坐标转换
            val peakVehicleUsageDTO = driverAuthModel?.peakVehicleUsage ?: return@newInstance
            when (c) {
                1 -> {
                    // Both coordinate strings must split into at least two parts; otherwise no app
                    // is launched and the dialog choice is silently ignored.
                    val startCoords = peakVehicleUsageDTO.departureCoordinates?.split(",") ?: emptyList()
                    val endCoords = peakVehicleUsageDTO.destinationCoordinates?.split(",") ?: emptyList()
                    if (startCoords.size >= 2 && endCoords.size >= 2) {
                        MapNavigator.navigateToAmap(
                            this@AdminCommonUseActivity,
                            startCoords[0].toDouble(),
                            startCoords[1].toDouble(),
                            peakVehicleUsageDTO.departureLocation ?: "",
                            endCoords[0].toDouble(),
                            endCoords[1].toDouble(),
                            peakVehicleUsageDTO.destination ?: ""
                        )
                    }
                }
                2 -> {
                    // Way points are parsed again from the raw JSON rather than taken from
                    // RouteStore, so they are not converted.
                    val tujingList = JsonUtils.fromJsonList(peakVehicleUsageDTO.wayPoints, RRAWayPoint::class.java)
                    val baiduPoints = tujingList?.map {
                        BaiduPoint().apply {
                            name = it.address
                            lat = it.latitude
                            lng = it.longitude
                        }
                    } ?: emptyList()
                    // The Baidu way points are wrapped in ViaPoints and passed on as one JSON
                    // string.
                    val viaPoints = ViaPoints()
                    viaPoints.viaPoints = baiduPoints
                    val startCoords = peakVehicleUsageDTO.departureCoordinates?.split(",") ?: emptyList()
                    val endCoords = peakVehicleUsageDTO.destinationCoordinates?.split(",") ?: emptyList()
                    if (startCoords.size >= 2 && endCoords.size >= 2) {
                        MapNavigator.navigateToBaiduMap(
                            this@AdminCommonUseActivity,
                            startCoords[0].toDouble(),
                            startCoords[1].toDouble(),
                            peakVehicleUsageDTO.departureLocation ?: "",
                            endCoords[0].toDouble(),
                            endCoords[1].toDouble(),
                            peakVehicleUsageDTO.destination ?: "",
                            JsonUtils.toJson(viaPoints)
                        )
                    }
                }
                3 -> {
                    val tujingList = JsonUtils.fromJsonList(peakVehicleUsageDTO.wayPoints, RRAWayPoint::class.java)
                    // Each way point becomes "name:address;coord:lat,lng", and the entries are
                    // joined with ";|". For example: "name:A;coord:1.0,2.0;|name:B;coord:3.0,4.0".
                    val wayPointTexts = tujingList?.map { "name:${it.address};coord:${it.latitude},${it.longitude}" } ?: emptyList()

                    val startCoords = peakVehicleUsageDTO.departureCoordinates?.split(",") ?: emptyList()
                    val endCoords = peakVehicleUsageDTO.destinationCoordinates?.split(",") ?: emptyList()
                    if (startCoords.size >= 2 && endCoords.size >= 2) {
                        MapNavigator.navigateToTencentMap(
                            this@AdminCommonUseActivity,
                            startCoords[0].toDouble(),
                            startCoords[1].toDouble(),
                            peakVehicleUsageDTO.departureLocation ?: "",
                            endCoords[0].toDouble(),
                            endCoords[1].toDouble(),
                            peakVehicleUsageDTO.destination ?: "",
                            wayPointTexts.joinToString(";|")
                        )
                    }
                }
            }
        }.showSafely(supportFragmentManager, "MapNaviDialog")
    }

    /**
     *
     * 审批完成通知
     *
     */
    fun notifyApprovalComplete() {
        // Posts the fixed "APPROVAL_COMPLETE" string on the bus; called just before finish() after
        // a successful submit or cancel.
        RxNPBusUtils.post("APPROVAL_COMPLETE")
    }
}

/*
 * Shows an administrator the details of a vehicle return request, with previews of the mileage
 * photos and a link to its risk points. initData shows a progress dialog, asks the view model for
 * the detail by the intent's requestId, and then collects three view-model channels while the
 * screen is started. The detail goes to showReturnInfo, which fills the return fields and passes
 * the embedded usage to showUsageInfo. The submit and cancel results post a completion event and
 * close the screen when they succeed. showUsageInfo converts way-point and risk-point coordinates
 * into the shared RouteStore, and openRiskPoints later reads that store, so risk points open only
 * after a detail has been shown.
 */
package com.velviren.driving.sgc.activities.admin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.DriverAuthModel
import com.gyf.cactus.core.bean.RRAWayPoint
import com.gyf.cactus.core.bean.VehicleUsage
import com.gyf.cactus.core.manager.MainManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityAdminReturnCarBinding
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.sgc.activities.use.RRARiskActivity
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.device.JsonUtils
import kotlinx.coroutines.launch
import app.listener.StatusTitleHost
import com.jakewharton.rxbinding4.view.clicks
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * 管理员审批页面
 */
class AdminReturnCarActivity :
    BaseActivity<ActivityAdminReturnCarBinding>(ActivityAdminReturnCarBinding::inflate),
    StatusTitleHost {

    /**
     * Supplies loadAuthDetail and the detail, submit and cancel channels that initData collects.
     */
    private val viewModel by viewModels<SubmitOrApprovalViewModel>()

    /**
     * Falls back to 0 when the extra is absent, and that 0 is then sent to loadAuthDetail.
     */
    private val requestId by lazy { intent.getIntExtra("requestId", 0) }
    private val approvalType by lazy { intent.getStringExtra("approvalType") }
    private val approvalStatus by lazy { intent.getStringExtra("approvalStatus") ?: "" }
    /**
     * Defaults to an empty string, which is passed as-is to DateUtils2.convertPattern in showUsageInfo.
     */
    private val approvalTime by lazy { intent.getStringExtra("approvalTime") ?: "" }

    /**
     * Holds the last loaded detail so the photo previews can read the photo paths after the screen
     * is filled.
     */
    private var authModel: DriverAuthModel? = null
    /**
     * Forwarded to the risk screen as a Boolean extra; no code in this class assigns it.
     */
    private var enableUpdate = false

    override fun getStatusLayout(): StatusLayout {
        return viewBinding.viewStatus
    }

    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.ivApproval.setImageResource(R.mipmap.ic_return)
    }

    /**
     * The request starts before the collectors are attached, so the result must still be readable
     * from the channel once collection begins.
     */
    override fun initData() {
        showPD()
        viewModel.loadAuthDetail(requestId)

        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so each collector runs
            // only while the screen is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authDetailChannel.asFlow().collect { model ->
                    dismissPD()
                    authModel = model
                    // Connectivity is checked after the detail arrives; when offline, the error
                    // view's retry shows progress and asks for the same requestId again.
                    if (NetWorkUtils.isNetworkAvailable()) {
                        showReturnInfo(model)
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
                viewModel.submitResultChannel.asFlow().collect { success ->
                    dismissPD()
                    // A false or null result only dismisses the dialog and leaves the screen open;
                    // only true notifies and finishes.
                    if (success == true) {
                        notifyApprovalComplete()
                        finish()
                    }
                }
            }
        }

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
        // throttleFirst keeps the first tap and drops any further taps for the next second, so
        // rapid taps open one screen.
        viewBinding.viewRisk.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openRiskPoints()
        }
        viewBinding.ivMileage.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            previewDepartureMileage()
        }
        viewBinding.ivReturnMileage.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            previewReturnMileage()
        }
    }

    // 出发里程照片预览
    private fun previewDepartureMileage() {
        // The preview receives a one-item list, so index 0 passed to startActivityPreview is
        // always that photo.
        val image = ArrayList<LocalMedia>()
        image.add(
            LocalMedia.generateLocalMedia(
                this,
                authModel?.vehicleReturnInfo?.vehicleUsage?.departureMileagePhoto
            )
        )
        //内置方式
        PictureSelector.create(this)
            .openPreview() //单独预览
            .isHidePreviewDownload(false) //是否隐藏下载
            .setImageEngine(GlideImageEngine.getInstance()) //传入外部配置好的图片加载引擎
            .isPreviewFullScreenMode(true)
            .startActivityPreview(0, false, image)
    }

    // 归还里程预览
    private fun previewReturnMileage() {
        // Uses the return record's own photo path, unlike the departure preview, which reads the
        // nested usage.
        val image = ArrayList<LocalMedia>()
        image.add(
            LocalMedia.generateLocalMedia(
                this,
                authModel?.vehicleReturnInfo?.returnMileagePhoto
            )
        )
        //内置方式
        PictureSelector.create(this)
            .openPreview() //单独预览
            .isHidePreviewDownload(false) //是否隐藏下载
            .setImageEngine(GlideImageEngine.getInstance()) //传入外部配置好的图片加载引擎
            .isPreviewFullScreenMode(true)
            .startActivityPreview(0, false, image)
    }

    private fun openRiskPoints() {
        val riskPoints = RouteStore.riskPoints
        // Nothing opens until showUsageInfo has put at least one converted risk point into the
        // store.
        if (riskPoints.isNullOrEmpty()) return
        val intent = Intent(this, RRARiskActivity::class.java)
        // Each pair is routed through the when below to the matching putExtra overload; here
        // "APPROVAL" and "风险点" match String, enableUpdate matches Boolean, and a null value would
        // match no branch and be skipped. String is tested before CharSequence and Parcelable
        // before Serializable, so each value takes the more specific overload.
        listOf<Pair<String, Any?>>(
            "approvalType" to "APPROVAL",
            "enableUpdate" to enableUpdate,
            "title" to "风险点",
        ).forEach { (name, value) ->
            // 按值的类型放入对应的 extra
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        startActivity(intent)
    }

    private fun notifyApprovalComplete() {
        // Posts the event string on the bus so subscribers outside this screen can react before it
        // finishes.
        RxNPBusUtils.post("APPROVAL_COMPLETE")
    }

    private fun showReturnInfo(model: DriverAuthModel?) {
        authModel = model
        // When the detail has no return record, nothing is filled and the views keep their layout
        // defaults.
        model?.vehicleReturnInfo?.let { returnInfo ->
            viewBinding.viewPhone.setContent("${returnInfo.vehicleUsage?.phone ?: ""}")
            // The raw return time is turned into text and then reformatted to the minute.
            viewBinding.viewReturnCarDate.setContent(
                DateUtils2.convertPattern(
                    "${returnInfo.returnTime}",
                    "yyyy-MM-dd HH:mm"
                )
            )
            // The mileage gets a kilometre suffix, so 120 is shown as "120公里".
            viewBinding.viewReturnDistance.setContent("${returnInfo.returnMileage}公里")
            viewBinding.viewReturnNote.setContent(returnInfo.returnMark ?: "")
            Glide.with(this)
                .load(returnInfo.returnMileagePhoto)
                .into(viewBinding.ivReturnMileage)
            // 显示行程信息
            returnInfo.vehicleUsage?.let { showUsageInfo(it) }
        }
    }

    private fun showUsageInfo(usage: VehicleUsage) {
        // 途经点和风险点
        val wayPointJson = usage.wayPoints
        val riskPointsList = usage.riskPoints
        // Uses the approval time from the intent, not a field of the detail.
        viewBinding.tvTitleTime.text = "${
            DateUtils2.convertPattern(approvalTime, "yyyy-MM-dd HH:mm")
        }"
        viewBinding.tvTitle.text = "${usage.userName}提交的车辆归还"
        viewBinding.viewNickname.setContent("${usage.userName}")
        viewBinding.viewLicense.setContent("${usage.licensePlate}")
        viewBinding.viewReason.setContent("${usage.purpose}")
        // String templates show a null field as the text "null", while the line above falls back
        // to an empty string.
        viewBinding.viewPhone.setContent("${usage.phone}")
        viewBinding.viewStart.setContent("${usage.departureLocation}")
        viewBinding.viewEnd.setContent("${usage.destination}")
        viewBinding.viewUseCarDate.setContent(
            DateUtils2.convertPattern("${usage.usageTime}", "yyyy-MM-dd HH:mm")
        )
        viewBinding.viewPlanReturnCarDate.setContent(
            DateUtils2.convertPattern("${usage.estimatedReturnTime}", "yyyy-MM-dd HH:mm")
        )
        viewBinding.viewDistance.setContent("${usage.departureMileage}公里")

        // 出发里程照片
        Glide.with(this)
            .load(usage.departureMileagePhoto)
            .into(viewBinding.ivMileage)

        // An empty or null JSON string shows the placeholder and leaves RouteStore.wayPoints as it
        // was.
        if (TextUtils.isEmpty(wayPointJson)) {
            viewBinding.viewTujing.setContent("暂无途经点")
        } else {
            // 解析途经点数据并转换坐标
            val wayPointsList = JsonUtils.fromJsonList(wayPointJson, RRAWayPoint::class.java)
            // Names are taken from the parsed points; the conversion below changes only the
            // coordinates, so the addresses are unaffected.
            val wayPointsName = wayPointsList?.map { it.address }
            // Each point's latitude and longitude are overwritten in place, and a missing
            // coordinate is converted as 0.0. The list stored below therefore holds the converted
            // values.
            wayPointsList?.map { point ->
                val converted = CoordinateConverter.convert(point.latitude ?: 0.0, point.longitude ?: 0.0)
                if (converted.size >= 2) {
                    point.latitude = converted[0]
                    point.longitude = converted[1]
                }
                point
            }
            // Stores a new mutable list built from the parsed points, or null if parsing returned
            // null.
            RouteStore.wayPoints = wayPointsList?.toMutableList()
            viewBinding.viewTujing.setContent("${wayPointsName?.joinToString(",")}")
        }

        // The store is cleared in both branches so points from an earlier detail are not shown on
        // the risk screen.
        if (riskPointsList.isNullOrEmpty()) {
            RouteStore.riskPoints?.clear()
            viewBinding.viewRisk.setContent("暂无风险点")
            viewBinding.viewRisk.setContentColor(resources.getColor(R.color.black))
        } else {
            RouteStore.riskPoints?.clear()
            riskPointsList.forEach { dto ->
                val riskPoint = dto.riskPoint
                // A stored point such as "30.5,114.3" splits into two parts; a null or single-part
                // value is skipped.
                val parts = riskPoint?.split(",") ?: emptyList()
                if (parts.size >= 2) {
                    val latitude: Double = parts[0].toDouble()
                    val longitude: Double = parts[1].toDouble()
                    val wgs84 = CoordinateConverter.convert(latitude, longitude)
                    // The point is rewritten and stored only when the converter returns at least
                    // two values; otherwise it is left out of the store.
                    if (wgs84.size >= 2) {
                        dto.latitude = wgs84[0].toString()
                        dto.longitude = wgs84[1].toString()
                        dto.riskPoint = "${dto.latitude},${dto.longitude}"
                        // Each point is stored under a freshly generated id from
                        // MainManager.idGenerator, so two points with the same coordinates are
                        // both kept.
                        RouteStore.riskPoints?.put(
                            MainManager.idGenerator.next(),
                            dto
                        )
                    }
                }
            }

            // This label is set even if no point passed the checks, and then openRiskPoints
            // returns without opening anything.
            viewBinding.viewRisk.setContent("点击查看")
        }
    }
}

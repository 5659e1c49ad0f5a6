/*
 * Collects a long-term car rental use request: the user picks a plate, a route, use and return
 * times and a starting mileage, uploads five single photos and fills every risk check row, and the
 * form is then passed as JSON to UseCarInspectActivity. Route, way point and risk point data
 * arrive through the RxNPBusUtils bus and RouteStore, which other screens fill. The view models
 * supply linked cars, risk check rows and upload results as flows. A picked photo goes through
 * PictureSelector, Luban compression and handleSelectedMedia. That method records the slot in
 * selectType and uploads the first image, and the upload collector uses selectType to file the
 * returned URL into one of five URL fields.
 */
package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.amap.api.services.core.LatLonPoint
import com.gyf.cactus.core.bean.RoutePlanResult
import com.gyf.cactus.core.bean.dto.Attachments
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.gyf.cactus.core.manager.MainManager
import com.hjq.permissions.XXPermissions
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.CommonOptionDialog
import com.velviren.driving.comm.dialog.DateSheetDialog
import com.velviren.driving.databinding.ActivityLongResentUseCarBinding
import com.velviren.driving.manager.DriverInfoCache
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.sgc.activities.tools.AddAssociateCarActivity
import com.velviren.driving.sgc.adapter.UseVehicleAdapter
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.TimeComparator
import com.velviren.stepcounter.utils.addTo
import app.device.JsonUtils
import app.listener.DecisionListener
import java.io.File
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import io.reactivex.rxjava3.functions.Consumer
import com.hjq.permissions.OnPermissionCallback

/**
 * Form screen; the view binding is inflated by BaseActivity, and the lifecycle hooks initView,
 * initData and initListeners set up the views, data flows and click handling.
 */
class LongResentUseCarActivity :
    BaseActivity<ActivityLongResentUseCarBinding>(ActivityLongResentUseCarBinding::inflate) {

    /**
     * The same title is also sent as the "title" extra when the filled form is handed to
     * UseCarInspectActivity.
     */
    override fun getTitleTitle(): String = "长期租车使用申请"

    val userViewModel by viewModels<UserViewModel>()
    val carUseViewModel by viewModels<CarUseViewModel>()

    /**
     * Read once from the launching intent, -1 when the extra is absent, and copied unchanged into
     * CarUseDTO.type on submit.
     */
    val carType: Int by lazy { intent.getIntExtra("carType", -1) }
    /**
     * A single shared image engine serves both the gallery picker and the full-screen previews of
     * every photo slot.
     */
    val imageEngine by lazy { GlideImageEngine.getInstance() }
    /**
     * Shows the risk check rows from carUseViewModel.riskConfig; its data list is both validated
     * and submitted as CarUseDTO.risks.
     */
    val useVehicleAdapter by lazy { UseVehicleAdapter() }

    /**
     * Each photo slot pairs a GridImageAdapter with the list it is built on; the adapters stay
     * null until initView calls the matching init method.
     */
    var distanceAdapter: GridImageAdapter? = null
    val distanceList = arrayListOf<LocalMedia>()

    var insuranceAdapter: GridImageAdapter? = null
    val insuranceList = arrayListOf<LocalMedia>()

    var drivingLicenseAdapter: GridImageAdapter? = null
    val drivingLicenseList = arrayListOf<LocalMedia>()

    var contractAdapter: GridImageAdapter? = null
    val contractList = arrayListOf<LocalMedia>()

    var vehiclePhotoAdapter: GridImageAdapter? = null
    val vehiclePhotoList = arrayListOf<LocalMedia>()

    /**
     * Taken from the latest RoutePlanResult on the bus and sent as "lat,lon" text; a point that
     * never arrived yields the text "null,null".
     */
    var startPoint: LatLonPoint? = null
    var endPoint: LatLonPoint? = null

    /**
     * Both come from the route plan result: distance is shown with a kilometre suffix and weather
     * replaces the empty-weather placeholder, and both go into the DTO as they are.
     */
    var distance: String? = null
    var weather: String? = null

    /**
     * Set by the upload collector for the slot in selectType, set back to null when that slot's
     * image is removed, and each must be non-empty before submit goes ahead.
     */
    var mileagePhotoUrl: String? = null
    var contractUrl: String? = null
    var vehiclePhotoUrl: String? = null
    var drivingLicenseUrl: String? = null
    var insuranceUrl: String? = null

    /**
     * Built once in initPictureSelectorStyle and shared by the gallery picker and every preview.
     */
    var pictureSelectorStyle: PictureSelectorStyle? = null

    /**
     * Starts from DriverInfoCache and is replaced by each non-null list from the linked-car flow;
     * an empty or null list makes the plate field open AddAssociateCarActivity instead of the
     * option dialog.
     */
    var carRegList: List<CarRegDTO>? = null

    companion object {
        /**
         * Slot codes passed from each add click through selectPictures or the permission callback
         * to handleSelectedMedia, which stores the code in selectType so the upload result reaches
         * the matching URL field.
         */
        const val TYPE_AGREEMENT = 1
        const val TYPE_DRIVER_CAR = 2
        const val TYPE_DRIVER_LICENSE = 3
        const val TYPE_INSURANCE = 4
        const val TYPE_DISTANCE = 5

        /**
         * Keeps the text from the first dot on as the extension, so "photo.png" gets ".png" and
         * "a.b.jpg" gets ".b.jpg"; a name without a dot gets ".jpg". The base comes from
         * DateUtils.getCreateFileName with the prefix "CMP_".
         */
        fun createCompressFileName(fileName: String): String {
            val indexOf = fileName.indexOf(".")
            val newFileName = if (indexOf != -1) fileName.substring(indexOf) else ".jpg"
            return DateUtils.getCreateFileName("CMP_") + newFileName
        }

        @JvmStatic
        fun compressImage(context: Context, imageList: ArrayList<Uri>, listener: OnKeyValueResultCallbackListener?) {
            // Used as PictureSelector's compress engine: Luban leaves files under 100 KB as they
            // are, skips paths that isNeedCompress rejects, and reports each result or failure
            // through CompressCallbackListener.
            Luban.with(context)
                .load(imageList)
                .ignoreBy(100)
                .setRenameListener { createCompressFileName(it) }
                .filter { isNeedCompress(it) }
                .setCompressListener(CompressCallbackListener(listener))
                .launch()
        }

        /**
         * True when the path is a local image (image type and no http prefix) or when it is not a
         * GIF. A remote JPEG therefore passes through the second test, and only a GIF that is not
         * a local image is refused.
         */
        fun isNeedCompress(path: String): Boolean {
            return if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                || (!PictureMimeType.isUrlHasGif(path))
            ) {
                true
            } else {
                false
            }
        }
    }

    override fun initData() {
        // Clears route, way point and risk point state left in the shared store, so the form
        // starts with no route.
        RouteStore.clear()
        carRegList = DriverInfoCache.carRegList
        // Both requests complete asynchronously; their results arrive through the assocList and
        // riskConfig flows collected below.
        carUseViewModel.fetchAssocList()
        carUseViewModel.fetchUseRiskConfig()
        viewBinding.viewNickname.setContent(MainManager.userInfo?.nickName ?: "")
        viewBinding.viewPhone.setContent(MainManager.userInfo?.phone ?: "")
        // Collection runs only while the screen is at least STARTED and resumes when it returns,
        // so updates produced in between are picked up on the next collect.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                carUseViewModel.assocList.flow.collect {
                    // A null value is ignored, so the cached list from DriverInfoCache stays in
                    // use until a real list arrives.
                    if (it != null) {
                        carRegList = it
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.uploadFileModel.flow.collect {
                    // The progress dialog opened by handleSelectedMedia is closed for every upload
                    // result, null or not.
                    lifecycleScope.launch {
                        dismissPD()
                    }
                    // A null result only closes the dialog: no toast is shown and no URL field
                    // changes, so that slot still blocks submit.
                    if (it != null) {
                        ToastUtils.showToast(this@LongResentUseCarActivity, "上传成功")
                        // The URL lands in whichever slot was picked last. For example, after a
                        // licence image is picked, selectType is 3 and the returned URL goes to
                        // drivingLicenseUrl.
                        when (selectType) {
                            TYPE_AGREEMENT -> {
                                contractUrl = it
                            }

                            TYPE_DRIVER_CAR -> {
                                vehiclePhotoUrl = it
                            }

                            TYPE_DRIVER_LICENSE -> {
                                drivingLicenseUrl = it
                            }

                            TYPE_INSURANCE -> {
                                insuranceUrl = it
                            }

                            TYPE_DISTANCE -> {
                                mileagePhotoUrl = it
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                carUseViewModel.riskConfig.flow.collect {
                    if (it != null) {
                        // Each non-null config list replaces the adapter rows, which drops any
                        // risk values already entered in the old rows.
                        useVehicleAdapter.setNewData(it)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Fills the route fields from each RoutePlanResult on the bus; a null result blanks both
        // addresses and clears the points, distance and weather. Errors from the bus are swallowed
        // by the empty handler.
        RxNPBusUtils.rxBus.ofType(RoutePlanResult::class.java).subscribe({ routePlanResult ->
            val startAddress = routePlanResult?.startAddress ?: ""
            val endAddress = routePlanResult?.endAddress ?: ""
            startPoint = routePlanResult?.startPoint
            endPoint = routePlanResult?.endPoint
            distance = routePlanResult?.distance
            weather = routePlanResult?.weather
            viewBinding.viewStart.setContent(startAddress)
            viewBinding.viewEnd.setContent(endAddress)
            // Way points are read from RouteStore, not from the event. For example, two points
            // with addresses A and B show "A,B"; an empty or null list hides the field.
            if (!RouteStore.wayPoints.isNullOrEmpty()) {
                val addressStr = RouteStore.wayPoints?.map { it.address }?.joinToString(",").toString()
                viewBinding.viewTujing.show()
                viewBinding.viewTujing.setContent(addressStr)
            } else {
                viewBinding.viewTujing.hide()
            }
            // The risk entry, the planned mileage and the weather rows only become visible once a
            // route has been planned.
            viewBinding.viewRisk.show()
            viewBinding.viewPlanMileage.setContent("${distance}公里")
            viewBinding.viewPlanMileage.show()
            viewBinding.viewWeather.show()
            // Empty or null weather text shows the placeholder that means no disaster weather.
            if (TextUtils.isEmpty(weather)) {
                viewBinding.viewWeather.setContent("暂无灾害气象")
            } else {
                viewBinding.viewWeather.setContent(weather.toString())
            }
        }, { }).addTo(this)

        // Only an event of type 2 with status true closes this form; other types and statuses are
        // ignored.
        RxNPBusUtils.rxBus.ofType(RxApplicationEvent::class.java).subscribe({ event ->
            when (event?.type) {
                2 -> {
                    if (event?.status == true) {
                        finish()
                    }
                }
            }
        }, { }).addTo(this)

        // Another screen posts this string after a car is linked; the new list then comes back
        // through the assocList flow and replaces carRegList.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe({ t ->
            when (t) {
                "ASSOCIATION_CAR" -> {
                    carUseViewModel.fetchAssocList()
                }
            }
        }, { }).addTo(this)

        // Sets the risk entry's label to "continue adding" when RouteStore already holds risk
        // points, and to "please add" otherwise. This subscription has no error handler.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe { t ->
            when (t) {
                "RISK_EVENT" -> {
                    if (!RouteStore.riskPoints.isNullOrEmpty()) {
                        viewBinding.viewRisk.setContent("继续添加")
                    } else {
                        viewBinding.viewRisk.setContent("请添加")
                    }
                }
            }
        }.addTo(this)

        // The ?.let means a listener is attached only if initView has already created the adapter.
        // The four blocks below repeat this wiring for the other slots with their own slot code
        // and URL field.
        vehiclePhotoAdapter?.let {
            it.setListener(object : GridImageAdapter.ImageActionListener {
                override fun onAddClick() {
                    // Both media and camera permissions must already be granted to open the picker
                    // directly; otherwise the explanation dialog asks first and then continues
                    // with the same slot code and limit.
                    if (XXPermissions.isGranted(
                            this@LongResentUseCarActivity,
                            "android.permission.READ_MEDIA_IMAGES"
                        ) && XXPermissions.isGranted(
                            this@LongResentUseCarActivity, "android.permission.CAMERA"
                        )
                    ) {
                        selectPictures(imageEngine, TYPE_DRIVER_CAR, 1)
                    } else {
                        showPermissionDialog(TYPE_DRIVER_CAR, 1)
                    }
                }

                // Previews the adapter's own list, starting at the tapped position, without a
                // delete option.
                override fun onItemClick(v: View?, position: Int) {
                    PictureSelector.create(this@LongResentUseCarActivity)
                        .openPreview()
                        .isHidePreviewDownload(false)
                        .setImageEngine(imageEngine)
                        .setSelectorUIStyle(pictureSelectorStyle)
                        .isPreviewFullScreenMode(true)
                        .startActivityPreview(position, false, it.data)
                }

                // Clearing the URL makes submit fail for this slot until a new image is uploaded.
                override fun onMediaRemoved(removedPosition: Int, list: ArrayList<LocalMedia?>?, removedCount: Int) {
                    vehiclePhotoUrl = null
                }
            })
        }
        drivingLicenseAdapter?.let {
            it.setListener(object : GridImageAdapter.ImageActionListener {
                override fun onAddClick() {
                    if (XXPermissions.isGranted(
                            this@LongResentUseCarActivity,
                            "android.permission.READ_MEDIA_IMAGES"
                        ) && XXPermissions.isGranted(
                            this@LongResentUseCarActivity, "android.permission.CAMERA"
                        )
                    ) {
                        selectPictures(imageEngine, TYPE_DRIVER_LICENSE, 1)
                    } else {
                        showPermissionDialog(TYPE_DRIVER_LICENSE, 1)
                    }
                }

                override fun onItemClick(v: View?, position: Int) {
                    PictureSelector.create(this@LongResentUseCarActivity)
                        .openPreview()
                        .isHidePreviewDownload(false)
                        .setImageEngine(imageEngine)
                        .setSelectorUIStyle(pictureSelectorStyle)
                        .isPreviewFullScreenMode(true)
                        .startActivityPreview(position, false, it.data)
                }

                override fun onMediaRemoved(removedPosition: Int, list: ArrayList<LocalMedia?>?, removedCount: Int) {
                    drivingLicenseUrl = null
                }
            })
        }
        contractAdapter?.let {
            it.setListener(object : GridImageAdapter.ImageActionListener {
                override fun onAddClick() {
                    if (XXPermissions.isGranted(
                            this@LongResentUseCarActivity,
                            "android.permission.READ_MEDIA_IMAGES"
                        ) && XXPermissions.isGranted(
                            this@LongResentUseCarActivity, "android.permission.CAMERA"
                        )
                    ) {
                        selectPictures(imageEngine, TYPE_AGREEMENT, 1)
                    } else {
                        showPermissionDialog(TYPE_AGREEMENT, 1)
                    }
                }

                override fun onItemClick(v: View?, position: Int) {
                    PictureSelector.create(this@LongResentUseCarActivity)
                        .openPreview()
                        .isHidePreviewDownload(false)
                        .setImageEngine(imageEngine)
                        .setSelectorUIStyle(pictureSelectorStyle)
                        .isPreviewFullScreenMode(true)
                        .startActivityPreview(position, false, it.data)
                }

                override fun onMediaRemoved(removedPosition: Int, list: ArrayList<LocalMedia?>?, removedCount: Int) {
                    contractUrl = null
                }
            })
        }

        // The mileage photo slot fills mileagePhotoUrl, which is sent as departureMileagePhoto
        // rather than as an attachment.
        distanceAdapter?.let { it ->
            it.setListener(object : GridImageAdapter.ImageActionListener {
                override fun onAddClick() {
                    if (XXPermissions.isGranted(
                            this@LongResentUseCarActivity,
                            "android.permission.READ_MEDIA_IMAGES"
                        ) && XXPermissions.isGranted(
                            this@LongResentUseCarActivity, "android.permission.CAMERA"
                        )
                    ) {
                        selectPictures(imageEngine, TYPE_DISTANCE, 1)
                    } else {
                        showPermissionDialog(TYPE_DISTANCE, 1)
                    }
                }

                override fun onItemClick(v: View?, position: Int) {
                    PictureSelector.create(this@LongResentUseCarActivity)
                        .openPreview()
                        .isHidePreviewDownload(false)
                        .setImageEngine(imageEngine)
                        .setSelectorUIStyle(pictureSelectorStyle)
                        .isPreviewFullScreenMode(true)
                        .startActivityPreview(position, false, it.data)
                }

                override fun onMediaRemoved(removedPosition: Int, list: ArrayList<LocalMedia?>?, removedCount: Int) {
                    mileagePhotoUrl = null
                }
            })
        }

        insuranceAdapter?.let {
            it.setListener(object : GridImageAdapter.ImageActionListener {
                override fun onAddClick() {
                    if (XXPermissions.isGranted(
                            this@LongResentUseCarActivity,
                            "android.permission.READ_MEDIA_IMAGES"
                        ) && XXPermissions.isGranted(
                            this@LongResentUseCarActivity, "android.permission.CAMERA"
                        )
                    ) {
                        selectPictures(imageEngine, TYPE_INSURANCE, 1)
                    } else {
                        showPermissionDialog(TYPE_INSURANCE, 1)
                    }
                }

                override fun onItemClick(v: View?, position: Int) {
                    PictureSelector.create(this@LongResentUseCarActivity)
                        .openPreview()
                        .isHidePreviewDownload(false)
                        .setImageEngine(imageEngine)
                        .setSelectorUIStyle(pictureSelectorStyle)
                        .isPreviewFullScreenMode(true)
                        .startActivityPreview(position, false, it.data)
                }

                override fun onMediaRemoved(removedPosition: Int, list: ArrayList<LocalMedia?>?, removedCount: Int) {
                    insuranceUrl = null
                }
            })
        }

        // throttleFirst drops further taps within one second. Checks run in a fixed order: text
        // fields, time order, the five uploads, then risk rows, and the first failure shows a
        // toast and stops.
        viewBinding.btnGo.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val licensePlate = viewBinding.viewLicense.getContent()
                if (TextUtils.isEmpty(licensePlate)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请选择车牌号")
                    return@subscribe
                }
                val phone = viewBinding.viewPhone.getContent()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请输入手机号")
                    return@subscribe
                }
                // The purpose text is trimmed, so text made only of spaces counts as empty.
                val content = viewBinding.etContent.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请输入出发事由")
                    return@subscribe
                }
                val start = viewBinding.viewStart.getContent()
                if (TextUtils.isEmpty(start)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请选择出发地")
                    return@subscribe
                }
                val end = viewBinding.viewEnd.getContent()
                if (TextUtils.isEmpty(end)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请选择目的地")
                    return@subscribe
                }
                val useCarDate = viewBinding.viewUseCarDate.getContent()
                if (TextUtils.isEmpty(useCarDate)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请选择用车时间")
                    return@subscribe
                }
                val returnCarDate = viewBinding.viewReturnCarDate.getContent()
                if (TextUtils.isEmpty(returnCarDate)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请选择车辆返还时间")
                    return@subscribe
                }
                val tempDistance = viewBinding.viewDistance.getContent()
                if (TextUtils.isEmpty(tempDistance)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请输入出发时公里数")
                    return@subscribe
                }

                // Current time at minute precision. A use time equal to now passes, and only a
                // strictly earlier time is refused.
                val nowDate = DateUtils2.getNowMinuteString()

                val timeComparisonResult = TimeComparator.compare(useCarDate, nowDate)
                if (timeComparisonResult == TimeComparator.TimeComparisonResult.BEFORE) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "用车时间不得早于当前时间")
                    return@subscribe
                }
                // The return time is compared with the use time, not with now; equal times pass.
                val returnTimeComparison = TimeComparator.compare(returnCarDate, useCarDate)
                if (returnTimeComparison == TimeComparator.TimeComparisonResult.BEFORE) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "还车时间不得早于用车时间")
                    return@subscribe
                }
                // The URLs are checked rather than the adapters' lists, so an image whose upload
                // returned null still counts as missing.
                if (TextUtils.isEmpty(mileagePhotoUrl)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请上传出发时公里数照片")
                    return@subscribe
                }

                if (TextUtils.isEmpty(contractUrl)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请上租车合同")
                    return@subscribe
                }

                if (TextUtils.isEmpty(drivingLicenseUrl)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请上传行驶证")
                    return@subscribe
                }
                if (TextUtils.isEmpty(vehiclePhotoUrl)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请上传车辆照片")
                    return@subscribe
                }

                if (TextUtils.isEmpty(insuranceUrl)) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请上传商业保险")
                    return@subscribe
                }

                // The first row whose riskValue is still null blocks submit and is named in the
                // toast.
                val first = useVehicleAdapter.data.firstOrNull {
                    it.riskValue == null
                }

                if (first != null) {
                    ToastUtils.showToast(this@LongResentUseCarActivity, "请先完成${first.riskName}检查")
                    return@subscribe
                }
                // The user's department, id and name come from MainManager.userInfo and stay null
                // when no user is loaded.
                val carUseDTO = CarUseDTO()
                carUseDTO.type = carType
                carUseDTO.deptId = MainManager.userInfo?.departmentId
                carUseDTO.deptName = MainManager.userInfo?.departmentName
                carUseDTO.usageId = MainManager.userInfo?.id
                carUseDTO.userName = MainManager.userInfo?.nickName
                carUseDTO.licensePlate = licensePlate
                carUseDTO.phone = phone
                carUseDTO.purpose = content
                carUseDTO.distance = distance
                carUseDTO.weather = weather
                carUseDTO.departureLocation = start
                carUseDTO.destination = end
                carUseDTO.departureCoordinates = "${startPoint?.latitude},${startPoint?.longitude}"
                carUseDTO.destinationCoordinates = "${endPoint?.latitude},${endPoint?.longitude}"
                // The way point objects in RouteStore are changed in place only while the JSON is
                // built, then get their original coordinates back. A null point converts from
                // (0.0, 0.0). A result with fewer than two values leaves the point as it was.
                val originalWayCoordinates = RouteStore.wayPoints?.map { it?.let { p -> p.latitude to p.longitude } }
                // The map hands back the same mutated objects, so the JSON holds the converted
                // coordinates while the list in RouteStore briefly holds them too.
                RouteStore.wayPoints?.map {
                    val converter = CoordinateConverter.convert(it?.latitude ?: 0.0, it?.longitude ?: 0.0)
                    if (converter.size >= 2) {
                        it?.latitude = converter[0]
                        it?.longitude = converter[1]
                    }
                    it
                }?.let {
                    // An empty way point list leaves carUseDTO.wayPoints unset instead of sending
                    // an empty JSON array.
                    if (it.isNotEmpty()) {
                        carUseDTO.wayPoints = JsonUtils.toJson(it)
                    }
                }
                // Restores by index from the snapshot taken before conversion; a null entry in the
                // snapshot leaves that point as it is.
                RouteStore.wayPoints?.forEachIndexed { index, p ->
                    originalWayCoordinates?.getOrNull(index)?.let { o ->
                        p?.latitude = o.first
                        p?.longitude = o.second
                    }
                }

                // Converts each risk point and writes the result into its riskPoint text as "x,y".
                // The risk point objects are changed in place and their coordinates are not
                // restored afterwards.
                RouteStore.riskPoints?.values?.map {
                    val converter = CoordinateConverter.convert(
                        it?.latitude?.toDouble() ?: 0.0, it?.longitude?.toDouble() ?: 0.0
                    )
                    if (converter.size >= 2) {
                        it?.riskPoint = "${converter[0]},${converter[1]}"
                    }
                    it
                }?.let {
                    if (it.isNotEmpty()) {
                        carUseDTO.riskPoints = it
                    }
                }
                // The stored route id is sent as wayUrl.
                carUseDTO.wayUrl = RouteStore.routeId
                carUseDTO.usageTime = DateUtils2.convertPatternNoSeconds(useCarDate)
                carUseDTO.estimatedReturnTime = DateUtils2.convertPatternNoSeconds(returnCarDate)
                carUseDTO.departureMileage = tempDistance
                carUseDTO.departureMileagePhoto = mileagePhotoUrl
                // Attachments are added in a fixed order: vehicle photo, driving licence,
                // insurance, contract, each with its own fileType code; the mileage photo is not
                // among them.
                val attachments: MutableList<Attachments> = mutableListOf()

                val vehiclePhotoAttachments = mutableListOf<Attachments>()
                val licenseAttachments = mutableListOf<Attachments>()
                val insuranceAttachments = mutableListOf<Attachments>()
                val contractAttachments = mutableListOf<Attachments>()

                val attachmentsClPhoto = Attachments().apply {
                    url = vehiclePhotoUrl
                    fileType = 2
                }
                vehiclePhotoAttachments.add(attachmentsClPhoto)

                val attachmentsLicense = Attachments().apply {
                    url = drivingLicenseUrl
                    fileType = 5
                }
                licenseAttachments.add(attachmentsLicense)

                val attachmentsInsurance = Attachments().apply {
                    url = insuranceUrl
                    fileType = 3
                }
                insuranceAttachments.add(attachmentsInsurance)

                val attachmentsContract = Attachments().apply {
                    url = contractUrl
                    fileType = 4
                }
                contractAttachments.add(attachmentsContract)


                attachments.addAll(vehiclePhotoAttachments)
                attachments.addAll(licenseAttachments)
                attachments.addAll(insuranceAttachments)
                attachments.addAll(contractAttachments)

                carUseDTO.attachments = attachments
                // The adapter's list itself is placed in the DTO, with the risk values entered in
                // its rows.
                carUseDTO.risks = useVehicleAdapter.data

                // The whole request is serialised to JSON and passed on; nothing is sent to the
                // server from this screen.
                launchActivity<UseCarInspectActivity>(
                    "title" to getTitleTitle(), "dto" to JsonUtils.toJson(carUseDTO)
                )
            }
        // Risk points can only be added once a route has been planned and stored in RouteStore.
        viewBinding.viewRisk.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (RouteStore.routePlanResult == null) {
                ToastUtils.showToast(this, "请先规划线路")
                return@subscribe
            }
            launchActivity<RRARiskActivity>("approvalType" to "APPLICATION")
        }
        // The start and end fields open the same route screen, whose result comes back as a
        // RoutePlanResult on the bus.
        viewBinding.viewStart.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            launchActivity<RRAWayPositionActivity>()
        }

        viewBinding.viewEnd.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            launchActivity<RRAWayPositionActivity>()
        }

        // The dialog opens on the date already in the field, and UseCarDateListener receives the
        // choice.
        viewBinding.viewUseCarDate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val currentDate = viewBinding.viewUseCarDate.getContent()
            val builder = DateSheetDialog.newInstanceWithTime(
                "选择用车时间", currentDate, UseCarDateListener(this@LongResentUseCarActivity)
            )
            builder.showSafely(supportFragmentManager, "DateSheetDialog")
        }
        viewBinding.viewReturnCarDate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The return date needs a use date first. The dialog opens on the current return date,
            // or on the use date when no return date is set.
            val useCarDate = viewBinding.viewUseCarDate.getContent()
            if (TextUtils.isEmpty(useCarDate)) {
                ToastUtils.showToast(this@LongResentUseCarActivity, "请先选择用车时间")
                return@subscribe
            }
            val content = viewBinding.viewReturnCarDate.getContent()
            val currentDate = if (!TextUtils.isEmpty(content)) {
                content
            } else {
                useCarDate
            }
            val builder = DateSheetDialog.newInstanceWithTime(
                "选择返还时间", currentDate, ReturnCarDateListener(this@LongResentUseCarActivity)
            )
            builder.showSafely(supportFragmentManager, "DateSheetDialog")
        }
        // With no linked cars the tap goes straight to linking one. Otherwise the dialog lists the
        // plates (a null plate shows as empty text), and the two listeners handle a choice and an
        // add request.
        viewBinding.viewLicense.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (carRegList.isNullOrEmpty()) {
                launchActivity<AddAssociateCarActivity>()
            } else {
                val carList = carRegList?.map { it.licensePlate ?: "" }
                val builder = CommonOptionDialog.newInstance(
                    "选择车型", carList,
                    true,
                    CarOptionListener(this@LongResentUseCarActivity),
                    CarOptionAddListener(this@LongResentUseCarActivity)
                )
                builder.showSafely(supportFragmentManager, "CommonOptionDialog")
            }
        }

    }

    // Builds an intent for T, copies each pair as a typed extra and starts it.
    private inline fun <reified T : Activity> launchActivity(vararg params: Pair<String, Any?>) {
        val intent = Intent(this, T::class.java)
        // Branch order matters: String is matched before CharSequence, and arrays and ArrayList
        // are sent as Serializable before the general Serializable case. A null value matches no
        // branch and is left out of the intent.
        for ((name, value) in params) {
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
        // Starts the screen as a plain activity, not for a result.
        startActivity(intent)
    }


    /**
     * Written only by handleSelectedMedia and read by the upload collector; it holds the slot of
     * the most recent pick, so overlapping uploads are all filed under the last slot.
     */
    var selectType = 0

    /**
     * Every caller passes 1 as maxNum. Picked images are compressed through compressImage before
     * the result is delivered, and cancelling does nothing.
     */
    fun selectPictures(engine: GlideImageEngine, type: Int, maxNum: Int) {
        PictureSelector.create(this@LongResentUseCarActivity)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true).setSelectorUIStyle(pictureSelectorStyle).setMaxSelectNum(maxNum)
            .setCompressEngine(CompressFileEngine { context, imageList, listener ->
                compressImage(context, imageList, listener)
            }).setImageEngine(engine)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(list: ArrayList<LocalMedia?>?) {
                    // The result is moved to the main thread because handleSelectedMedia changes
                    // adapter data and sends RecyclerView notifications.
                    runOnUiThread {
                        handleSelectedMedia(list, type)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Shows the app's reason for needing camera and storage access. Confirming requests both
     * permissions, and PermissionResultCallback receives the result with the slot code and limit;
     * cancelling does nothing.
     */
    fun showPermissionDialog(type: Int, maxNum: Int) {
        val messageDialog = CommonMessageDialog.newInstance(
            "温馨提示",
            "${resources.getString(R.string.app_name)}需要您的相机和存储权限，用于图片的上传，是否同意?",
            object : DecisionListener {
                override fun onConfirm() {
                    XXPermissions.with(this@LongResentUseCarActivity)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .permission("android.permission.CAMERA")
                        .request(PermissionResultCallback(this@LongResentUseCarActivity, type, maxNum))
                }

                override fun onCancel() {
                }
            })
        messageDialog.show(supportFragmentManager, "CommonMessageDialog")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // ADJUST_PAN moves the window up for the keyboard instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        viewBinding.rvRules.layoutManager = LinearLayoutManager(this@LongResentUseCarActivity)
        viewBinding.rvRules.adapter = useVehicleAdapter
        // The adapters must exist before initListeners, whose ?.let blocks attach listeners only
        // to adapters already created.
        initDistanceAdapter()
        initContractAdapter()
        initVehiclePhotoAdapter()
        initDrivingLicenseAdapter()
        initInsuranceAdapter()

        // The style is built after the adapters, but before any picker or preview can be opened by
        // a tap.
        initPictureSelectorStyle()
    }


    fun initContractAdapter() {
        viewBinding.rvContract.layoutManager = LinearLayoutManager(this@LongResentUseCarActivity)
        (viewBinding.rvContract.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        contractAdapter = GridImageAdapter(this@LongResentUseCarActivity, contractList)
        // Every slot holds at most one image, which matches the limit of 1 passed to
        // selectPictures.
        contractAdapter?.maxCount = 1
        contractAdapter?.hintText = "租车合同"

        viewBinding.rvContract.adapter = contractAdapter
    }

    fun initDistanceAdapter() {
        viewBinding.rvDistance.layoutManager = LinearLayoutManager(this@LongResentUseCarActivity)
        (viewBinding.rvDistance.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        // Unlike the other four slots, the mileage slot sets no hint text.
        distanceAdapter = GridImageAdapter(this@LongResentUseCarActivity, distanceList)
        distanceAdapter?.maxCount = 1

        viewBinding.rvDistance.adapter = distanceAdapter
    }

    fun initVehiclePhotoAdapter() {
        viewBinding.rvDriver.layoutManager = LinearLayoutManager(this@LongResentUseCarActivity)
        (viewBinding.rvDriver.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        vehiclePhotoAdapter = GridImageAdapter(this@LongResentUseCarActivity, vehiclePhotoList)
        vehiclePhotoAdapter?.maxCount = 1
        vehiclePhotoAdapter?.hintText = "车辆照片"

        viewBinding.rvDriver.adapter = vehiclePhotoAdapter
    }

    fun initDrivingLicenseAdapter() {
        viewBinding.rvDriverCert.layoutManager = LinearLayoutManager(this@LongResentUseCarActivity)
        (viewBinding.rvDriverCert.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        drivingLicenseAdapter = GridImageAdapter(this@LongResentUseCarActivity, drivingLicenseList)
        drivingLicenseAdapter?.maxCount = 1
        drivingLicenseAdapter?.hintText = "行驶证"

        viewBinding.rvDriverCert.adapter = drivingLicenseAdapter
    }

    fun initInsuranceAdapter() {
        viewBinding.rvInsurance.layoutManager = LinearLayoutManager(this@LongResentUseCarActivity)
        (viewBinding.rvInsurance.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        insuranceAdapter = GridImageAdapter(this@LongResentUseCarActivity, insuranceList)
        insuranceAdapter?.maxCount = 1
        insuranceAdapter?.hintText = "商业保险"

        viewBinding.rvInsurance.adapter = insuranceAdapter
    }

    override fun onDestroy() {
        // Unregisters this activity from the bus, the same object passed to addTo for each
        // subscription, before the base class tears down.
        RxNPBusUtils.unregister(this@LongResentUseCarActivity)
        super.onDestroy()
    }

    /**
     * A null list does nothing and leaves selectType unchanged. Otherwise it updates the slot's
     * adapter and uploads the first image.
     */
    fun handleSelectedMedia(list: ArrayList<LocalMedia?>?, type: Int) {
        if (list == null) return
        selectType = type
        when (type) {
            TYPE_DRIVER_CAR -> {
                // isFull is true when the pick fills the slot. With maxCount 1, an empty slot and
                // one picked image, removal is reported for range (0, 1), the image is appended,
                // and insertion is reported for (0, 1).
                val isFull = vehiclePhotoAdapter != null && list.size == vehiclePhotoAdapter?.maxCount
                vehiclePhotoAdapter?.notifyItemRangeRemoved(
                    0, if (isFull) (vehiclePhotoAdapter?.data?.size ?: 0) + 1 else vehiclePhotoAdapter?.data?.size ?: 0
                )
                // The picked items are appended to the adapter's list, which is the same list that
                // was passed to its constructor.
                vehiclePhotoAdapter?.data?.addAll(list)
                vehiclePhotoAdapter?.notifyItemRangeInserted(0, list.size)
            }

            TYPE_DRIVER_LICENSE -> {
                val isFull = drivingLicenseAdapter != null && list.size == drivingLicenseAdapter?.maxCount
                drivingLicenseAdapter?.notifyItemRangeRemoved(
                    0, if (isFull) (drivingLicenseAdapter?.data?.size ?: 0) + 1 else drivingLicenseAdapter?.data?.size ?: 0
                )
                drivingLicenseAdapter?.data?.addAll(list)
                drivingLicenseAdapter?.notifyItemRangeInserted(0, list.size)
            }

            TYPE_AGREEMENT -> {
                val isFull = contractAdapter != null && list.size == contractAdapter?.maxCount
                contractAdapter?.notifyItemRangeRemoved(
                    0, if (isFull) (contractAdapter?.data?.size ?: 0) + 1 else contractAdapter?.data?.size ?: 0
                )
                contractAdapter?.data?.addAll(list)
                contractAdapter?.notifyItemRangeInserted(0, list.size)
            }

            TYPE_INSURANCE -> {
                val isFull = insuranceAdapter != null && list.size == insuranceAdapter?.maxCount
                insuranceAdapter?.notifyItemRangeRemoved(
                    0, if (isFull) (insuranceAdapter?.data?.size ?: 0) + 1 else insuranceAdapter?.data?.size ?: 0
                )
                insuranceAdapter?.data?.addAll(list)
                insuranceAdapter?.notifyItemRangeInserted(0, list.size)
            }

            TYPE_DISTANCE -> {
                val isFull = distanceAdapter != null && list.size == distanceAdapter?.maxCount
                distanceAdapter?.notifyItemRangeRemoved(
                    0, if (isFull) (distanceAdapter?.data?.size ?: 0) + 1 else distanceAdapter?.data?.size ?: 0
                )
                distanceAdapter?.data?.addAll(list)
                distanceAdapter?.notifyItemRangeInserted(0, list.size)
            }
        }
        // Only the first picked image is uploaded, and an empty list uploads nothing. The progress
        // dialog opened here is closed by the upload collector.
        if (list.isNotEmpty()) {
            val firstImage = list.firstOrNull()
            // The compressed file is preferred; when compressPath is empty or null, realPath is
            // used, and an empty string when both are missing.
            val pathResize =
                if (TextUtils.isEmpty(firstImage?.compressPath)) firstImage?.realPath ?: "" else firstImage?.compressPath ?: ""
            val file = File(pathResize)
            // The name joins the next id from MainManager with System.nanoTime, and the object key
            // is "android/car/use/<name>.jpg" whatever the file's real format.
            val fileName = "${MainManager.idGenerator.next()}_${System.nanoTime()}"
            showPD()
            userViewModel.uploadFile("android/car/use/${fileName}.jpg", file)
        }
    }

    /**
     * Builds one style from three parts: the main select list, the title bar and the bottom
     * preview bar. Pickers and previews opened before this runs receive a null style.
     */
    fun initPictureSelectorStyle() {
        pictureSelectorStyle = PictureSelectorStyle()
        val p = SelectMainStyle()
        p.isSelectNumberStyle = true
        p.isPreviewSelectNumberStyle = false
        p.isPreviewDisplaySelectGallery = true
        p.selectBackground = R.drawable.ps_default_num_selector
        p.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        p.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        p.selectNormalTextColor = ContextCompat.getColor(this@LongResentUseCarActivity, R.color.ps_color_53575e)
        p.selectNormalText = getString(R.string.ps_send)
        p.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
        // The gallery item size and margin are set in dp and converted to pixels for this screen's
        // density.
        p.adapterPreviewGalleryItemSize = DensityUtil.dip2px(this@LongResentUseCarActivity, 52f)
        p.previewSelectText = getString(R.string.ps_select)
        p.previewSelectTextSize = 14
        p.previewSelectTextColor = ContextCompat.getColor(this@LongResentUseCarActivity, R.color.ps_color_white)
        p.previewSelectMarginRight = DensityUtil.dip2px(
            this@LongResentUseCarActivity, 6f
        )
        p.selectBackgroundResources = R.drawable.ps_select_complete_bg
        p.selectText = getString(R.string.ps_send_num)
        p.selectTextColor = ContextCompat.getColor(this@LongResentUseCarActivity, R.color.ps_color_white)
        p.mainListBackgroundColor = ContextCompat.getColor(this@LongResentUseCarActivity, R.color.ps_color_black)
        p.isCompleteSelectRelativeTop = true
        p.isPreviewSelectRelativeBottom = true
        p.isAdapterItemIncludeEdge = false

        val titleBarStyle = TitleBarStyle()
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(
            this@LongResentUseCarActivity, R.color.ps_color_half_grey
        )
        bottomNavBarStyle.bottomPreviewNormalText = getString(R.string.ps_preview)
        bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(
            this@LongResentUseCarActivity, R.color.ps_color_9b
        )
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.bottomPreviewSelectText = getString(R.string.ps_preview_num)
        bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(
            this@LongResentUseCarActivity, R.color.ps_color_white
        )

        pictureSelectorStyle?.setTitleBarStyle(titleBarStyle)
        pictureSelectorStyle?.setBottomBarStyle(bottomNavBarStyle)
        pictureSelectorStyle?.setSelectMainStyle(p)
    }
}

/**
 * Shows the chosen plate in the license field.
 */
class CarOptionListener(private val activity: LongResentUseCarActivity) : (Int, String) -> Unit {
    /**
     * The position is ignored; only the chosen plate text is written into the licence field.
     */
    override fun invoke(position: Int, content: String) {
        activity.viewBinding.viewLicense.setContent(content)
    }
}

/**
 * Opens the screen for linking another car.
 */
class CarOptionAddListener(private val activity: LongResentUseCarActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, AddAssociateCarActivity::class.java)
        // The isAdd extra is set here; a tap on the plate field with no linked cars opens the same
        // screen without it.
        intent.putExtra("isAdd", true)
        activity.startActivity(intent)
    }
}

/**
 * 压缩图片回调
 */
class CompressCallbackListener(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
    override fun onStart() {}

    /**
     * Hands PictureSelector the source path together with the absolute path of the compressed
     * file.
     */
    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, e: Throwable) {
        // A failed compression is reported with a null path for that source; the error itself is
        // not passed on.
        listener?.onCallback(source, null)
    }
}

/**
 *  忽略异常的消费者
 */
object ThrowableIgnoringConsumer : Consumer<Throwable> {

    /**
     * Passes the throwable to onError, which does nothing with it, so the error is dropped.
     */
    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * 异常不做处理
     * @param throwable 异常
     */
    fun onError(throwable: Throwable) {

    }

}

/**
 *  忽略异常的消费者
 */
object ErrorIgnoringConsumer2 : Consumer<Throwable> {

    /**
     * Same as ThrowableIgnoringConsumer: each throwable goes to an onError that does nothing with
     * it.
     */
    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * 异常不做处理
     * @param throwable 异常
     */
    fun onError(throwable: Throwable) {

    }

}

// PermissionResultCallback (its permission result for this form) is in PermissionResultCallback.kt.

/*
 * Collects a vehicle-use application on one screen and hands it, serialized as JSON, to
 * UseCarInspectActivity. Each picker and dialog writes its choice into a view, while fields hold
 * what the views cannot (route points, planned distance, weather and the uploaded mileage photo
 * URL). Route planning, risk marking and car association happen in other activities and come back
 * through RxNPBusUtils events or RouteStore, which this screen clears at start and whenever the
 * departure time changes. CarUseViewModel and UserViewModel fill the car list, the risk checklist
 * and the photo URL through flows that are collected only while the screen is started. The Go
 * button checks every input in a fixed order, and the first failing check stops submission with a
 * toast.
 */
package com.velviren.driving.sgc.activities.use

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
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
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.gyf.cactus.core.manager.MainManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.toast
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.CommonOptionDialog
import com.velviren.driving.comm.dialog.DateSheetDialog
import com.velviren.driving.databinding.ActivityCommonUseCarBinding
import com.velviren.driving.manager.DriverInfoCache
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.sgc.activities.tools.AddAssociateCarActivity
import com.velviren.driving.sgc.adapter.UseVehicleAdapter
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.TimeComparator
import com.velviren.stepcounter.utils.addTo
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.Luban
import app.device.JsonUtils
import kotlinx.coroutines.launch
import app.listener.DecisionListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jakewharton.rxbinding4.view.clicks
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Each step depends on the views of ActivityCommonUseCarBinding. initView creates the photo
 * adapter before initListeners can attach a listener to it, because that call is a no-op while
 * imageAdapter is still null.
 */
class CommonUseCarActivity : BaseActivity<ActivityCommonUseCarBinding>(ActivityCommonUseCarBinding::inflate) {

    /**
     * Built once by initPictureStyle and shared by the gallery picker and the full-screen preview,
     * so both show the same look.
     */
    private var pictureStyle: PictureSelectorStyle? = null

    /**
     * Holds the URL returned by the upload, not a local path. The upload flow sets it, removing
     * the photo sets it back to null, and the Go button refuses to submit while it is empty.
     */
    internal var mileagePhotoPath: String? = null

    /**
     * Set from the last RoutePlanResult and cleared when the use date changes. An empty value
     * shows a placeholder text in viewWeather instead of a blank.
     */
    private var weather: String? = null

    /**
     * Planned route distance from RoutePlanResult, sent as CarUseDTO.distance. It is not the
     * departure odometer reading, which the Go handler reads into a local of the same name.
     */
    private var distance: String? = null

    /**
     * Filled by RoutePlanResult and turned into a "lat,lng" string for departureCoordinates, and
     * likewise endPoint for destinationCoordinates.
     */
    private var startPoint: LatLonPoint? = null

    private var endPoint: LatLonPoint? = null

    /**
     * Starts from DriverInfoCache and is then replaced by each assocList emission. When it is null
     * or empty, tapping the plate field opens AddAssociateCarActivity instead of a choice dialog.
     */
    internal var associatedCars: List<CarRegDTO>? = null

    private var imageAdapter: GridImageAdapter? = null

    /**
     * Backing list handed to GridImageAdapter, which caps it at one item through setMaxCount(1).
     */
    private val selectedMedia = ArrayList<LocalMedia>()

    internal val imageEngine by lazy { GlideImageEngine.getInstance() }

    internal val carUseViewModel by viewModels<CarUseViewModel>()

    internal val userViewModel by viewModels<UserViewModel>()

    /**
     * Holds the risk checklist from riskConfig. Its data is both checked for missing riskValue
     * entries and sent as risks in the DTO.
     */
    internal val useVehicleAdapter by lazy {
        UseVehicleAdapter()
    }

    /**
     * Falls back to -1 when the launching intent has no carType extra, and is copied into
     * CarUseDTO.type.
     */
    private val carType by lazy { intent.getIntExtra("carType", -1) }

    /**
     * Starts with an empty RouteStore so that a route from an earlier session cannot reach this
     * application. It shows the cached car list and user info at once, then starts three fetches
     * whose results come back through the collectors below.
     */
    override fun initData() {
        RouteStore.clear()
        associatedCars = DriverInfoCache.carRegList
        viewBinding.viewNickname.setContent(MainManager.userInfo?.nickName ?: "")
        viewBinding.viewPhone.setContent(MainManager.userInfo?.phone ?: "")
        // Fires the three requests before the collectors start. The collectors are launched in the
        // same call, and repeatOnLifecycle only runs them once the screen reaches STARTED.
        carUseViewModel.fetchAssocList()
        carUseViewModel.fetchUsingCar()
        carUseViewModel.fetchUseRiskConfig()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                carUseViewModel.assocList.flow.collect { cars ->
                    associatedCars = cars
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                carUseViewModel.riskConfig.flow.collect { configs ->
                    useVehicleAdapter.setNewData(configs)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Closes the progress dialog opened in openImagePicker before the upload began,
                // and keeps the returned URL for submission.
                userViewModel.uploadFileModel.flow.collect { url ->
                    dismissPD()
                    mileagePhotoPath = url
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Fills the route views each time a route planning activity posts a RoutePlanResult. A
        // null result leaves the address views empty and clears the points, distance and weather.
        RxNPBusUtils.rxBus.ofType(RoutePlanResult::class.java).subscribe({ result ->
            val startAddress = result?.startAddress ?: ""
            val endAddress = result?.endAddress ?: ""
            startPoint = result?.startPoint
            endPoint = result?.endPoint
            distance = result?.distance
            weather = result?.weather
            viewBinding.run {
                viewStart.setContent(startAddress)
                viewEnd.setContent(endAddress)

                // With no waypoints, or an empty list, the lambda gets null and returns null, so
                // the elvis branch hides viewTujing. With waypoints, their addresses are joined
                // with commas, for example "A,B", and shown.
                RouteStore.wayPoints?.takeIf { it.isNotEmpty() }.let {
                    val wayPoints = it?.map { it.address }?.joinToString(",")
                    wayPoints?.run {
                        viewTujing.visible()
                        viewTujing.setContent(this)
                    }
                } ?: viewTujing.gone()

                viewRisk.visible()
                // Shows the distance with a kilometre suffix. A null distance is printed as the
                // text null, because a string template renders null that way.
                viewPlanMileage.setContent("${distance}公里")
                viewPlanMileage.visible()

                viewWeather.visible()
                if (TextUtils.isEmpty(weather)) {
                    viewWeather.setContent("暂无灾害气象")
                } else {
                    viewWeather.setContent(weather.toString())
                }
            }
        }, { it.printStackTrace() })
            .addTo(this)

        RxNPBusUtils.rxBus.ofType(RxApplicationEvent::class.java)
            .subscribe({
                // Closes this screen only when the event has type 2 and status set, and ignores
                // every other application event.
                if (it?.type == 2 && it.status) {
                    finish()
                }
            }, { it.printStackTrace() })
            .addTo(this)

        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe({
            // AddAssociateCarActivity is expected to post this string after a car is linked. The
            // refetch then refreshes associatedCars through the assocList collector.
            if (it == "ASSOCIATION_CAR") {
                carUseViewModel.fetchAssocList()
            }
        }, { it.printStackTrace() }).addTo(this)

        // throttleFirst ignores any further taps for one second after the first, so a double tap
        // cannot open the inspection screen twice.
        viewBinding.btnGo.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val licensePlate = viewBinding.viewLicense.getContent()
                if (TextUtils.isEmpty(licensePlate)) {
                    toast("请选择车牌号")
                    return@subscribe
                }
                val phone = viewBinding.viewPhone.getContent()
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号")
                    return@subscribe
                }
                val purpose = viewBinding.etContent.text.toString().trim()
                if (TextUtils.isEmpty(purpose)) {
                    toast("请输入出发事由")
                    return@subscribe
                }
                val startLocation = viewBinding.viewStart.getContent()
                if (TextUtils.isEmpty(startLocation)) {
                    toast("请选择出发地")
                    return@subscribe
                }
                val endLocation = viewBinding.viewEnd.getContent()
                if (TextUtils.isEmpty(endLocation)) {
                    toast("请选择目的地")
                    return@subscribe
                }
                val startTime = viewBinding.viewUseCarDate.getContent()
                if (TextUtils.isEmpty(startTime)) {
                    toast("请选择用车时间")
                    return@subscribe
                }
                val endTime = viewBinding.viewReturnCarDate.getContent()
                if (TextUtils.isEmpty(endTime)) {
                    toast("请选择车辆返还时间")
                    return@subscribe
                }
                // This local shadows the distance field. It is the odometer reading typed by the
                // user and goes to departureMileage, while the field keeps the planned route
                // distance.
                val distance = viewBinding.viewDistance.getContent()
                if (TextUtils.isEmpty(distance)) {
                    toast("请输入出发时公里数")
                    return@subscribe
                }
                // Compares against the current time at minute precision and rejects only BEFORE,
                // so a use time equal to the current minute passes.
                if (TimeComparator.compare(startTime!!, DateUtils2.getNowMinuteString()) == TimeComparator.TimeComparisonResult.BEFORE) {
                    toast("用车时间不得早于当前时间")
                    return@subscribe
                }
                // An equal return time is accepted, because only a BEFORE result stops submission.
                if (TimeComparator.compare(endTime!!, startTime) == TimeComparator.TimeComparisonResult.BEFORE) {
                    toast("还车时间不得早于用车时间")
                    return@subscribe
                }
                // Only a finished upload sets mileagePhotoPath. A photo that was picked but is
                // still uploading, or failed to upload, still blocks submission here.
                if (TextUtils.isEmpty(mileagePhotoPath)) {
                    toast("请上传出发时公里数照片")
                    return@subscribe
                }

                // Every risk item from riskConfig needs a riskValue. The first item without one
                // is named in the toast, and submission stops there.
                useVehicleAdapter.data.firstOrNull { it.riskValue == null }?.let {
                    toast("请先完成${it.riskName}检查")
                    return@subscribe
                }

                // Builds the whole application. User fields come from MainManager.userInfo, route
                // fields from this screen and RouteStore, and the two times are converted through
                // convertPatternNoSeconds before sending.
                val dto = CarUseDTO().apply {
                    type = carType
                    deptId = MainManager.userInfo?.departmentId
                    deptName = MainManager.userInfo?.departmentName
                    usageId = MainManager.userInfo?.id
                    userName = MainManager.userInfo?.nickName
                    this.licensePlate = licensePlate
                    this.phone = phone
                    // The qualified this is needed because the plain name resolves to the
                    // shadowing local mileage value.
                    this.distance = this@CommonUseCarActivity.distance
                    this.weather = this@CommonUseCarActivity.weather
                    this.purpose = purpose
                    departureLocation = startLocation
                    destination = endLocation
                    departureCoordinates = "${startPoint?.latitude},${startPoint?.longitude}"
                    destinationCoordinates = "${endPoint?.latitude},${endPoint?.longitude}"
                    wayUrl = RouteStore.routeId
                    usageTime = DateUtils2.convertPatternNoSeconds(startTime)
                    estimatedReturnTime = DateUtils2.convertPatternNoSeconds(endTime)
                    // Not null here, because the empty check above has already returned for a null
                    // or empty value.
                    departureMileage = distance!!
                    departureMileagePhoto = mileagePhotoPath
                    risks = useVehicleAdapter.data
                }
                // Sends the DTO as a JSON string plus this screen's title. The inspection screen
                // does the actual submission, and finishing this screen relies on the type 2
                // application event.
                val intent = Intent(this, UseCarInspectActivity::class.java)
                intent.putExtra("title",getTitleTitle())
                intent.putExtra("dto", JsonUtils.toJson(dto))
                startActivity(intent)
            }

        viewBinding.viewRisk.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Risk marking needs a planned route, so without a stored RouteStore.routePlanResult
            // only a toast is shown.
            if (RouteStore.routePlanResult == null) {
                toast("请先规划线路")
            } else {
                val intent = Intent(this@CommonUseCarActivity, RRARiskActivity::class.java)
                intent.putExtra("approvalType", "APPLICATION")
                startActivity(intent)
            }
        }
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe {
                // Sent after risk points are edited. The label offers to continue adding when
                // RouteStore already holds at least one risk point, and otherwise asks for a first
                // one.
                if (it == "RISK_EVENT") {
                    val points = RouteStore.riskPoints
                    if (points?.isNotEmpty() == true) {
                        viewBinding.viewRisk.setContent("继续添加")
                    } else {
                        viewBinding.viewRisk.setContent("请添加")
                    }
                }
            }.addTo(this)

        // A route cannot be planned without a use date, because the planner receives that date as
        // startTime, converted through DateUtils2.convertPattern.
        viewBinding.viewStart.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val startTime = viewBinding.viewUseCarDate.getContent()
            if (TextUtils.isEmpty(startTime)) {
                toast("请先选择用车时间")
            } else {
                val intent = Intent(this@CommonUseCarActivity, RRAWayPositionActivity::class.java)
                intent.putExtra("startTime", DateUtils2.convertPattern(startTime!!, "yyyy-MM-dd", "yyyy-MM-dd HH:mm"))
                startActivity(intent)
            }
        }

        // Same flow as viewStart. Both fields open the same planner activity, and its
        // RoutePlanResult fills the start and the end together.
        viewBinding.viewEnd.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val startTime = viewBinding.viewUseCarDate.getContent()
            if (TextUtils.isEmpty(startTime)) {
                toast("请先选择用车时间")
            } else {
                val intent = Intent(this@CommonUseCarActivity, RRAWayPositionActivity::class.java)
                intent.putExtra("startTime", DateUtils2.convertPattern(startTime!!, "yyyy-MM-dd", "yyyy-MM-dd HH:mm"))
                startActivity(intent)
            }
        }

        // Opens the picker on the current use date. On a new pick it keeps the return date unless
        // the new use date is AFTER it, then clears the whole route, because the planned route
        // depends on the departure time.
        viewBinding.viewUseCarDate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val content = viewBinding.viewUseCarDate.getContent()
            DateSheetDialog.newInstanceWithTime(
                "选择用车时间",
                content
            ) { date ->
                viewBinding.run {
                    viewUseCarDate.setContent(date)
                    val currentTime = viewReturnCarDate.getContent()
                    if (!TextUtils.isEmpty(currentTime)) {
                        val timeComparisonResult =
                            TimeComparator.compare(date, currentTime!!)
                        if (timeComparisonResult == TimeComparator.TimeComparisonResult.AFTER) {
                            // Example: with a return date of 10:00 and a new use date of 11:00,
                            // the compare gives AFTER and the return date is emptied, so it must
                            // be picked again.
                            viewReturnCarDate.setContent("")
                        }
                    }

                    // a new departure time invalidates the planned route
                    viewStart.setContent("")
                    viewEnd.setContent("")
                    this@CommonUseCarActivity.startPoint = null
                    this@CommonUseCarActivity.endPoint = null
                    this@CommonUseCarActivity.distance = null
                    this@CommonUseCarActivity.weather = null
                    viewTujing.setContent("")
                    viewRisk.setContent("请添加")
                    viewPlanMileage.setContent("")
                    viewWeather.setContent("")
                    RouteStore.clear()
                }
            }.showSafely(supportFragmentManager, "DateSheetDialog")
        }
        // The return date picker opens on the current return date, or on the use date when none is
        // set yet. Nothing here prevents picking an earlier time, which the Go check rejects
        // later.
        viewBinding.viewReturnCarDate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val startTime = viewBinding.viewUseCarDate.getContent()
            if (TextUtils.isEmpty(startTime)) {
                toast("请先选择用车时间")
            } else {
                val endTime = viewBinding.viewReturnCarDate.getContent()
                DateSheetDialog.newInstanceWithTime(
                    "选择返还时间",
                    if (TextUtils.isEmpty(endTime)) startTime!! else endTime!!
                ) { date ->
                    viewBinding.viewReturnCarDate.setContent(date)
                }.showSafely(supportFragmentManager, "DateSheetDialog")
            }
        }
        viewBinding.viewLicense.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (associatedCars.isNullOrEmpty()) {
                val intent = Intent(this@CommonUseCarActivity, AddAssociateCarActivity::class.java)
                startActivity(intent)
            } else {
                // Lists the plates of the associated cars, showing an empty entry for a car
                // without a plate. The second callback opens AddAssociateCarActivity with isAdd
                // set, so another car can be linked from inside the dialog.
                val options = associatedCars?.map { it.licensePlate ?: "" }
                val dialog = CommonOptionDialog.newInstance(
                    "选择车型",
                    ArrayList(options ?: emptyList()),
                    true,
                    { _, content ->
                        viewBinding.viewLicense.setContent(content)
                    },
                    {
                        val intent =
                            Intent(this@CommonUseCarActivity, AddAssociateCarActivity::class.java)
                        intent.putExtra("isAdd", true)
                        startActivity(intent)
                    })
                dialog.showSafely(supportFragmentManager, "CommonOptionDialog")
            }
        }
        // Attaches the listener only if initImageList has already created imageAdapter.
        imageAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                // Opens the picker right away when both the image and the camera permission are
                // granted. Otherwise it first shows the explanation dialog in
                // requestMediaPermissions.
                if (XXPermissions.isGranted(this@CommonUseCarActivity,Manifest.permission.READ_MEDIA_IMAGES)
                    &&
                    XXPermissions.isGranted(this@CommonUseCarActivity,Manifest.permission.CAMERA)) {
                    openImagePicker(imageEngine, TYPE_DRIVER_DISTANCE,1)
                } else {
                    requestMediaPermissions(TYPE_DRIVER_DISTANCE,1)
                }
            }

            // Any removal clears the uploaded URL, because the adapter holds at most one photo, so
            // the Go check again asks for a photo.
            override fun onMediaRemoved(position: Int, data: ArrayList<LocalMedia>?, count: Int) {
                mileagePhotoPath = null
            }

            // Previews the adapter's current list, starting at the tapped position, with the same
            // pictureStyle as the picker.
            override fun onItemClick(v: View?, position: Int) {
                PictureSelector.create(this@CommonUseCarActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, imageAdapter?.data)
            }
        })

    }

    /**
     * Must run before initListeners, because the photo listener is attached through imageAdapter.
     */
    private fun initImageList() {
        viewBinding.rvDistance?.layoutManager = LinearLayoutManager(this)
        (viewBinding.rvDistance.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        imageAdapter = GridImageAdapter(this, selectedMedia).apply {
            setMaxCount(1)
        }
        viewBinding.rvDistance?.adapter = imageAdapter
    }

    /**
     * Picks up to maxImageNum images and compresses each one with Luban. It then refreshes the
     * grid and uploads the last picked image through UserViewModel. The type argument is carried
     * along from the callers.
     */
    internal fun openImagePicker(
        imageEngine: GlideImageEngine,
        type: Int,
        maxImageNum: Int
    ) {
        PictureSelector.create(this@CommonUseCarActivity)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setSelectorUIStyle(pictureStyle)
            .setMaxSelectNum(maxImageNum)
            .setCompressEngine(CompressFileEngine { context, files, call ->
                // 图片压缩
                Luban.with(context)
                    .load(files)
                    .ignoreBy(100)
                    .setRenameListener { filePath ->
                        val indexOf = filePath.lastIndexOf(".")
                        // Keeps the source extension on the compressed file name, so "IMG.png"
                        // gives ".png", and falls back to ".jpg" when the path has no dot.
                        val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                        DateUtils.getCreateFileName("CMP_") + postfix
                    }
                    .filter { path ->
                        PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path)
                    }
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(source: String?, compressFile: File?) {
                            // Passing the compressed path back lets PictureSelector set it as the
                            // media's compressPath, which the upload step prefers.
                            call?.onCallback(source, compressFile?.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            // On a compression error the callback gets a null path, so the upload
                            // step falls back to realPath.
                            call?.onCallback(source, null)
                        }
                    })
                    .launch()
            })
            .setImageEngine(imageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Switches to the main thread because the adapter notifications and showPD
                    // touch views.
                    runOnUiThread {
                        if (result != null) {
                            // With a max count of 1, an empty grid and one picked image, isMaxSize
                            // is true and the range 0 to 1 is removed. The single new item is then
                            // inserted at position 0.
                            val isMaxSize = result.size == imageAdapter?.getMaxCount()
                            val oldSize = imageAdapter?.data?.size ?: 0
                            imageAdapter?.notifyItemRangeRemoved(0, if (isMaxSize) oldSize + 1 else oldSize)
                            imageAdapter?.data?.addAll(result)
                            imageAdapter?.notifyItemRangeInserted(0, result.size)
                            if (result.isNotEmpty()) {
                                // upload the picked mileage photo, preferring the compressed file
                                val localMedia = result.lastOrNull()
                                var path = localMedia?.compressPath ?: ""
                                if (TextUtils.isEmpty(path)) {
                                    path = localMedia?.realPath ?: ""
                                }
                                val file = File(path)
                                // Joins the next value from MainManager.idGenerator with
                                // System.nanoTime() into the upload name, and the object key
                                // always ends in .jpg, whatever the source format.
                                val fileName = "${MainManager.idGenerator.next()}_${System.nanoTime()}"
                                // Paired with dismissPD in the uploadFileModel collector in
                                // initData, which also stores the returned URL.
                                showPD()
                                userViewModel.uploadFile("android/car/use/$fileName.jpg", file)
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }


    private fun requestMediaPermissions(
        type: Int,
        maxImageNum: Int
    ) {
        // Explains why camera and storage access is needed before asking for it. Declining the
        // dialog does nothing, and denial at the system prompt shows a toast.
        CommonMessageDialog.newInstance(
            "温馨提示",
            "${resources.getString(R.string.app_name)}需要您的相机和存储权限，用于图片的上传，是否同意?",
            object : DecisionListener {
                override fun onConfirm() {
                    // Asks for both permissions together. On the granted callback the picker opens
                    // with the arguments first given to requestMediaPermissions.
                    XXPermissions.with(this@CommonUseCarActivity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .permission(Manifest.permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissionsGranted: List<String>, allGranted: Boolean) {
                                openImagePicker(imageEngine, type, maxImageNum)
                            }

                            override fun onDenied(permissionsDenied: List<String>, doNotAskAgain: Boolean) {
                                toast("拒绝权限")
                            }
                        })
                }

                override fun onCancel() {

                }
            }
        )
            .show(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * Builds the title bar, bottom bar and main selection styles, then attaches all three to
     * pictureStyle. It must run before any picker or preview opens, or those get a null style.
     */
    private fun initPictureStyle() {
        pictureStyle = PictureSelectorStyle()

        val selectMainStyle = SelectMainStyle().apply {
            isSelectNumberStyle = true
            setPreviewSelectNumberStyle(false)
            setPreviewDisplaySelectGallery(true)
            selectBackground = R.drawable.ps_default_num_selector
            previewSelectBackground = R.drawable.ps_preview_checkbox_selector
            setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
            setSelectNormalTextColor(ContextCompat.getColor(this@CommonUseCarActivity, R.color.ps_color_53575e))
            setSelectNormalText(getString(R.string.ps_send))
            adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            // Converts 52 dp to pixels for the current screen density, so preview gallery items
            // keep the same physical size on every device.
            adapterPreviewGalleryItemSize = DensityUtil.dip2px(this@CommonUseCarActivity, 52f)
            previewSelectText = getString(R.string.ps_select)
            setPreviewSelectTextSize(14)
            setPreviewSelectTextColor(
                ContextCompat.getColor(
                    this@CommonUseCarActivity,
                    R.color.ps_color_white
                )
            )
            setPreviewSelectMarginRight(DensityUtil.dip2px(this@CommonUseCarActivity, 6f))
            selectBackgroundResources = R.drawable.ps_select_complete_bg
            setSelectText(getString(R.string.ps_send_num))
            setSelectTextColor(ContextCompat.getColor(this@CommonUseCarActivity, R.color.ps_color_white))
            mainListBackgroundColor = ContextCompat.getColor(this@CommonUseCarActivity, R.color.ps_color_black)
            isCompleteSelectRelativeTop = true
            isPreviewSelectRelativeBottom = true
            isAdapterItemIncludeEdge = false
        }
        val titleBarStyle = TitleBarStyle().apply {
            isHideCancelButton = true
            isAlbumTitleRelativeLeft = true
            titleAlbumBackgroundResource = R.drawable.ps_album_bg
            titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
            previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
        }
        val bottomNavBarStyle = BottomNavBarStyle().apply {
            bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(this@CommonUseCarActivity, R.color.ps_color_half_grey)
            bottomPreviewNormalText = getString(R.string.ps_preview)
            bottomPreviewNormalTextColor = ContextCompat.getColor(this@CommonUseCarActivity, R.color.ps_color_9b)
            bottomPreviewNormalTextSize = 16
            isCompleteCountTips = false
            bottomPreviewSelectText = getString(R.string.ps_preview_num)
            bottomPreviewSelectTextColor = ContextCompat.getColor(this@CommonUseCarActivity, R.color.ps_color_white)
        }

        pictureStyle?.apply {
            setTitleBarStyle(titleBarStyle)
            setBottomBarStyle(bottomNavBarStyle)
            setSelectMainStyle(selectMainStyle)
        }
    }

    /**
     * Read from the launching intent, with an empty string when the extra is missing, and
     * forwarded to the inspection screen as its title.
     */
    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }


    /**
     * Sets up the photo grid, the picker style and the risk checklist list. ADJUST_PAN moves the
     * window instead of resizing it when the keyboard opens over the purpose input.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initImageList()
        initPictureStyle()
        viewBinding.rvRules.layoutManager = LinearLayoutManager(this)
        viewBinding.rvRules.adapter = useVehicleAdapter
    }

    override fun onDestroy() {
        // Passes this activity to RxNPBusUtils.unregister, the same key that every addTo(this)
        // above registered its subscription under.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }



    companion object {
        /**
         * The only picker type used on this screen, passed by both the direct open and the
         * permission path.
         */
        const val TYPE_DRIVER_DISTANCE = 1
    }

}

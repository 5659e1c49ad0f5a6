/*
 * Collects a short-term rental car use application and hands it, serialized as JSON, to
 * UseCarInspectActivity. Route, waypoint and weather data arrive as RoutePlanResult events on the
 * Rx bus. Dates, plate, phone and purpose come from the form, and risk items come from
 * carUseViewModel into useVehicleAdapter. Each of the five single-image slots (contract, vehicle
 * photo, licence, insurance, odometer) pairs a GridImageAdapter with its own LocalMedia list. A
 * picked image is compressed with Luban and uploaded through userViewModel, and the returned URL
 * is stored in the path field that pickType selects. Listeners are attached with ?. to the slot
 * adapters, so initView's adapter setup must already have run when initListeners executes, or
 * those listeners are silently skipped.
 */
package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.amap.api.services.core.LatLonPoint
import com.gyf.cactus.core.bean.RoutePlanResult
import com.gyf.cactus.core.bean.dto.Attachments
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.gyf.cactus.core.manager.MainManager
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
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.DateSheetDialog
import com.velviren.driving.databinding.ActivityShortResentUseCarBinding
import com.velviren.driving.manager.RouteStore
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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import com.jakewharton.rxbinding4.view.clicks
import com.hjq.permissions.XXPermissions
import top.zibin.luban.Luban

/**
 * The generated binding's inflate reference is passed to BaseActivity, and every view below is
 * reached through viewBinding.
 */
class ShortResentUseCarActivity :
    BaseActivity<ActivityShortResentUseCarBinding>(ActivityShortResentUseCarBinding::inflate) {
    /**
     * Activity-scoped view model whose uploadFile call and uploadFileModel flow carry every
     * attachment upload; the collector in initData consumes the results.
     */
    internal val userViewModel by viewModels<UserViewModel>()
    /**
     * Supplies the risk configuration shown in rvRules, and is asked to refetch its association
     * list when an ASSOCIATION_CAR bus event arrives.
     */
    internal val carUseViewModel: CarUseViewModel by viewModels()
    /**
     * One lazily created engine shared by the picker and by every full-screen preview.
     */
    internal val imageEngine by lazy { GlideImageEngine.getInstance() }
    /**
     * Read once from the launching intent, -1 when the extra is absent, and copied unchanged into
     * dto.type on submit.
     */
    private val carType by lazy { intent.getIntExtra("carType", -1) }
    /**
     * Its data is checked on submit for items with a null riskValue and is then sent as dto.risks,
     * so the list shown is the list submitted.
     */
    internal val useVehicleAdapter: UseVehicleAdapter by lazy { UseVehicleAdapter() }
    /**
     * Stays null until initPictureSelectorStyle runs from initView, and is passed to both the
     * picker and the previews.
     */
    var pictureSelectorStyle: PictureSelectorStyle? = null

    /**
     * Both points are set only by RoutePlanResult events; on submit each is formatted as
     * "latitude,longitude", and a missing point prints its null parts as text.
     */
    private var startPoint: LatLonPoint? = null
    private var endPoint: LatLonPoint? = null


    /**
     * Records which slot the latest pick belongs to; the upload collector in initData routes the
     * returned URL by this value, so it must be set before uploadFile is called.
     */
    internal var pickType: Int = 0//1合同；2车辆照片；3行驶证；4商业保险；5公里数
    /**
     * These five fields hold the URLs emitted by the upload flow, not local file paths. Each one
     * is cleared when its image is removed, and submission requires all of them to be non-empty.
     */
    internal var mileagePhotoPath: String? = null//出发时公里数照片
    internal var contractPath: String? = null//合同
    internal var vehiclePhotoPath: String? = null//汽车照片
    internal var drivingLicensePath: String? = null//行驶证
    internal var insurancePath: String? = null//保险
    /**
     * Weather and distance come from the route plan event; this distance is the planned route
     * length, not the odometer reading entered on the form.
     */
    private var weather: String? = null//天气
    private var distance: String? = null//公里

    /**
     * Created in initView and assigned listeners in initListeners; each is limited to one image.
     */
    var distanceAdapter: GridImageAdapter? = null
    var contractAdapter: GridImageAdapter? = null
    var vehiclePhotoAdapter: GridImageAdapter? = null
    var drivingLicenseAdapter: GridImageAdapter? = null
    var insuranceAdapter: GridImageAdapter? = null
    /**
     * Backing lists handed to the adapters; picker results are appended to them through
     * adapter.data.
     */
    private val distanceImages = ArrayList<LocalMedia>()
    private val insuranceImages = ArrayList<LocalMedia>()
    private val drivingLicenseImages = ArrayList<LocalMedia>()
    private val contractImages = ArrayList<LocalMedia>()
    private val vehiclePhotoImages = ArrayList<LocalMedia>()

    /**
     * Uses a vertical list with change animations turned off; the `as SimpleItemAnimator?` cast
     * yields null when no animator is set, but it throws if the animator is of another type.
     */
    private fun initContractAdapter() {
        viewBinding.rvContract?.layoutManager = LinearLayoutManager(this)
        (viewBinding.rvContract.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        // maxCount 1 makes the slot accept a single image, and the hint text labels the empty
        // tile.
        contractAdapter = GridImageAdapter(this, contractImages)
        contractAdapter?.maxCount = 1
        contractAdapter?.hintText = "租车合同"
        viewBinding.rvContract?.adapter = contractAdapter
    }

    /**
     * Same setup as the contract slot, but no hintText is assigned for the odometer slot.
     */
    private fun initDistanceAdapter() {
        viewBinding.rvDistance?.layoutManager = LinearLayoutManager(this)
        (viewBinding.rvDistance.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        distanceAdapter = GridImageAdapter(this, distanceImages)
        distanceAdapter?.maxCount = 1
        viewBinding.rvDistance?.adapter = distanceAdapter
    }

    /**
     * The vehicle photo slot uses the rvDriver list.
     */
    private fun initVehiclePhotoAdapter() {
        viewBinding.rvDriver?.layoutManager = LinearLayoutManager(this)
        (viewBinding.rvDriver.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        vehiclePhotoAdapter = GridImageAdapter(this, vehiclePhotoImages)
        vehiclePhotoAdapter?.maxCount = 1
        vehiclePhotoAdapter?.hintText = "车辆照片"
        viewBinding.rvDriver?.adapter = vehiclePhotoAdapter
    }

    /**
     * The licence slot uses the rvDriverCert list.
     */
    private fun initDrivingLicenseAdapter() {
        viewBinding.rvDriverCert?.layoutManager = LinearLayoutManager(this)
        (viewBinding.rvDriverCert.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        drivingLicenseAdapter = GridImageAdapter(this, drivingLicenseImages)
        drivingLicenseAdapter?.maxCount = 1
        drivingLicenseAdapter?.hintText = "行驶证"
        viewBinding.rvDriverCert?.adapter = drivingLicenseAdapter
    }

    /**
     * The insurance slot is set up like the other slots, on the rvInsurance list.
     */
    private fun initInsuranceAdapter() {
        viewBinding.rvInsurance?.layoutManager = LinearLayoutManager(this)
        (viewBinding.rvInsurance.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        insuranceAdapter = GridImageAdapter(this, insuranceImages)
        insuranceAdapter?.maxCount = 1
        insuranceAdapter?.hintText = "商业保险"
        viewBinding.rvInsurance?.adapter = insuranceAdapter
    }

    /**
     * Opens the image gallery limited to count images, compresses each pick through
     * compressImages, then updates the slot's list and uploads the first picked image. type must
     * be one of the TYPE_ constants for the list update to happen.
     */
    internal fun openPictureSelector(
        engine: GlideImageEngine,
        type: Int,
        count: Int
    ) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage()) // 设置媒体类型，如图片、视频等
            .isPreviewImage(true)
            .setSelectorUIStyle(pictureSelectorStyle)
            .setMaxSelectNum(count)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(
                    context,
                    source,
                    call
                )
            })
            .setImageEngine(engine) // 设置图片加载引擎
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // The callback may arrive off the main thread, so all adapter and field updates
                // are posted with runOnUiThread.
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    runOnUiThread {
                        result?.let {
                            // pickType changes only when a non-null result arrives; a cancelled
                            // pick leaves the previous value in place.
                            pickType = type

                            // An unknown type maps to null, which skips the list update, but the
                            // upload below still runs.
                            val adapter = when (type) {
                                TYPE_CONTRACT -> contractAdapter
                                TYPE_DRIVER_CAR -> vehiclePhotoAdapter
                                TYPE_LICENSE -> drivingLicenseAdapter
                                TYPE_INSURANCE -> insuranceAdapter
                                TYPE_DISTANCE -> distanceAdapter
                                else -> null
                            }

                            adapter?.let {
                                // removeCount is one more than the stored size when the result
                                // fills the slot. Example: maxCount 1, one stored image, one
                                // picked, gives isLimitReached true, initialSize 1, removeCount 2,
                                // so rows 0 to 1 are reported removed and one row is reported
                                // inserted at 0.
                                val isLimitReached = result.size == it.maxCount
                                val initialSize = it.data?.size ?: 0
                                val removeCount = if (isLimitReached) initialSize + 1 else initialSize
                                it.notifyItemRangeRemoved(0, removeCount)
                                it.data?.addAll(result)
                                it.notifyItemRangeInserted(0, result.size)
                            }

                            // Only the first picked image is uploaded. Its compressed path is
                            // preferred, realPath is used when that is empty, and "" is used when
                            // both are null.
                            if (result.isNotEmpty()) {
                                val media = result.firstOrNull()
                                var path = media?.compressPath ?: ""
                                if (TextUtils.isEmpty(path)) {
                                    path = media?.realPath ?: ""
                                }
                                val file = File(path)
                                // The remote name joins a generated id with System.nanoTime(), and
                                // the upload key always ends in .jpg whatever the source format.
                                val fileName =
                                    "${MainManager.idGenerator.next()}_${System.nanoTime()}"
                                // The progress dialog is dismissed by the upload collector in
                                // initData when a URL is emitted.
                                showPD()
                                userViewModel.uploadFile("android/car/use/${fileName}.jpg", file)
                            }
                        }
                    }
                }


                // A cancel changes no state and leaves the slot as it was.
                override fun onCancel() {
                }
            })
    }

    /**
     * Asks for consent before requesting READ_MEDIA_IMAGES and CAMERA; the outcome goes to
     * PermissionResultHandler, which receives the same slot type and count.
     */
    private fun showPermissionDialog(type: Int, count: Int) {
        val dialog = CommonMessageDialog.newInstance(
            "温馨提示",
            resources.getString(R.string.app_name) + "需要您的相机和存储权限，用于图片的上传，是否同意?",
            object : DecisionListener {
                override fun onConfirm() {
                    XXPermissions.with(this@ShortResentUseCarActivity)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .permission("android.permission.CAMERA")
                        .request(
                            PermissionResultHandler(
                                this@ShortResentUseCarActivity,
                                type,
                                count
                            )
                        )
                }

                // Declining the dialog neither requests permissions nor opens the picker.
                override fun onCancel() {
                }
            }
        )
        // The dialog is shown through supportFragmentManager under a fixed tag.
        dialog.show(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * Builds the gallery, title bar and bottom bar styles and stores them in pictureSelectorStyle;
     * it must run before any picker or preview opens, or they receive null.
     */
    private fun initPictureSelectorStyle() {

        pictureSelectorStyle = PictureSelectorStyle()


        val mainStyle = SelectMainStyle()

        // Selected items show their selection order number in the grid, but not on the preview
        // screen.
        mainStyle.isSelectNumberStyle = true

        mainStyle.isPreviewSelectNumberStyle = false

        mainStyle.isPreviewDisplaySelectGallery = true

        mainStyle.selectBackground = R.drawable.ps_default_num_selector

        mainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector

        mainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg

        mainStyle.selectNormalTextColor = ContextCompat.getColor(this, R.color.ps_color_53575e)

        mainStyle.selectNormalText = getString(R.string.ps_send)

        mainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg

        // Sizes given in dp are converted to pixels for this device with DensityUtil.dip2px, for
        // example 52 dp here and 6 dp for the margin below.
        mainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(this, 52f)

        mainStyle.previewSelectText = getString(R.string.ps_select)

        mainStyle.previewSelectTextSize = 14

        mainStyle.previewSelectTextColor = ContextCompat.getColor(this, R.color.ps_color_white)

        mainStyle.previewSelectMarginRight = DensityUtil.dip2px(this, 6f)

        mainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg

        // Text and background for the complete button once at least one item is selected; the
        // normal variants above apply while nothing is selected.
        mainStyle.selectText = getString(R.string.ps_send_num)

        mainStyle.selectTextColor = ContextCompat.getColor(this, R.color.ps_color_white)

        mainStyle.mainListBackgroundColor = ContextCompat.getColor(this, R.color.ps_color_black)

        mainStyle.isCompleteSelectRelativeTop = true

        mainStyle.isPreviewSelectRelativeBottom = true

        mainStyle.isAdapterItemIncludeEdge = false
        // 头部TitleBar 样式

        val selectorTitleBarStyle = TitleBarStyle()

        selectorTitleBarStyle.isHideCancelButton = true //隐藏标题栏右边的取消按钮

        selectorTitleBarStyle.isAlbumTitleRelativeLeft = true

        selectorTitleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg

        selectorTitleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow

        selectorTitleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
        // 底部NavBar 样式

        val selectorNavBarStyle = BottomNavBarStyle()

        // Colours and texts for the bottom preview bar, with isCompleteCountTips turned off.
        selectorNavBarStyle.bottomPreviewNarBarBackgroundColor =
            ContextCompat.getColor(this, R.color.ps_color_half_grey)

        selectorNavBarStyle.bottomPreviewNormalText = getString(R.string.ps_preview)

        selectorNavBarStyle.bottomPreviewNormalTextColor =
            ContextCompat.getColor(this, R.color.ps_color_9b)

        selectorNavBarStyle.bottomPreviewNormalTextSize = 16

        selectorNavBarStyle.isCompleteCountTips = false

        selectorNavBarStyle.bottomPreviewSelectText = getString(R.string.ps_preview_num)

        selectorNavBarStyle.bottomPreviewSelectTextColor =
            ContextCompat.getColor(this, R.color.ps_color_white)

        // Only at this point are the three sub-styles attached to pictureSelectorStyle.
        pictureSelectorStyle?.titleBarStyle = selectorTitleBarStyle

        pictureSelectorStyle?.bottomBarStyle = selectorNavBarStyle

        pictureSelectorStyle?.selectMainStyle = mainStyle
    }

    /**
     * Clears RouteStore first so waypoints, risk points and any previous route plan from an
     * earlier session do not leak into this form. It then starts the two lifecycle-bound
     * collectors.
     */
    override fun initData() {
        RouteStore.clear()
        carUseViewModel.fetchUseRiskConfig()
        // Nickname and phone are prefilled from the logged-in user, with "" when there is no user
        // info.
        viewBinding.viewNickname.setContent(MainManager.userInfo?.nickName ?: "")
        viewBinding.viewPhone.setContent(MainManager.userInfo?.phone ?: "")
        lifecycleScope.launch {
            // Each upload result goes to the slot of the current pickType (as UploadResultCollector).
            repeatOnLifecycle(Lifecycle.State.STARTED) { userViewModel.uploadFileModel.flow.collect { url -> dismissPD()
                // The when has no else branch, so a URL that arrives while pickType matches no
                // constant is dropped, though the progress dialog is still dismissed.
                when (pickType) { TYPE_CONTRACT -> contractPath = url; TYPE_DRIVER_CAR -> vehiclePhotoPath = url; TYPE_LICENSE -> drivingLicensePath = url; TYPE_INSURANCE -> insurancePath = url; TYPE_DISTANCE -> mileagePhotoPath = url } } }
        }
        lifecycleScope.launch {
            // Each riskConfig emission replaces the whole risk list shown in rvRules.
            repeatOnLifecycle(Lifecycle.State.STARTED) { carUseViewModel.riskConfig.flow.collect { useVehicleAdapter.setNewData(it) } }
        }

    }

    /**
     * Suppresses lint's check-result warning; the click subscriptions below do not keep their
     * Disposables.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // A route plan result fills the addresses, points, planned distance and weather, and
        // reveals the risk, mileage and weather rows. Errors go to the empty handler.
        RxNPBusUtils.rxBus.ofType(RoutePlanResult::class.java)
            .subscribe({ event ->
                val startAddress: String = event?.startAddress ?: ""
                val endAddress: String = event?.endAddress ?: ""
                startPoint = event?.startPoint
                endPoint = event?.endPoint
                distance = event?.distance
                weather = event?.weather
                viewBinding.viewStart.setContent(startAddress)
                viewBinding.viewEnd.setContent(endAddress)
                if (!RouteStore.wayPoints.isNullOrEmpty()) {
                    // Waypoint addresses are joined with commas in RouteStore order; the row is
                    // hidden when there are no waypoints.
                    val tujing = RouteStore.wayPoints?.map { it.address }?.joinToString(",").toString()
                    viewBinding.viewTujing.visible()
                    viewBinding.viewTujing.setContent(tujing)
                }else{
                    viewBinding.viewTujing.gone()
                }
                viewBinding.viewRisk.visible()
                // A distance of "12.5" is displayed as "12.5公里".
                viewBinding.viewPlanMileage.setContent("${distance}公里")
                viewBinding.viewPlanMileage.visible()
                viewBinding.viewWeather.visible()
                // Null or empty weather shows the fixed no-hazard text instead.
                if (TextUtils.isEmpty(weather)) {
                    viewBinding.viewWeather.setContent("暂无灾害气象")
                } else {
                    viewBinding.viewWeather.setContent("${weather}")
                }
            }, { })
            .addTo(this)

        // Only an event with type 2 and status true closes this screen; other RxApplicationEvents
        // are ignored.
        RxNPBusUtils.rxBus.ofType(RxApplicationEvent::class.java)
            .subscribe({ event ->
                if (event != null && event.type == 2 && event.status) {
                    finish()
                }
            }, { })
            .addTo(this)

        // Every String event on the bus reaches both String subscriptions; this one reacts to
        // "RISK_EVENT" by setting the risk row text according to whether RouteStore holds any risk
        // points. It has no error handler.
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe { event ->
                if (event == "RISK_EVENT") {
                    if (!RouteStore.riskPoints.isNullOrEmpty()) {
                        viewBinding.viewRisk.setContent("继续添加")
                    } else {
                        viewBinding.viewRisk.setContent("请添加")
                    }
                }
            }.addTo(this)

        // Reacts only to "ASSOCIATION_CAR" by asking carUseViewModel to reload its association
        // list.
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe({ event ->
                if (event == "ASSOCIATION_CAR") {
                    carUseViewModel.fetchAssocList()
                }
            }, { })
            .addTo(this)

        // The five slot listeners are identical apart from their slot type, path field and
        // adapter. Each opens the picker for one image, clears its URL when the image is removed,
        // and previews its own list.
        vehiclePhotoAdapter?.setListener(object :
            GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                // The picker opens directly only when both permissions are already granted;
                // otherwise the consent dialog goes first.
                if (XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.READ_MEDIA_IMAGES")
                    && XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.CAMERA")
                ) {
                    openPictureSelector(imageEngine, TYPE_DRIVER_CAR, 1)
                } else {
                    showPermissionDialog(TYPE_DRIVER_CAR, 1)
                }
            }

            // Clearing the stored URL makes the submit check demand a fresh upload for this slot.
            override fun onMediaRemoved(position: Int, newList: ArrayList<LocalMedia>?, count: Int) {
                vehiclePhotoPath = null
            }

            // Opens a full-screen preview of this slot's images starting at the tapped position,
            // with the download option left visible.
            override fun onItemClick(view: View?, position: Int) {
                PictureSelector.create(this@ShortResentUseCarActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureSelectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, vehiclePhotoAdapter?.data)
            }
        })

        // Licence slot: the same flow, writing drivingLicensePath through TYPE_LICENSE.
        drivingLicenseAdapter?.setListener(object :
            GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                if (XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.READ_MEDIA_IMAGES")
                    && XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.CAMERA")
                ) {
                    openPictureSelector(imageEngine, TYPE_LICENSE, 1)
                } else {
                    showPermissionDialog(TYPE_LICENSE, 1)
                }
            }

            override fun onMediaRemoved(position: Int, newList: ArrayList<LocalMedia>?, count: Int) {
                drivingLicensePath = null
            }

            override fun onItemClick(view: View?, position: Int) {
                PictureSelector.create(this@ShortResentUseCarActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureSelectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, drivingLicenseAdapter?.data)
            }
        })

        // Contract slot: the same flow, using TYPE_CONTRACT and contractPath.
        contractAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                if (XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.READ_MEDIA_IMAGES")
                    && XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.CAMERA")
                ) {
                    openPictureSelector(imageEngine, TYPE_CONTRACT, 1)
                } else {
                    showPermissionDialog(TYPE_CONTRACT, 1)
                }
            }

            override fun onMediaRemoved(position: Int, newList: ArrayList<LocalMedia>?, count: Int) {
                contractPath = null
            }

            override fun onItemClick(view: View?, position: Int) {
                PictureSelector.create(this@ShortResentUseCarActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureSelectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, contractAdapter?.data)
            }
        })

        // Odometer slot: the same flow, using TYPE_DISTANCE and mileagePhotoPath.
        distanceAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                if (XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.READ_MEDIA_IMAGES")
                    && XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.CAMERA")
                ) {
                    openPictureSelector(imageEngine, TYPE_DISTANCE, 1)
                } else {
                    showPermissionDialog(TYPE_DISTANCE, 1)
                }
            }

            override fun onMediaRemoved(position: Int, newList: ArrayList<LocalMedia>?, count: Int) {
                mileagePhotoPath = null
            }

            override fun onItemClick(view: View?, position: Int) {
                PictureSelector.create(this@ShortResentUseCarActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureSelectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, distanceAdapter?.data)
            }
        })

        // Insurance slot: the same flow, using TYPE_INSURANCE and insurancePath.
        insuranceAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                if (XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.READ_MEDIA_IMAGES")
                    && XXPermissions.isGranted(this@ShortResentUseCarActivity, "android.permission.CAMERA")
                ) {
                    openPictureSelector(imageEngine, TYPE_INSURANCE, 1)
                } else {
                    showPermissionDialog(TYPE_INSURANCE, 1)
                }
            }

            override fun onMediaRemoved(position: Int, newList: ArrayList<LocalMedia>?, count: Int) {
                insurancePath = null
            }

            override fun onItemClick(view: View?, position: Int) {
                PictureSelector.create(this@ShortResentUseCarActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureSelectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, insuranceAdapter?.data)
            }
        })




        // throttleFirst keeps the first tap in each one-second window and drops the rest. Checks
        // run in a fixed order, and the first failure shows its toast and stops the submit, so
        // reordering them changes which message the user sees.
        viewBinding.btnGo.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val carLicense = viewBinding.viewLicense.getContent()
                if (TextUtils.isEmpty(carLicense)) {
                    ToastUtils.show(this, "请选择车牌号")
                    return@subscribe
                }
                val phone = viewBinding.viewPhone.getContent()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "请输入手机号")
                    return@subscribe
                }
                // The purpose is trimmed, so whitespace-only input counts as empty.
                val purpose = viewBinding.etContent.text.toString().trim()
                if (TextUtils.isEmpty(purpose)) {
                    ToastUtils.show(this, "请输入出发事由")
                    return@subscribe
                }

                val startLocation = viewBinding.viewStart.getContent()
                if (TextUtils.isEmpty(startLocation)) {
                    ToastUtils.show(this, "请选择出发地")
                    return@subscribe
                }

                val endLocation = viewBinding.viewEnd.getContent()
                if (TextUtils.isEmpty(endLocation)) {
                    ToastUtils.show(this, "请选择目的地")
                    return@subscribe
                }
                val useTime = viewBinding.viewUseCarDate.getContent()
                if (TextUtils.isEmpty(useTime)) {
                    ToastUtils.show(this, "请选择用车时间")
                    return@subscribe
                }

                val returnTime = viewBinding.viewReturnCarDate.getContent()
                if (TextUtils.isEmpty(returnTime)) {
                    ToastUtils.show(this, "请选择车辆返还时间")
                    return@subscribe
                }

                // This local distance is the odometer reading from the form, and it shadows the
                // planned-distance field inside this block.
                val distance = viewBinding.viewDistance.getContent()
                if (TextUtils.isEmpty(distance)) {
                    ToastUtils.show(this, "请输入出发时公里数")
                    return@subscribe
                }

                // Only BEFORE is rejected, so a use time equal to the current minute passes, and a
                // return time equal to the use time also passes.
                val timeDate = TimeComparator.compare(useTime, DateUtils2.getNowMinuteString())
                if (timeDate == TimeComparator.TimeComparisonResult.BEFORE) {
                    ToastUtils.show(this, "用车时间不得早于当前时间")
                    return@subscribe
                }

                val compare = TimeComparator.compare(returnTime, useTime)
                if (compare == TimeComparator.TimeComparisonResult.BEFORE) {
                    ToastUtils.show(this, "还车时间不得早于用车时间")
                    return@subscribe
                }

                // These fields are set only after an upload emits its URL, so a slot whose image
                // is still uploading fails here.
                if (TextUtils.isEmpty(mileagePhotoPath)) {
                    ToastUtils.show(this, "请上传出发时公里数照片")
                    return@subscribe
                }
                if (TextUtils.isEmpty(contractPath)) {
                    ToastUtils.show(this, "请上租车合同")
                    return@subscribe
                }
                if (TextUtils.isEmpty(drivingLicensePath)) {
                    ToastUtils.show(this, "请上传行驶证")
                    return@subscribe
                }
                if (TextUtils.isEmpty(vehiclePhotoPath)) {
                    ToastUtils.show(this, "请上传车辆照片")
                    return@subscribe
                }
                if (TextUtils.isEmpty(insurancePath)) {
                    ToastUtils.show(this, "请上传商业保险")
                    return@subscribe
                }
                // 第一个尚未选择检查结果的风险项
                val notCheck =
                    useVehicleAdapter.data.find { (it.riskValue == null) }
                // The toast names the first unchecked risk item in list order.
                if (notCheck != null) {
                    ToastUtils.show(this, "请先完成${notCheck.riskName}检查")
                    return@subscribe
                }
                // Assembles the application: user fields from MainManager, form values, and route
                // data from RouteStore.
                val dto = CarUseDTO()
                dto.type = carType
                dto.deptId = MainManager.userInfo?.departmentId
                dto.deptName = MainManager.userInfo?.departmentName
                dto.usageId = MainManager.userInfo?.id
                dto.userName = MainManager.userInfo?.nickName
                dto.licensePlate = carLicense
                dto.phone = phone
                // this.distance is the planned route length from the route event, while
                // departureMileage below takes the odometer reading.
                dto.distance = this.distance
                dto.weather = this.weather
                dto.purpose = purpose
                dto.departureLocation = startLocation
                dto.destination = endLocation
                // Example: a start point at 30.1 latitude and 120.2 longitude becomes
                // "30.1,120.2".
                val departureCoordinates = "${startPoint?.latitude},${startPoint?.longitude}"
                dto.departureCoordinates = departureCoordinates
                val destinationCoordinates = "${endPoint?.latitude},${endPoint?.longitude}"
                dto.destinationCoordinates = destinationCoordinates
                // Snapshot taken before conversion so RouteStore's waypoints can be restored
                // afterwards; null waypoints give null entries, which the restore skips.
                val originalWayCoordinates = RouteStore.wayPoints?.map { it?.let { p -> p.latitude to p.longitude } }
                var wayPoints = RouteStore.wayPoints?.map {
                    // Null coordinates are converted as 0.0. The converted pair is applied only
                    // when the converter returns at least two values; otherwise the original
                    // coordinates are kept. RouteStore's points get them back once the JSON is built.
                    val converted = CoordinateConverter.convert(
                        it?.latitude ?: 0.0,
                        it?.longitude ?: 0.0
                    )
                    if (converted.size >= 2) {
                        it?.latitude = converted[0]
                        it?.longitude = converted[1]
                    }
                    it
                }
                if (!wayPoints.isNullOrEmpty()) {
                    // The JSON is built while the waypoints hold converted values, so this must
                    // stay before the restore loop below.
                    dto.wayPoints = JsonUtils.toJson(wayPoints)
                }
                // Restores each waypoint by index from the snapshot, because the mapping above
                // modified RouteStore's own objects.
                RouteStore.wayPoints?.forEachIndexed { index, p ->
                    originalWayCoordinates?.getOrNull(index)?.let { o ->
                        p?.latitude = o.first
                        p?.longitude = o.second
                    }
                }
                // Risk points are converted in place on RouteStore's objects by rewriting
                // riskPoint as "lat,lng"; unlike the waypoints, nothing restores them afterwards.
                val convertedRiskPoints = RouteStore.riskPoints?.values?.map {
                    val converted = CoordinateConverter.convert(
                        it?.latitude?.toDouble() ?: 0.0,
                        it?.longitude?.toDouble() ?: 0.0
                    )
                    if (converted.size >= 2) {
                        it?.riskPoint = "${converted[0]},${converted[1]}"
                    }
                    it
                }
                if (!convertedRiskPoints.isNullOrEmpty()) {
                    dto.riskPoints = convertedRiskPoints
                }
                // The stored route id is sent as wayUrl, and both times are passed through
                // DateUtils2.convertPatternNoSeconds.
                dto.wayUrl = RouteStore.routeId
                dto.usageTime = DateUtils2.convertPatternNoSeconds(useTime)
                dto.estimatedReturnTime = DateUtils2.convertPatternNoSeconds(returnTime)
                dto.departureMileage = distance
                dto.departureMileagePhoto = mileagePhotoPath
                // Four attachments, each tagged with its own fileType code; the odometer photo is
                // sent separately as departureMileagePhoto.
                val attachments = ArrayList<Attachments>()
                attachments.add(Attachments().apply {
                    url = vehiclePhotoPath
                    fileType = 2
                })
                attachments.add(Attachments().apply {
                    url = drivingLicensePath
                    fileType = 5
                })
                attachments.add(Attachments().apply {
                    url = insurancePath
                    fileType = 3
                })
                attachments.add(Attachments().apply {
                    url = contractPath
                    fileType = 4
                })
                dto.attachments = attachments
                // Sends the adapter's own list, including each item's chosen riskValue.
                dto.risks = useVehicleAdapter.data
                // This screen stays open after navigating, and it closes only when the matching
                // RxApplicationEvent arrives.
                val intent = Intent(this, UseCarInspectActivity::class.java)
                intent.putExtra("title", getTitleTitle())
                intent.putExtra("dto", JsonUtils.toJson(dto))
                startActivity(intent)

            }
        // Choosing a use time also copies it into the return time, so the return time starts equal
        // to the use time and can then be changed separately.
        viewBinding.viewUseCarDate.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val currentTime = viewBinding.viewUseCarDate.getContent()
                DateSheetDialog.newInstanceWithTime("选择用车时间", currentTime) { dateStr ->
                        viewBinding.viewUseCarDate.setContent(dateStr)
                        viewBinding.viewReturnCarDate.setContent(dateStr)

                }.showSafely(
                    supportFragmentManager,
                    "DateSheetDialog"
                )
            }
        // A return time cannot be picked before a use time. The dialog opens at the current return
        // time, or at the use time when no return time is set yet.
        viewBinding.viewReturnCarDate.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val currentTime = viewBinding.viewUseCarDate.getContent()
                if (TextUtils.isEmpty(currentTime)) {
                    ToastUtils.show(this, "请先选择用车时间")
                    return@subscribe
                }
                val currentEndTime = viewBinding.viewReturnCarDate.getContent()
                DateSheetDialog.newInstanceWithTime("选择返还时间",
                    if (TextUtils.isEmpty(currentEndTime)) currentTime else currentEndTime) { dateStr ->
                            viewBinding.viewReturnCarDate.setContent(dateStr)

                    }.showSafely(
                    supportFragmentManager,
                    "DateSheetDialog"
                )
            }
        // Risk entry needs a planned route in RouteStore; since initData clears RouteStore, a
        // route must be planned during this visit.
        viewBinding.viewRisk.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                if (RouteStore.routePlanResult == null) {
                    ToastUtils.show(this, "请先规划线路")
                    return@subscribe
                }
                val intent = Intent(this, RRARiskActivity::class.java)
                intent.putExtra("approvalType", "APPLICATION")
                startActivity(intent)
            }
        // Start and end both open the same route screen, and its result comes back as a
        // RoutePlanResult bus event.
        viewBinding.viewStart.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(Intent(this, RRAWayPositionActivity::class.java))
            }
        viewBinding.viewEnd.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(Intent(this, RRAWayPositionActivity::class.java))
            }

    }

    /**
     * Pan mode keeps the focused input visible above the keyboard without resizing the window. The
     * slot adapters are created here, which initListeners depends on.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        viewBinding.rvRules.apply {
            layoutManager = LinearLayoutManager(this@ShortResentUseCarActivity)
            adapter = useVehicleAdapter
        }
        initDistanceAdapter()
        initContractAdapter()
        initVehiclePhotoAdapter()
        initDrivingLicenseAdapter()
        initInsuranceAdapter()
        initPictureSelectorStyle()

    }

    /**
     * Drops this activity's bus subscriptions before the base class tears down.
     */
    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Used as the screen title and also passed as "title" to UseCarInspectActivity.
     */
    override fun getTitleTitle(): String {
        return "短期租车使用申请"
    }


    /**
     * The TYPE_ values are the slot codes stored in pickType and passed to openPictureSelector.
     */
    companion object {

        const val TYPE_CONTRACT = 1
        const val TYPE_DRIVER_CAR = 2
        const val TYPE_LICENSE = 3
        const val TYPE_INSURANCE = 4
        const val TYPE_DISTANCE = 5

        /**
         * Luban compresses the picked URIs and reports results to the picker through
         * CompressCallbackAdapter. ignoreBy(100) sets the size below which files are left as they
         * are, and needsCompress decides which paths are processed at all.
         */
        private fun compressImages(
            context: Context?,
            source: ArrayList<Uri>?,
            call: OnKeyValueResultCallbackListener?
        ) {
            val listener: OnKeyValueResultCallbackListener? = call
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener { filePath -> createCompressFileName(filePath) }
                .filter { path -> needsCompress(path) }
                .setCompressListener(CompressCallbackAdapter(listener))
                .launch()
        }

        /**
         * The extension is taken from the first dot onward, so "photo.jpg" keeps ".jpg",
         * "a.tar.png" keeps ".tar.png", and a name with no dot gets ".jpg".
         */
        private fun createCompressFileName(filePath: String): String {
            val dotIndex = filePath.indexOf(".")
            val ext = if (dotIndex != -1) filePath.substring(dotIndex) else ".jpg"
            return DateUtils.getCreateFileName("CMP_") + ext
        }

        /**
         * In Kotlin && binds tighter than ||, so this reads as "a local image path, or any path
         * not detected as a GIF", which makes every non-GIF path return true.
         */
        private fun needsCompress(path: String): Boolean {
            return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                    || !PictureMimeType.isUrlHasGif(path))
        }
    }

}

/*
 * Lets a user enter or edit a rented vehicle's registration: text fields, three dates picked from
 * a sheet, and four single-image slots for the rental contract, car photo, vehicle licence and
 * commercial insurance. Picking an image runs PictureSelector with Luban compression.
 * onImagesSelected then uploads the first file through userViewModel, and the uploadFileModel
 * collector stores the returned URL in the slot named by pickType. onSubmitClick checks every
 * field and all four URLs, builds a CarRegDTO, and either sends it to updateVehicle in edit mode
 * or passes it as JSON to CarRegInspectActivity. The adapters are created in initView, and
 * initListeners reaches them only through null-safe calls, so listeners attach only once initView
 * has run.
 */
package com.velviren.driving.sgc.activities.reg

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
import com.gyf.cactus.core.bean.dto.Attachments
import com.gyf.cactus.core.bean.dto.CarRegDTO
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
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.DateSheetDialog
import com.velviren.driving.databinding.ActivityPlatformResentCarSignBinding
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.TimeComparator
import com.velviren.stepcounter.utils.addTo
import app.device.JsonUtils
import app.listener.DecisionListener
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import com.jakewharton.rxbinding4.view.clicks
import com.hjq.permissions.XXPermissions

class PlatformResentCarRegActivity :
    BaseActivity<ActivityPlatformResentCarSignBinding>(ActivityPlatformResentCarSignBinding::inflate) {

    /**
     * Slot codes passed to openImagePicker and kept in pickType. They are not the attachment
     * fileType values, which are 4 for the contract, 2 for the car photo, 5 for the licence and 3
     * for insurance.
     */
    companion object {
        const val TYPE_CONTRACT = 1
        const val TYPE_DRIVER_CAR = 2
        const val TYPE_LICENSE = 3
        const val TYPE_INSURANCE = 4
    }

    /**
     * Starting list for the insurance adapter; the three lists below serve the licence, contract
     * and car-photo adapters in the same way.
     */
    private val insuranceMedia = mutableListOf<LocalMedia>()

    private val driverCertMedia = mutableListOf<LocalMedia>()

    private val contractMedia = mutableListOf<LocalMedia>()

    private val driverMedia = mutableListOf<LocalMedia>()

    /**
     * Activity-scoped view model; uploadFile results come back through its uploadFileModel flow,
     * collected in initData.
     */
    internal val userViewModel: UserViewModel by viewModels()

    /**
     * Built directly rather than through viewModels(), so each activity instance gets its own copy
     * and its result channels are not kept across recreation.
     */
    internal val mViewModel: CarRegViewModel by lazy {
        CarRegViewModel()
    }

    /**
     * Slot of the most recent pick, set in onImagesSelected just before the upload starts. The
     * upload collector reads it to decide which URL field gets the answer, so each answer is filed
     * under the slot picked last. It stays -1, which matches no branch, until the first pick.
     */
    internal var pickType = -1
    /**
     * Built by initPictureSelectorStyle and handed to the gallery and every preview; it is null
     * until that method runs.
     */
    private var selectorStyle: PictureSelectorStyle? = null

    /**
     * Glide engine shared by the picker and all four slot previews.
     */
    internal val mImageEngine: GlideImageEngine by lazy {
        GlideImageEngine.getInstance()
    }

    /**
     * Vehicle type from the launching intent, 0 when absent, copied into the submitted DTO's type.
     */
    private val mCarType: Int by lazy {
        intent.getIntExtra("carType", 0)
    }

    /**
     * True when editing an existing record: initData prefills from carInfo, the button gets the
     * edit label, and submit calls updateVehicle instead of opening the inspection screen.
     */
    private val mIsUpdate: Boolean by lazy {
        intent.getBooleanExtra("isUpdate", false)
    }

    /**
     * JSON of the record being edited; read only in edit mode, and empty when the extra is
     * missing.
     */
    private val mCarJson: String by lazy {
        intent.getStringExtra("carInfo") ?: ""
    }

    /**
     * Remote URL of the uploaded vehicle licence image. Like the three URL fields below, it is set
     * from an upload result or from the edit record's attachments, cleared when the user removes
     * the image, and must be non-empty for submit to proceed.
     */
    internal var drivingLicenseUrl: String? = null

    internal var contractUrl: String? = null

    internal var carPhotoUrl: String? = null

    internal var insuranceUrl: String? = null

    /**
     * The parsed edit record; submit reuses only its id and requestId from it.
     */
    private var carRegDto: CarRegDTO? = null

    /**
     * Single-image adapters, one per slot, created in the init*List methods with maxCount 1.
     */
    private var contractAdapter: GridImageAdapter? = null

    private var driverAdapter: GridImageAdapter? = null

    private var driverCertAdapter: GridImageAdapter? = null

    private var insuranceAdapter: GridImageAdapter? = null

    /**
     * Wires the bus event that closes the screen, the four image slots and the throttled date and
     * submit buttons. The bus subscription is tied to this activity through addTo and swallows
     * errors; only an event of type 1 with status true finishes the screen.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        RxNPBusUtils.rxBus.ofType(RxApplicationEvent::class.java)
            .subscribe({
                if (it?.type == 1 && it.status) {
                    finish()
                }
            }, { })
            .addTo(this)
        // Each slot's add button opens the picker directly only when both the media-images and
        // camera permissions are granted; otherwise it goes through the explanation dialog first.
        // Tapping an image previews the adapter's current data starting at that position.
        driverAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                if (XXPermissions.isGranted(this@PlatformResentCarRegActivity, "android.permission.READ_MEDIA_IMAGES") &&
                    XXPermissions.isGranted(this@PlatformResentCarRegActivity, "android.permission.CAMERA")) {
                    openImagePicker(mImageEngine, TYPE_DRIVER_CAR, 1)
                } else {
                    requestMediaPermission(TYPE_DRIVER_CAR, 1)
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                // 预览事件
                PictureSelector.create(this@PlatformResentCarRegActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(mImageEngine)
                    .setSelectorUIStyle(selectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, driverAdapter?.data)
            }

            // Removing the car photo forgets its URL, so submit asks for it again, and hides the
            // slot label.
            override fun onMediaRemoved(startItemPosition: Int, removedData: ArrayList<LocalMedia>?, newDataCount: Int) {
                carPhotoUrl = null
                viewBinding.tvDriver.gone()
            }
        })

        driverCertAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                if (XXPermissions.isGranted(this@PlatformResentCarRegActivity, "android.permission.READ_MEDIA_IMAGES") &&
                    XXPermissions.isGranted(this@PlatformResentCarRegActivity, "android.permission.CAMERA")) {
                    openImagePicker(mImageEngine, TYPE_LICENSE, 1)
                } else {
                    requestMediaPermission(TYPE_LICENSE, 1)
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                // 预览事件
                PictureSelector.create(this@PlatformResentCarRegActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(mImageEngine)
                    .setSelectorUIStyle(selectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, driverCertAdapter?.data)
            }

            // Same as the car photo slot: the licence URL is cleared and its label hidden.
            override fun onMediaRemoved(startItemPosition: Int, removedData: ArrayList<LocalMedia>?, newDataCount: Int) {
                drivingLicenseUrl = null
                viewBinding.tvDriverCert.gone()
            }
        })

        contractAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                if (XXPermissions.isGranted(this@PlatformResentCarRegActivity, "android.permission.READ_MEDIA_IMAGES") &&
                    XXPermissions.isGranted(this@PlatformResentCarRegActivity, "android.permission.CAMERA")) {
                    openImagePicker(mImageEngine, TYPE_CONTRACT, 1)
                } else {
                    requestMediaPermission(TYPE_CONTRACT, 1)
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                // 预览事件
                PictureSelector.create(this@PlatformResentCarRegActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(mImageEngine)
                    .setSelectorUIStyle(selectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, contractAdapter?.data)
            }

            // The contract slot has no label to hide, so only its URL is cleared.
            override fun onMediaRemoved(startItemPosition: Int, removedData: ArrayList<LocalMedia>?, newDataCount: Int) {
                contractUrl = null
            }
        })

        insuranceAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                if (XXPermissions.isGranted(this@PlatformResentCarRegActivity, "android.permission.READ_MEDIA_IMAGES") &&
                    XXPermissions.isGranted(this@PlatformResentCarRegActivity, "android.permission.CAMERA")) {
                    openImagePicker(mImageEngine, TYPE_INSURANCE, 1)
                } else {
                    requestMediaPermission(TYPE_INSURANCE, 1)
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                // 预览事件
                PictureSelector.create(this@PlatformResentCarRegActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(mImageEngine)
                    .setSelectorUIStyle(selectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, insuranceAdapter?.data)
            }

            override fun onMediaRemoved(startItemPosition: Int, removedData: ArrayList<LocalMedia>?, newDataCount: Int) {
                insuranceUrl = null
                viewBinding.tvInsurance.gone()
            }
        })

        // throttleFirst passes the first tap and drops any others for one second, so a quick
        // double tap opens one date sheet or submits once.
        viewBinding.viewFactoryDate.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                onFactoryDateClick(it)
            })

        viewBinding.viewNextDistanceDate.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                onNextMaintenanceDateClick(it)
            })

        viewBinding.viewInsuranceDate.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                onInsuranceDateClick(it)
            })

        viewBinding.btnSubmit.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                onSubmitClick(it)
            })
    }

    /**
     * Fills the form: in edit mode from the carInfo JSON, otherwise with the current user's
     * department, phone and nick name, each empty when no user info exists. It then starts the
     * collectors for upload, registration and update results.
     */
    override fun initData() {
        if (mIsUpdate) {
            carRegDto = JsonUtils.fromJson(mCarJson, CarRegDTO::class.java)
            carRegDto?.run {
                // Each value goes through a string template, so a null property shows as the text
                // null; only rentalCompany falls back to an empty string. The three dates are
                // reformatted to yyyy-MM-dd HH:mm before display.
                viewBinding.viewLicense.setContent("$licensePlate")
                viewBinding.viewFactory.setContent("$brandModel")
                viewBinding.viewSeat.setContent("$seatCount")
                viewBinding.viewFactoryDate.setContent(DateUtils2.convertPattern("$manufactureDate", "yyyy-MM-dd HH:mm"))
                viewBinding.viewDept.setContent("$deptName")
                viewBinding.viewInsuranceDate.setContent(DateUtils2.convertPattern("$insuranceExpiryDate", "yyyy-MM-dd HH:mm"))
                viewBinding.viewDriverManager.setContent("$vehicleManager")
                viewBinding.viewPhone.setContent("$contactNumber")
                viewBinding.viewDistance.setInputText("$mileage")
                viewBinding.viewNextDistance.setInputText("$nextMaintenanceMileage")
                viewBinding.viewNextDistanceDate.setContent(DateUtils2.convertPattern("$nextMaintenanceDate", "yyyy-MM-dd HH:mm"))
                viewBinding.viewResentCompany.setContent(rentalCompany ?: "")

                // Attachments are split by fileType (4 contract, 5 licence, 2 car photo, 3
                // insurance). The map sets the slot's URL as a side effect, so with several
                // attachments of one type every image is shown but the field keeps the last one's
                // URL. With none, the field stays null and the label is hidden.
                val contractPicList = attachments?.filter { it.fileType == 4 }?.map {
                    contractUrl = it.url
                    return@map it.url
                }
                val tempContractList = arrayListOf<LocalMedia>()
                contractPicList?.forEach {
                    val localMedia = LocalMedia.generateLocalMedia(this@PlatformResentCarRegActivity, it)
                    tempContractList.add(localMedia)
                }
                contractAdapter?.setData(tempContractList)

                val driverCertPicList = attachments?.filter { it.fileType == 5 }?.map {
                    drivingLicenseUrl = it.url
                    return@map it.url
                }
                val tempDriverCertList = arrayListOf<LocalMedia>()
                driverCertPicList?.forEach {
                    val localMedia = LocalMedia.generateLocalMedia(this@PlatformResentCarRegActivity, it)
                    tempDriverCertList.add(localMedia)
                }
                driverCertAdapter?.setData(tempDriverCertList)
                if (tempDriverCertList.isNotEmpty()) {
                    viewBinding.tvDriverCert.visible()
                } else {
                    viewBinding.tvDriverCert.gone()
                }

                val driverCarPicList = attachments?.filter { it.fileType == 2 }?.map {
                    carPhotoUrl = it.url
                    return@map it.url
                }
                val tempDriverCarList = arrayListOf<LocalMedia>()
                driverCarPicList?.forEach {
                    val localMedia = LocalMedia.generateLocalMedia(this@PlatformResentCarRegActivity, it)
                    tempDriverCarList.add(localMedia)
                }
                driverAdapter?.setData(tempDriverCarList)

                if (tempDriverCarList.isNotEmpty()) {
                    viewBinding.tvDriver.visible()
                } else {
                    viewBinding.tvDriver.gone()
                }

                val insurancePicList = attachments?.filter { it.fileType == 3 }?.map {
                    insuranceUrl = it.url
                    return@map it.url
                }
                val tempInsuranceList = arrayListOf<LocalMedia>()
                insurancePicList?.forEach {
                    val localMedia = LocalMedia.generateLocalMedia(this@PlatformResentCarRegActivity, it)
                    tempInsuranceList.add(localMedia)
                }
                insuranceAdapter?.setData(tempInsuranceList)

                if (tempInsuranceList.isNotEmpty()) {
                    viewBinding.tvInsurance.visible()
                } else {
                    viewBinding.tvInsurance.gone()
                }
            }
        } else {
            viewBinding.viewDept.setContent(MainManager.userInfo?.departmentName ?: "")
            viewBinding.viewPhone.setContent(MainManager.userInfo?.phone ?: "")
            viewBinding.viewDriverManager.setContent(MainManager.userInfo?.nickName ?: "")
        }
        // Upload answers are collected only while the screen is at least STARTED;
        // repeatOnLifecycle cancels the collection below that state and restarts it on return. The
        // progress dialog shown in onImagesSelected is dismissed for every answer, but a null URL
        // leaves all fields unchanged.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.uploadFileModel.flow.collect { url ->
                    dismissPD()
                    url?.let {
                        // Routing uses pickType, not anything in the answer. For example, after a
                        // pick of TYPE_INSURANCE (4) the URL lands in insuranceUrl and the
                        // insurance label is shown.
                        when (pickType) {
                            TYPE_DRIVER_CAR -> {
                                carPhotoUrl = it
                                viewBinding.tvDriver.visible()
                            }

                            TYPE_INSURANCE -> {
                                insuranceUrl = it
                                viewBinding.tvInsurance.visible()
                            }

                            TYPE_LICENSE -> {
                                drivingLicenseUrl = it
                                viewBinding.tvDriverCert.visible()
                            }

                            TYPE_CONTRACT -> {
                                contractUrl = it
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a true result shows the success toast; false or null just closes the
                // progress dialog.
                mViewModel.driverAuthResult.flow.collect { ok ->
                    dismissPD()
                    if (ok == true) {
                        ToastUtils.showToast(this@PlatformResentCarRegActivity, "提交成功")
                    }
                }
            }
        }
        // An edit's answer (updateVehicle) closes the screen: UpdateResultFlow.kt
        lifecycleScope.launch { repeatUpdateResultCollection(Lifecycle.State.STARTED) }
    }

    /**
     * Sets the button label by mode, then builds the four slot lists before the picker style.
     * SOFT_INPUT_ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (mIsUpdate) {
            viewBinding.btnSubmit.text = "修改"
        } else {
            viewBinding.btnSubmit.text = "下一步"
        }
        initContractList()
        initDriverList()
        initDriverCertList()
        initInsuranceList()
        initPictureSelectorStyle()
    }


    /**
     * Validates in a fixed order and stops at the first problem with a toast: first the eleven
     * text and date fields, then the two date rules, then the four uploads.
     */
    private fun onSubmitClick(click: Unit) {
        val licenseNo = viewBinding.viewLicense.getContent()
        if (TextUtils.isEmpty(licenseNo)) {
            ToastUtils.showToast(this, "请输入车牌号")
            return
        }
        val factoryBrand = viewBinding.viewFactory.getContent()
        if (TextUtils.isEmpty(factoryBrand)) {
            ToastUtils.showToast(this, "请输入车辆品牌和型号")
            return
        }
        val seatCount = viewBinding.viewSeat.getContent()
        if (TextUtils.isEmpty(seatCount)) {
            ToastUtils.showToast(this, "请输入座位数")
            return
        }
        val factoryDate = viewBinding.viewFactoryDate.getContent()
        if (TextUtils.isEmpty(factoryDate)) {
            ToastUtils.showToast(this, "请选择车辆出厂日期")
            return
        }
        val insuranceDate = viewBinding.viewInsuranceDate.getContent()
        if (TextUtils.isEmpty(insuranceDate)) {
            ToastUtils.showToast(this, "请选择保险到期时间")
            return
        }
        val driverManager = viewBinding.viewDriverManager.getContent()
        if (TextUtils.isEmpty(driverManager)) {
            ToastUtils.showToast(this, "请输入车辆管理员")
            return
        }

        val phone = viewBinding.viewPhone.getContent()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号")
            return
        }

        val carDistance = viewBinding.viewDistance.getContent()
        if (TextUtils.isEmpty(carDistance)) {
            ToastUtils.showToast(this, "请输入驾驶里程")
            return
        }

        val resentCompany = viewBinding.viewResentCompany.getContent()
        if (TextUtils.isEmpty(resentCompany)) {
            ToastUtils.showToast(this, "请输入租车公司")
            return
        }

        val nextKeep = viewBinding.viewNextDistance.getContent()
        if (TextUtils.isEmpty(nextKeep)) {
            ToastUtils.showToast(this, "请输入下次保养的里程")
            return
        }

        val nextKeepDate = viewBinding.viewNextDistanceDate.getContent()
        if (TextUtils.isEmpty(nextKeepDate)) {
            ToastUtils.showToast(this, "请输入下次保养的日期")
            return
        }

        // Only BEFORE rejects, so an insurance expiry equal to the factory date-time is accepted.
        if (TimeComparator.compare(insuranceDate, factoryDate) == TimeComparator.TimeComparisonResult.BEFORE) {
            ToastUtils.showToast(this, "保险到期时间不得早于出厂日期")
            return
        }

        // The same rule applies against the start of today, so a maintenance date of today is accepted.
        if (TimeComparator.compare(nextKeepDate, "${DateUtils2.getCurrentDate()} 00:00") == TimeComparator.TimeComparisonResult.BEFORE) {
            ToastUtils.showToast(this, "下次保养时间不得早于当前时间")
            return
        }

        // Upload checks run in the order contract, licence, car photo, insurance, so only the
        // first missing one is reported.
        if (TextUtils.isEmpty(contractUrl)) {
            ToastUtils.showToast(this, "请上租车合同")
            return
        }

        if (TextUtils.isEmpty(drivingLicenseUrl)) {
            ToastUtils.showToast(this, "请上传行驶证")
            return
        }

        if (TextUtils.isEmpty(carPhotoUrl)) {
            ToastUtils.showToast(this, "请上传车辆照片")
            return
        }

        if (TextUtils.isEmpty(insuranceUrl)) {
            ToastUtils.showToast(this, "请上传商业保险")
            return
        }

        // In edit mode the new DTO carries the edited record's id and requestId; otherwise both
        // stay unset. The department sent comes from the logged-in user, not from the dept field
        // on the form.
        val carReqDTO = CarRegDTO()
        if (mIsUpdate) {
            carReqDTO.id = carRegDto?.id
            carReqDTO.requestId = carRegDto?.requestId
        }
        carReqDTO.type = mCarType
        carReqDTO.licensePlate = licenseNo
        carReqDTO.brandModel = factoryBrand
        carReqDTO.seatCount = seatCount
        carReqDTO.manufactureDate = DateUtils2.convertPatternNoSeconds(factoryDate)
        carReqDTO.insuranceExpiryDate = DateUtils2.convertPatternNoSeconds(insuranceDate)
        carReqDTO.deptId = MainManager.userInfo?.departmentId
        carReqDTO.deptName = MainManager.userInfo?.departmentName
        carReqDTO.vehicleManager = driverManager
        carReqDTO.contactNumber = phone
        carReqDTO.mileage = carDistance.toDouble()
        carReqDTO.nextMaintenanceMileage = nextKeep.toDouble()
        carReqDTO.nextMaintenanceDate = DateUtils2.convertPatternNoSeconds(nextKeepDate)
        carReqDTO.rentalCompany = resentCompany

        // One attachment per slot, added in the order car photo (2), licence (5), insurance (3),
        // contract (4). initData reads them back by these same fileType values.
        val attachmentList = arrayListOf<Attachments>()

        val carPhotoList = arrayListOf<Attachments>()
        val carPhotoPic = Attachments()
        carPhotoPic.url = carPhotoUrl
        carPhotoPic.fileType = 2
        carPhotoList.add(carPhotoPic)

        val licenseList = arrayListOf<Attachments>()
        val licensePic = Attachments()
        licensePic.url = drivingLicenseUrl
        licensePic.fileType = 5
        licenseList.add(licensePic)

        val insuranceList = arrayListOf<Attachments>()
        val insurancePic = Attachments()
        insurancePic.url = insuranceUrl
        insurancePic.fileType = 3
        insuranceList.add(insurancePic)

        val contractList = arrayListOf<Attachments>()
        val contractPic = Attachments()
        contractPic.url = contractUrl
        contractPic.fileType = 4
        contractList.add(contractPic)

        attachmentList.addAll(carPhotoList)
        attachmentList.addAll(licenseList)
        attachmentList.addAll(insuranceList)
        attachmentList.addAll(contractList)

        carReqDTO.attachments = attachmentList
        // An edit goes straight to updateVehicle, whose answer the update collector handles. A new
        // record goes to CarRegInspectActivity with this screen's title and the DTO as JSON.
        if (mIsUpdate) {
            mViewModel.updateVehicle(carReqDTO)
        } else {
            val inspectIntent = Intent(this, CarRegInspectActivity::class.java)
            inspectIntent.putExtra("title", getTitleTitle())
            inspectIntent.putExtra("dto", JsonUtils.toJson(carReqDTO))
            startActivity(inspectIntent)
        }
    }


    /**
     * Each of the three date handlers opens a DateSheetDialog whose callback writes the chosen
     * text into its own field. All three pass the same tag to showSafely.
     */
    fun onFactoryDateClick(click: Unit) {
        DateSheetDialog.newInstance("选择出厂日期") {
            viewBinding.viewFactoryDate.setContent(it)
        }.showSafely(supportFragmentManager, "DateSheetDialog")
    }


    fun onNextMaintenanceDateClick(click: Unit) {
        DateSheetDialog.newInstance("选择下次保养时间") {
            viewBinding.viewNextDistanceDate.setContent(it)
        }.showSafely(supportFragmentManager, "DateSheetDialog")
    }


    fun onInsuranceDateClick(click: Unit) {
        DateSheetDialog.newInstance("选择保险到期时间") {
            viewBinding.viewInsuranceDate.setContent(it)
        }.showSafely(supportFragmentManager, "DateSheetDialog")
    }

    /**
     * Opens the gallery for images only, up to maxNum (every caller passes 1), with preview and
     * the shared style. Luban leaves files under 100 KB uncompressed. Because && binds tighter
     * than ||, the filter lets a path through when it is a non-HTTP image or when it is not a GIF.
     * The result reaches onImagesSelected on the UI thread.
     */
    internal fun openImagePicker(imageEngine: GlideImageEngine, type: Int, maxNum: Int) {
        PictureSelector.create(this@PlatformResentCarRegActivity)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setSelectorUIStyle(selectorStyle)
            .setMaxSelectNum(maxNum)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setRenameListener { filePath ->
                        // keep the original extension, falling back to .jpg
                        val indexOf = filePath.lastIndexOf(".")
                        // For example, IMG_01.png keeps .png, while a name with no dot gets .jpg;
                        // the rest of the name comes from DateUtils.getCreateFileName with the
                        // CMP_ prefix.
                        val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                        DateUtils.getCreateFileName("CMP_") + postfix
                    }
                    .filter { path ->
                        PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) ||
                            !PictureMimeType.isUrlHasGif(path)
                    }
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {

                        }

                        // A successful compression hands back the compressed file's absolute path.
                        // On error the callback gets the source with a null compressed path.
                        override fun onSuccess(source: String?, compressFile: File?) {
                            call?.onCallback(source, compressFile?.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            call?.onCallback(source, null)
                        }
                    })
                    .launch()
            })
            .setImageEngine(imageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // runOnUiThread makes sure onImagesSelected touches views and adapters on the main
                // thread.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    runOnUiThread { onImagesSelected(type, result) }
                }

                // Cancelling the picker leaves every slot and URL as it was.
                override fun onCancel() {

                }
            })
    }

    /**
     * Records the slot in pickType, refreshes that slot's adapter, then uploads only the first
     * chosen image.
     */
    private fun onImagesSelected(type: Int, list: ArrayList<LocalMedia>?) {
        pickType = type
        list?.let {
            when (type) {
                TYPE_CONTRACT -> {
                    // overLength is true when the selection fills maxCount; then one row more than
                    // the data holds is reported as removed. Example: maxCount 1, one picked image
                    // and empty data give dataSize 0, so one row at 0 is removed and one is
                    // inserted at 0.
                    val overLength = contractAdapter?.run {
                        list.size == maxCount
                    } ?: false
                    val dataSize = contractAdapter?.data?.size ?: 0
                    contractAdapter?.notifyItemRangeRemoved(0, if (overLength) dataSize + 1 else dataSize)
                    contractAdapter?.data?.addAll(list)
                    contractAdapter?.notifyItemRangeInserted(0, list.size)
                }

                TYPE_DRIVER_CAR -> {
                    viewBinding.tvDriver.visible()
                    val overLength = driverAdapter?.run {
                        list.size == maxCount
                    } ?: false
                    val dataSize = driverAdapter?.data?.size ?: 0
                    driverAdapter?.notifyItemRangeRemoved(0, if (overLength) dataSize + 1 else dataSize)
                    driverAdapter?.data?.addAll(list)
                    driverAdapter?.notifyItemRangeInserted(0, list.size)
                }

                TYPE_LICENSE -> {
                    viewBinding.tvDriverCert.visible()
                    val overLength = driverCertAdapter?.run {
                        list.size == maxCount
                    } ?: false
                    val dataSize = driverCertAdapter?.data?.size ?: 0
                    driverCertAdapter?.notifyItemRangeRemoved(0, if (overLength) dataSize + 1 else dataSize)
                    driverCertAdapter?.data?.addAll(list)
                    driverCertAdapter?.notifyItemRangeInserted(0, list.size)
                }

                TYPE_INSURANCE -> {
                    viewBinding.tvInsurance.visible()
                    val overLength = insuranceAdapter?.run {
                        list.size == maxCount
                    } ?: false
                    val dataSize = insuranceAdapter?.data?.size ?: 0
                    insuranceAdapter?.notifyItemRangeRemoved(0, if (overLength) dataSize + 1 else dataSize)
                    insuranceAdapter?.data?.addAll(list)
                    insuranceAdapter?.notifyItemRangeInserted(0, list.size)
                }
            }
            // Prefers Luban's compressed path and falls back to realPath when the compressed path
            // is empty.
            if (list.isNotEmpty()) {
                val first = list.firstOrNull()
                val url = first?.compressPath ?: ""
                val compressedFile = if (TextUtils.isEmpty(url)) {
                    File(first?.realPath ?: "")
                } else {
                    File(url)
                }
                // The remote name joins the next id from MainManager.idGenerator with
                // System.nanoTime() and always ends in .jpg, whatever the source format. The
                // progress dialog stays up until the upload collector in initData receives an
                // answer.
                val filename = "${MainManager.idGenerator.next()}_${System.nanoTime()}"
                showPD()
                userViewModel.uploadFile("android/car/reg/$filename.jpg", compressedFile)
            }
        }
    }

    /**
     * Explains the need for camera and storage access in a CommonMessageDialog. Confirming
     * requests both permissions, and the callback opens the picker with both of its arguments
     * ignored; cancelling does nothing.
     */
    private fun requestMediaPermission(type: Int, maxNum: Int) {
        CommonMessageDialog.newInstance(
            "温馨提示",
            "${resources.getString(R.string.app_name)}需要您的相机和存储权限，用于图片的上传，是否同意?", object : DecisionListener {
                override fun onConfirm() {
                    XXPermissions.with(this@PlatformResentCarRegActivity)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .permission("android.permission.CAMERA")
                        .request { _, _ ->
                            openImagePicker(mImageEngine, type, maxNum)
                        }
                }

                override fun onCancel() {

                }

            }).show(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * Assembles the picker's look from three parts: numbered selection badges with a 52 dp preview
     * gallery strip on a black list, a title bar with the cancel button hidden, and bottom preview
     * labels. The result is shared by the gallery and all previews.
     */
    private fun initPictureSelectorStyle() {
        selectorStyle = PictureSelectorStyle()

        val selectMainStyle = SelectMainStyle().apply {
            isSelectNumberStyle = true
            isPreviewSelectNumberStyle = false
            isPreviewDisplaySelectGallery = true
            setSelectBackground(R.drawable.ps_default_num_selector)
            setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
            selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
            selectNormalTextColor = ContextCompat.getColor(this@PlatformResentCarRegActivity, R.color.ps_color_53575e)
            selectNormalText = getString(R.string.ps_send)
            adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            adapterPreviewGalleryItemSize = DensityUtil.dip2px(this@PlatformResentCarRegActivity, 52f)
            previewSelectText = getString(R.string.ps_select)
            previewSelectTextSize = 14
            previewSelectTextColor = ContextCompat.getColor(this@PlatformResentCarRegActivity, R.color.ps_color_white)
            previewSelectMarginRight = DensityUtil.dip2px(this@PlatformResentCarRegActivity, 6f)
            selectBackgroundResources = R.drawable.ps_select_complete_bg
            selectText = getString(R.string.ps_send_num)
            selectTextColor = ContextCompat.getColor(this@PlatformResentCarRegActivity, R.color.ps_color_white)
            mainListBackgroundColor = ContextCompat.getColor(this@PlatformResentCarRegActivity, R.color.ps_color_black)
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
            bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(this@PlatformResentCarRegActivity, R.color.ps_color_half_grey)
            bottomPreviewNormalText = getString(R.string.ps_preview)
            bottomPreviewNormalTextColor = ContextCompat.getColor(this@PlatformResentCarRegActivity, R.color.ps_color_9b)
            bottomPreviewNormalTextSize = 16
            isCompleteCountTips = false
            bottomPreviewSelectText = getString(R.string.ps_preview_num)
            bottomPreviewSelectTextColor = ContextCompat.getColor(this@PlatformResentCarRegActivity, R.color.ps_color_white)
        }

        selectorStyle?.titleBarStyle = titleBarStyle
        selectorStyle?.bottomBarStyle = bottomNavBarStyle
        selectorStyle?.selectMainStyle = selectMainStyle
    }

    /**
     * Calls RxNPBusUtils.unregister with this activity, the same owner given to addTo, before the
     * base teardown.
     */
    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Each slot uses a vertical LinearLayoutManager with change animations off, so an item update
     * redraws in place without a cross-fade; its adapter holds at most one image.
     */
    private fun initContractList() {
        viewBinding.rvContract?.apply {
            layoutManager = LinearLayoutManager(this@PlatformResentCarRegActivity)
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }
        contractAdapter = GridImageAdapter(this@PlatformResentCarRegActivity, contractMedia)
        contractAdapter?.maxCount = 1
        viewBinding.rvContract?.adapter = contractAdapter
    }

    private fun initDriverList() {
        viewBinding.rvDriver?.apply {
            layoutManager = LinearLayoutManager(this@PlatformResentCarRegActivity)
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }
        // The car photo, licence and insurance adapters also get hint text; the contract adapter
        // does not.
        driverAdapter = GridImageAdapter(this@PlatformResentCarRegActivity, driverMedia)
        driverAdapter?.maxCount = 1
        driverAdapter?.hintText = "车辆照片"
        viewBinding.rvDriver?.adapter = driverAdapter
    }

    private fun initDriverCertList() {
        viewBinding.rvDriverCert?.apply {
            layoutManager = LinearLayoutManager(this@PlatformResentCarRegActivity)
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }
        driverCertAdapter = GridImageAdapter(this, driverCertMedia)
        driverCertAdapter?.maxCount = 1
        driverCertAdapter?.hintText = "行驶证"
        viewBinding.rvDriverCert?.adapter = driverCertAdapter
    }

    private fun initInsuranceList() {
        viewBinding.rvInsurance?.apply {
            layoutManager = LinearLayoutManager(this@PlatformResentCarRegActivity)
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }
        insuranceAdapter = GridImageAdapter(this@PlatformResentCarRegActivity, insuranceMedia)
        insuranceAdapter?.maxCount = 1
        insuranceAdapter?.hintText = "商业保险"
        viewBinding.rvInsurance?.adapter = insuranceAdapter
    }

    /**
     * Title from the launching intent, empty when absent; submit forwards it to the inspection
     * screen.
     */
    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }
}

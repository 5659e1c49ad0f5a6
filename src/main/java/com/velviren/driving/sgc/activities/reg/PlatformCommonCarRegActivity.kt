/*
 * Runs a vehicle registration form for entering a new car or editing an existing one, with three
 * image grids for the licence original, the licence copy and up to three car photos. Each picked
 * image is uploaded at once. The returned URLs are kept in originalLicenseUrl, copyLicenseUrl and
 * carPhotoUrls, and submit later reads those fields rather than the grids. pendingPickType is set
 * before each upload so the shared single-file result can be routed to the right licence field. On
 * submit the form is validated and turned into a CarRegDTO. An edit is sent through
 * carRegViewModel and the screen closes on a true result; a new entry goes to
 * CarRegInspectActivity as JSON.
 */
package com.velviren.driving.sgc.activities.reg

import android.Manifest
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gyf.cactus.core.bean.dto.Attachments
import com.gyf.cactus.core.bean.dto.CarRegDTO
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
import com.velviren.core.ext.showToast
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.DateSheetDialog
import com.velviren.driving.databinding.ActivityPlatformCommonCarSignBinding
import com.velviren.driving.mvvm.viewmodel.UploadViewModel
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.utils.FullyGridLayoutManager
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.TimeComparator
import com.velviren.stepcounter.utils.addTo
import java.io.File
import java.util.concurrent.TimeUnit
import app.device.JsonUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listener.DecisionListener
import top.zibin.luban.Luban
import java.util.ArrayList

class PlatformCommonCarRegActivity :
    BaseActivity<ActivityPlatformCommonCarSignBinding>(ActivityPlatformCommonCarSignBinding::inflate) {

    /**
     * The three constants serve as pick types for onPicked and the picker listeners, and, minus
     * one, as attachment fileType values. TYPE_DRIVER_LICENSE selects the car-photo grid, not a
     * licence image.
     */
    companion object { const val TYPE_DRIVING_ORIGINAL_LICENSE = 1; const val TYPE_DRIVING_COPY_LICENSE = 2; const val TYPE_DRIVER_LICENSE = 3
        /**
         * Compresses picked images with Luban, leaving files under the 100 KB ignoreBy threshold
         * as they are. Output names come from buildCompressFileName, and only paths that pass
         * shouldCompress are processed. Results go back to the picker's listener through
         * CompressCallbackAdapter.
         */
        fun startCompress(context: Context?, list: ArrayList<Uri>, listener: OnKeyValueResultCallbackListener) { Luban.with(context).load(list).ignoreBy(100).setRenameListener { path -> buildCompressFileName(path) }.filter { path -> shouldCompress(path) }.setCompressListener(CompressCallbackAdapter(listener)).launch() }
        /**
         * Keeps the text from the last dot as the suffix, or uses ".jpg" when there is no dot. For
         * example, "/a/photo.png" gives a generated "CMP_" name ending in ".png".
         */
        fun buildCompressFileName(path: String): String { val suffix = path.lastIndexOf(".").let { index -> if (index != -1) path.substring(index) else ".jpg" }; return DateUtils.getCreateFileName("CMP_") + suffix }
        /**
         * Any path that is not a GIF passes through the second clause, so a GIF is compressed only
         * if it counts as a local image URL without an http scheme.
         */
        fun shouldCompress(path: String): Boolean { return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(path) }
    }
    /**
     * The two licence URLs are null at first, get a value from an upload or from edit data, and
     * are reset to "" when the image is removed; submit rejects both empty and null. editingCarReg
     * supplies id and requestId when an edit is submitted.
     */
    private var selectorStyle: PictureSelectorStyle? = null; private var editingCarReg: CarRegDTO? = null; internal var originalLicenseUrl: String? = null; internal var copyLicenseUrl: String? = null
    /**
     * Each adapter is created in its init*Recycler method; the listener setup and setData calls
     * use safe calls and do nothing if it is still null.
     */
    private var originalCertAdapter: GridImageAdapter? = null; private var copyCertAdapter: GridImageAdapter? = null; private var driverAdapter: GridImageAdapter? = null
    /**
     * These lists back the three adapters, and refreshAdapter appends picked media to the adapter
     * data.
     */
    private val originalCertList = ArrayList<LocalMedia>(); private val copyCertList = ArrayList<LocalMedia>(); private val driverPhotoList = ArrayList<LocalMedia>()
    /**
     * pendingPickType stays -1 until the first pick. The upload collector treats any value other
     * than TYPE_DRIVING_ORIGINAL_LICENSE as the copy licence.
     */
    internal val uploadViewModel by viewModels<UploadViewModel>(); internal val userViewModel by viewModels<UserViewModel>(); internal var pendingPickType = -1
    /**
     * Falls back to an empty title when the extra is missing; the same title is forwarded to
     * CarRegInspectActivity.
     */
    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""
    /**
     * The intent extras are read lazily: carType defaults to 0, isUpdate to false and carJson to
     * "". carPhotoUrls is kept index-aligned with the car-photo grid so that a removal by position
     * drops the matching URL. carRegViewModel is built directly, so each activity instance gets
     * its own.
     */
    internal val imageEngine by lazy { GlideImageEngine() }; private val carType by lazy { intent.getIntExtra("carType", 0) }; private val isUpdate by lazy { intent.getBooleanExtra("isUpdate", false) }; private val carJson by lazy { intent.getStringExtra("carInfo") ?: "" }; internal var carPhotoUrls = mutableListOf<String>(); internal val carRegViewModel by lazy { CarRegViewModel() }
    /**
     * The submit label depends on isUpdate. The recyclers and adapters are built here so that
     * initData can fill them and initListeners can attach to them.
     */
    override fun initView(savedInstanceState: Bundle?) { window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); if (isUpdate) viewBinding.btnSubmit.text = "修改" else viewBinding.btnSubmit.text = "下一步"; initDriverRecycler(); initDriverOriginalRecycler(); initDriverCopyRecycler(); initPictureSelectorStyle() }
    /**
     * Leaves the RxNPBusUtils bus before the base teardown runs.
     */
    override fun onDestroy() { RxNPBusUtils.unregister(this); super.onDestroy() }
    override fun initData() {
        // In edit mode the form is filled from the carInfo JSON; if parsing gives null, every
        // field stays blank.
        if (isUpdate) {
            // Attachment fileType: 0 = licence original, 1 = licence copy, 2 = car photo
            val carReg = JsonUtils.fromJsonOrNull(carJson, CarRegDTO::class.java); editingCarReg = carReg; if (carReg != null) {
                // Date fields are shown in "yyyy-MM-dd HH:mm" form. Attachments are split by
                // fileType, and the map lambdas also store the licence URL, so with several
                // matches the last one wins. Null car-photo URLs become "". carPhotoUrls is seeded
                // from the same list that fills the grid, which keeps positions aligned for
                // onMediaRemoved.
                viewBinding.viewLicense.setContent(carReg.licensePlate.toString()); viewBinding.viewFactory.setContent(carReg.brandModel.toString()); viewBinding.viewSeat.setContent(carReg.seatCount.toString()); viewBinding.viewFactoryDate.setContent(DateUtils2.convertPattern(carReg.manufactureDate.toString(), "yyyy-MM-dd HH:mm")); viewBinding.viewDept.setContent(carReg.deptName.toString()); viewBinding.viewInsuranceDate.setContent(DateUtils2.convertPattern(carReg.insuranceExpiryDate.toString(), "yyyy-MM-dd HH:mm")); viewBinding.viewInsuranceAmount.setInputText(carReg.thirdPartyInsurance.toString()); viewBinding.viewDriverManager.setContent(carReg.vehicleManager.toString()); viewBinding.viewPhone.setContent(carReg.contactNumber.toString()); viewBinding.viewDistance.setInputText(carReg.mileage.toString()); viewBinding.viewNextDistance.setInputText(carReg.nextMaintenanceMileage.toString()); viewBinding.viewNextDistanceDate.setContent(DateUtils2.convertPattern(carReg.nextMaintenanceDate.toString(), "yyyy-MM-dd HH:mm")); viewBinding.view12123Account.setInputText(carReg.account12123 ?: ""); viewBinding.view12123Pwd.setInputText(carReg.password12123 ?: ""); val originalList = carReg.attachments?.filter { attachment -> attachment.fileType == TYPE_DRIVING_ORIGINAL_LICENSE - 1 }?.map { attachment -> originalLicenseUrl = attachment.url; attachment.url }?.toCollection(ArrayList()); val originalMedia = ArrayList<LocalMedia>(); originalList?.forEach { url -> originalMedia.add(LocalMedia.generateLocalMedia(this, url)) }; originalCertAdapter?.setData(originalMedia); val copyList = carReg.attachments?.filter { attachment -> attachment.fileType == TYPE_DRIVING_COPY_LICENSE - 1 }?.map { attachment -> copyLicenseUrl = attachment.url; attachment.url }?.toCollection(ArrayList()); val copyMedia = ArrayList<LocalMedia>(); copyList?.forEach { url -> copyMedia.add(LocalMedia.generateLocalMedia(this, url)) }; copyCertAdapter?.setData(copyMedia); val drivingList = carReg.attachments?.filter { attachment -> attachment.fileType == TYPE_DRIVER_LICENSE - 1 }?.map { attachment -> attachment.url ?: "" }?.toCollection(ArrayList()); carPhotoUrls = drivingList?.toMutableList() ?: mutableListOf(); val drivingMedia = ArrayList<LocalMedia>(); drivingList?.forEach { url -> drivingMedia.add(LocalMedia.generateLocalMedia(this, url)) }; driverAdapter?.setData(drivingMedia)
            }
        } else {
            // A new entry is prefilled with the department, phone and nickname of the current
            // MainManager user, or blanks when there is no user.
            viewBinding.viewDept.setContent(MainManager.userInfo?.departmentName ?: ""); viewBinding.viewPhone.setContent(MainManager.userInfo?.phone ?: ""); viewBinding.viewDriverManager.setContent(MainManager.userInfo?.nickName ?: "")
        }
        // Reading carType forces its lazy initializer to run. The collector restarts on each
        // STARTED state, always hides the progress dialog, and routes a non-null single-file URL
        // by the pendingPickType set in onPicked.
        carType; lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { userViewModel.uploadFileModel.flow.collectLatest { result -> dismissPD(); if (result != null) { if (pendingPickType == TYPE_DRIVING_ORIGINAL_LICENSE) originalLicenseUrl = result else copyLicenseUrl = result } } } }
        // Car-photo URLs are appended after any already held, so seeded edit URLs and earlier
        // batches are kept in grid order.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { uploadViewModel.picsChannel.flow.collectLatest { urls -> dismissPD(); if (urls != null) carPhotoUrls.addAll(urls) } } }
        // Only a true result closes the screen; other results just hide the progress dialog. Only
        // the edit path calls requestDriverAuth.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { carRegViewModel.driverAuthResult.flow.collectLatest { result -> dismissPD(); if (result == true) finish() } } }
    }
    /**
     * The Rx subscriptions in this method are not stored in a variable, which is why the
     * CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Closes this screen when an application event of type 1 with a true status arrives.
        // Errors go to IgnoreErrorConsumer, so a failing event does not reach the default Rx error
        // handler.
        RxNPBusUtils.rxBus.ofType(RxApplicationEvent::class.java).subscribe({ event -> if (event != null && event.type == 1 && event.status) finish() }, IgnoreErrorConsumer).addTo(this)
        // throttleFirst lets through only the first tap in each second, so a double tap opens one
        // sheet. The field's current text seeds the sheet, and the chosen date is written back.
        viewBinding.viewFactoryDate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { viewBinding.viewFactoryDate.getContent().let { current -> DateSheetDialog.newInstanceWithTime("选择出厂日期", current) { date -> viewBinding.viewFactoryDate.setContent(date) }.showSafely(supportFragmentManager, "DateSheetDialog") } }
        // Same pattern as the manufacture date. The chosen value is checked against the
        // manufacture date only at submit.
        viewBinding.viewInsuranceDate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { viewBinding.viewInsuranceDate.getContent().let { current -> DateSheetDialog.newInstanceWithTime("选择保险到期时间", current) { date -> viewBinding.viewInsuranceDate.setContent(date) }.showSafely(supportFragmentManager, "DateSheetDialog") } }
        // Same pattern again. At submit this date must not be before the current minute.
        viewBinding.viewNextDistanceDate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { viewBinding.viewNextDistanceDate.getContent().let { current -> DateSheetDialog.newInstanceWithTime("选择下次保养时间时间", current) { date -> viewBinding.viewNextDistanceDate.setContent(date) }.showSafely(supportFragmentManager, "DateSheetDialog") } }
        // Opens the picker for up to 3 images only when both READ_MEDIA_IMAGES and CAMERA are
        // granted, and otherwise asks first. Tapping an item previews the adapter's data. A
        // removal drops the URL at the same position, and the size guard covers a photo whose
        // upload has not returned yet.
        driverAdapter?.setListener(object : GridImageAdapter.ImageActionListener { override fun onAddClick() { if (XXPermissions.isGranted(this@PlatformCommonCarRegActivity, Manifest.permission.READ_MEDIA_IMAGES) && XXPermissions.isGranted(this@PlatformCommonCarRegActivity, Manifest.permission.CAMERA)) openPictureSelector(imageEngine, TYPE_DRIVER_LICENSE, 3) else showPermissionDialog(TYPE_DRIVER_LICENSE, 3) }; override fun onItemClick(view: View?, position: Int) { PictureSelector.create(this@PlatformCommonCarRegActivity).openPreview().isHidePreviewDownload(false).setImageEngine(imageEngine).setSelectorUIStyle(selectorStyle).isPreviewFullScreenMode(true).startActivityPreview(position, false, driverAdapter?.data) }; override fun onMediaRemoved(maxSelectNum: Int, maxCount: ArrayList<LocalMedia>?, position: Int) { if (carPhotoUrls.size > position) carPhotoUrls.removeAt(index = position) } })
        // Single-image grid: a removal sets the URL to "", so submit asks for the original again
        // until a new upload succeeds.
        originalCertAdapter?.setListener(object : GridImageAdapter.ImageActionListener { override fun onAddClick() { if (XXPermissions.isGranted(this@PlatformCommonCarRegActivity, Manifest.permission.READ_MEDIA_IMAGES) && XXPermissions.isGranted(this@PlatformCommonCarRegActivity, Manifest.permission.CAMERA)) openPictureSelector(imageEngine, TYPE_DRIVING_ORIGINAL_LICENSE, 1) else showPermissionDialog(TYPE_DRIVING_ORIGINAL_LICENSE, 1) }; override fun onItemClick(view: View?, position: Int) { PictureSelector.create(this@PlatformCommonCarRegActivity).openPreview().isHidePreviewDownload(false).setImageEngine(imageEngine).setSelectorUIStyle(selectorStyle).isPreviewFullScreenMode(true).startActivityPreview(position, false, originalCertAdapter?.data) }; override fun onMediaRemoved(maxSelectNum: Int, maxCount: ArrayList<LocalMedia>?, position: Int) { originalLicenseUrl = "" } })
        // Same single-image rules as the original, for copyLicenseUrl.
        copyCertAdapter?.setListener(object : GridImageAdapter.ImageActionListener { override fun onAddClick() { if (XXPermissions.isGranted(this@PlatformCommonCarRegActivity, Manifest.permission.READ_MEDIA_IMAGES) && XXPermissions.isGranted(this@PlatformCommonCarRegActivity, Manifest.permission.CAMERA)) openPictureSelector(imageEngine, TYPE_DRIVING_COPY_LICENSE, 1) else showPermissionDialog(TYPE_DRIVING_COPY_LICENSE, 1) }; override fun onItemClick(view: View?, position: Int) { PictureSelector.create(this@PlatformCommonCarRegActivity).openPreview().isHidePreviewDownload(false).setImageEngine(imageEngine).setSelectorUIStyle(selectorStyle).isPreviewFullScreenMode(true).startActivityPreview(position, false, copyCertAdapter?.data) }; override fun onMediaRemoved(maxSelectNum: Int, maxCount: ArrayList<LocalMedia>?, position: Int) { copyLicenseUrl = "" } })
        viewBinding.btnSubmit.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe submit@{ val license = viewBinding.viewLicense.getContent(); if (TextUtils.isEmpty(license)) { showToast("请输入车牌号"); return@submit }; val factory = viewBinding.viewFactory.getContent(); if (TextUtils.isEmpty(factory)) { showToast("请输入车辆品牌和型号"); return@submit }; val seat = viewBinding.viewSeat.getContent(); if (TextUtils.isEmpty(seat)) { showToast("请输入座位数"); return@submit }; val factoryDate = viewBinding.viewFactoryDate.getContent(); if (TextUtils.isEmpty(factoryDate)) { showToast("请选择车辆出厂日期"); return@submit }; val insuranceDate = viewBinding.viewInsuranceDate.getContent(); if (TextUtils.isEmpty(insuranceDate)) { showToast("请选择保险到期时间"); return@submit }; val insuranceAmount = viewBinding.viewInsuranceAmount.getContent(); if (TextUtils.isEmpty(insuranceAmount)) { showToast("请输入三者责任险保险金额"); return@submit }; val driverManager = viewBinding.viewDriverManager.getContent(); if (TextUtils.isEmpty(driverManager)) { showToast("请输入车辆管理员"); return@submit }; val phone = viewBinding.viewPhone.getContent(); if (TextUtils.isEmpty(phone)) { showToast("请输入手机号"); return@submit }; val drivingMileage = viewBinding.viewDistance.getContent(); if (TextUtils.isEmpty(drivingMileage)) { showToast("请输入驾驶里程"); return@submit }; val nextMileage = viewBinding.viewNextDistance.getContent(); if (TextUtils.isEmpty(nextMileage)) { showToast("请输入下次保养的里程"); return@submit }; val nextMaintenanceDate = viewBinding.viewNextDistanceDate.getContent(); if (TextUtils.isEmpty(nextMaintenanceDate)) { showToast("请选择下次保养时间"); return@submit }; val nowMinuteString = DateUtils2.getNowMinuteString(); if (TimeComparator.compare(factoryDate, nowMinuteString) == TimeComparator.TimeComparisonResult.AFTER) { showToast("出厂日期不得晚于当前时间"); return@submit }; if (TimeComparator.compare(insuranceDate, factoryDate) == TimeComparator.TimeComparisonResult.BEFORE) { showToast("保险到期时间不得早于出厂日期"); return@submit }; if (TimeComparator.compare(nextMaintenanceDate, nowMinuteString) == TimeComparator.TimeComparisonResult.BEFORE) { showToast("下次保养时间不得早于当前时间"); return@submit }; if (TextUtils.isEmpty(originalLicenseUrl)) { showToast("请上传行驶本正本"); return@submit }; if (TextUtils.isEmpty(copyLicenseUrl)) { showToast("请上传行驶本副本"); return@submit }; val photos = carPhotoUrls; if (photos.isEmpty()) { showToast("请上传车辆照片"); return@submit }; if (photos.size < 2) { showToast("请补全车辆照片（车头带车牌、车尾带车牌）"); return@submit }; val dto = CarRegDTO(); if (isUpdate) { dto.id = editingCarReg?.id; dto.requestId = editingCarReg?.requestId }; dto.type = carType; dto.licensePlate = license; dto.brandModel = factory; dto.seatCount = seat; dto.manufactureDate = DateUtils2.convertPatternNoSeconds(factoryDate); dto.insuranceExpiryDate = DateUtils2.convertPatternNoSeconds(insuranceDate); dto.deptId = MainManager.userInfo?.departmentId; dto.deptName = MainManager.userInfo?.departmentName; dto.vehicleManager = driverManager; dto.contactNumber = phone; dto.mileage = drivingMileage.toDouble(); dto.nextMaintenanceMileage = nextMileage.toDouble(); dto.nextMaintenanceDate = DateUtils2.convertPatternNoSeconds(nextMaintenanceDate); dto.thirdPartyInsurance = insuranceAmount.toDouble(); val account12123 = viewBinding.view12123Account.getContent(); val pwd12123 = viewBinding.view12123Pwd.getContent(); if (!TextUtils.isEmpty(account12123) && !TextUtils.isEmpty(pwd12123)) { dto.account12123 = account12123; dto.password12123 = pwd12123 }; val attachments = ArrayList<Attachments>(); photos.forEach { url -> attachments.add(Attachments().apply { this.url = url; this.fileType = TYPE_DRIVER_LICENSE - 1 }) }; val originalAttachment = Attachments().apply { url = originalLicenseUrl; fileType = TYPE_DRIVING_ORIGINAL_LICENSE - 1 }; val copyAttachment = Attachments().apply { url = copyLicenseUrl; fileType = TYPE_DRIVING_COPY_LICENSE - 1 }; attachments.add(originalAttachment); attachments.add(copyAttachment); dto.attachments = attachments; if (isUpdate) carRegViewModel.requestDriverAuth(dto) else { val intent = Intent(this@PlatformCommonCarRegActivity, CarRegInspectActivity::class.java); intent.putExtra("title", getTitleTitle()); intent.putExtra("dto", JsonUtils.toJson(dto)); startActivity(intent) } }
    }
    /**
     * Four-column grid capped at 3 items. Turning off change animations stops the item animator
     * from cross-fading rows on change; the cast assumes the default SimpleItemAnimator.
     */
    fun initDriverRecycler() { val layoutManager = FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false); viewBinding.rvDriver?.layoutManager = layoutManager; val animator = viewBinding.rvDriver.itemAnimator; if (animator != null) (animator as SimpleItemAnimator).supportsChangeAnimations = false; driverAdapter = GridImageAdapter(this, driverPhotoList); driverAdapter?.setMaxCount(3); viewBinding.rvDriver?.adapter = driverAdapter }
    /**
     * A vertical list capped at one image; the other settings match the original-licence grid.
     */
    fun initDriverCopyRecycler() { viewBinding.rvDriverCopyCert?.layoutManager = LinearLayoutManager(this); val animator = viewBinding.rvDriverCopyCert.itemAnimator; if (animator != null) (animator as SimpleItemAnimator).supportsChangeAnimations = false; copyCertAdapter = GridImageAdapter(this, copyCertList); copyCertAdapter?.setMaxCount(1); viewBinding.rvDriverCopyCert?.adapter = copyCertAdapter }
    /**
     * Mirrors initDriverCopyRecycler for the licence original, also capped at one image.
     */
    fun initDriverOriginalRecycler() { viewBinding.rvDriverOriginalCert?.layoutManager = LinearLayoutManager(this); val animator = viewBinding.rvDriverOriginalCert.itemAnimator; if (animator != null) (animator as SimpleItemAnimator).supportsChangeAnimations = false; originalCertAdapter = GridImageAdapter(this, originalCertList); originalCertAdapter?.setMaxCount(1); viewBinding.rvDriverOriginalCert?.adapter = originalCertAdapter }
    /**
     * Opens an image-only gallery with the shared style and the given cap. Compression goes
     * through startCompress. The result is passed to onPicked on the UI thread, and a cancel does
     * nothing.
     */
    fun openPictureSelector(engine: GlideImageEngine, pickType: Int, maxCount: Int) { PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).isPreviewImage(true).setSelectorUIStyle(selectorStyle).setMaxSelectNum(maxCount).setCompressEngine(CompressFileEngine { context, list, call -> startCompress(context, list, call) }).setImageEngine(engine).forResult(object : OnResultCallbackListener<LocalMedia> { override fun onCancel() {} ; override fun onResult(result: ArrayList<LocalMedia>?) { runOnUiThread { onPicked(pickType, result) } } }) }
    /**
     * pendingPickType is set before the null check so that the upload result is routed correctly.
     * For each file, the compressed path is used if present, otherwise the real path. A licence
     * image is uploaded under "android/car/reg/" with a name built from the id generator and
     * nanoTime. Car photos are all uploaded as one batch to the same folder. The else branch
     * handles the copy licence.
     */
    fun onPicked(pickType: Int, list: ArrayList<LocalMedia>?) { pendingPickType = pickType; if (list == null) return; when (pickType) { TYPE_DRIVING_ORIGINAL_LICENSE -> { refreshAdapter(originalCertAdapter, list); if (list.isNotEmpty()) { val path = list.firstOrNull()?.compressPath ?: ""; val finalPath = if (TextUtils.isEmpty(path)) list.firstOrNull()?.realPath ?: "" else path; val file = File(finalPath); val fileName = "${MainManager.idGenerator.next()}_${System.nanoTime()}"; showPD(); userViewModel.uploadFile("android/car/reg/${fileName}.jpg", file) } } TYPE_DRIVER_LICENSE -> { refreshAdapter(driverAdapter, list); if (list.isNotEmpty()) { val paths = ArrayList<String>(); list.forEach { item -> val path = item?.compressPath ?: ""; val finalPath = if (TextUtils.isEmpty(path)) item?.realPath ?: "" else path; paths.add(File(finalPath).absolutePath) }; showPD(); uploadViewModel.uploadPics(paths, "android/car/reg") } } else -> { refreshAdapter(copyCertAdapter, list); if (list.isNotEmpty()) { val path = list.firstOrNull()?.compressPath ?: ""; val finalPath = if (TextUtils.isEmpty(path)) list.firstOrNull()?.realPath ?: "" else path; val file = File(finalPath); val fileName = "${MainManager.idGenerator.next()}_${System.nanoTime()}"; showPD(); userViewModel.uploadFile("android/car/reg/${fileName}.jpg", file) } } } }
    // Drops the old rows (plus the add cell when the selection fills the adapter) and inserts the picked media.
    private fun refreshAdapter(adapter: GridImageAdapter?, list: ArrayList<LocalMedia>) { val isMaxSelected = adapter != null && list.size == adapter.getMaxCount(); val oldSize = adapter?.data?.size ?: 0; val newSize = if (isMaxSelected) oldSize + 1 else oldSize; adapter?.notifyItemRangeRemoved(0, newSize); adapter?.data?.addAll(list); adapter?.notifyItemRangeInserted(0, list.size) }
    /**
     * Explains the need for camera and storage access before requesting it.
     * PermissionResultCallback receives the pick type and cap so the picker can resume with them.
     */
    fun showPermissionDialog(pickType: Int, maxCount: Int) { CommonMessageDialog.newInstance("温馨提示", "${resources.getString(R.string.app_name)}需要您的相机和存储权限，用于图片的上传，是否同意?", object : DecisionListener { override fun onConfirm() { XXPermissions.with(this@PlatformCommonCarRegActivity).permission(Manifest.permission.READ_MEDIA_IMAGES).permission(Manifest.permission.CAMERA).request(PermissionResultCallback(this@PlatformCommonCarRegActivity, pickType, maxCount)) }; override fun onCancel() {} }).show(supportFragmentManager, "CommonMessageDialog") }
    /**
     * Builds the selector style used by both the gallery and the previews. It must run before any
     * picker opens, or a null style is passed.
     */
    fun initPictureSelectorStyle() { selectorStyle = PictureSelectorStyle(); val selectMainStyle = SelectMainStyle(); selectMainStyle.isSelectNumberStyle = true; selectMainStyle.isPreviewSelectNumberStyle = false; selectMainStyle.isPreviewDisplaySelectGallery = true; selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector); selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector); selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg); selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e)); selectMainStyle.setSelectNormalText(getString(R.string.ps_send)); selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg); selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(this, 52F)); selectMainStyle.setPreviewSelectText(getString(R.string.ps_select)); selectMainStyle.setPreviewSelectTextSize(14); selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_white)); selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(this, 6F)); selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg); selectMainStyle.setSelectText(getString(R.string.ps_send_num)); selectMainStyle.setSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_white)); selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(this, R.color.ps_color_black); selectMainStyle.isCompleteSelectRelativeTop = true; selectMainStyle.isPreviewSelectRelativeBottom = true; selectMainStyle.isAdapterItemIncludeEdge = false; val albumStyle = TitleBarStyle(); albumStyle.isHideCancelButton = true; albumStyle.isAlbumTitleRelativeLeft = true; albumStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg); albumStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow); albumStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back); val bottomNavBarStyle = BottomNavBarStyle(); bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_half_grey)); bottomNavBarStyle.setBottomPreviewNormalText(getString(R.string.ps_preview)); bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b)); bottomNavBarStyle.setBottomPreviewNormalTextSize(16); bottomNavBarStyle.isCompleteCountTips = false; bottomNavBarStyle.setBottomPreviewSelectText(getString(R.string.ps_preview_num)); bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_white)); selectorStyle?.setTitleBarStyle(albumStyle); selectorStyle?.setBottomBarStyle(bottomNavBarStyle); selectorStyle?.setSelectMainStyle(selectMainStyle) }
}

/*
 * Runs the vehicle-return form for one usage record passed in as JSON. It shows that record's
 * details and collects a return time, a mileage, a remark and a single mileage photo. The photo is
 * compressed with Luban, uploaded through userViewModel, and the resulting address is kept in
 * mileagePhotoUrl. submitReturn checks the inputs in a fixed order, builds a VehicleReturnDTO and
 * hands it to carUseViewModel. Two lifecycle-bound collectors hide the progress dialog for the
 * upload and for the return call, and a true return result posts "RETURN_CAR" on the bus and
 * closes the screen.
 */
package com.velviren.driving.sgc.activities.tools

import android.annotation.SuppressLint
import android.content.Context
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
import androidx.recyclerview.widget.SimpleItemAnimator
import app.device.JsonUtils
import app.listener.DecisionListener
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.bean.dto.VehicleReturnDTO
import com.gyf.cactus.core.bean.dto.VehicleUsage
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
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.DateSheetDialog
import com.velviren.driving.databinding.ActivityReturnCarBinding
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.TimeComparator
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ReturnCarActivity : BaseActivity<ActivityReturnCarBinding>(ActivityReturnCarBinding::inflate) {

    /**
     * Falls back to an empty string when the "car" extra is absent; initData parses it, and if
     * that yields no CarUseDTO the detail views stay unfilled.
     */
    private val carJson by lazy { intent.getStringExtra("car") ?: "" }
    private val userViewModel: UserViewModel by viewModels()
    private val carUseViewModel: CarUseViewModel by viewModels()
    private val imageEngine by lazy { GlideImageEngine.getInstance() }
    private var imageAdapter: GridImageAdapter? = null
    private var pictureSelectorStyle: PictureSelectorStyle? = null

    private val selectedMedia = ArrayList<LocalMedia>()
    private var carUse: CarUseDTO? = null
    /**
     * Written by the upload collector, cleared when the photo is removed, and required to be
     * non-empty by submitReturn, so a return can only be sent after an upload has reported its
     * address.
     */
    private var mileagePhotoUrl: String? = null  // 已上传的里程照片地址

    companion object {
        const val TYPE_DRIVING_ORIGINAL_LICENSE = 1
        const val TYPE_DRIVING_COPY_LICENSE = 2
        const val TYPE_DRIVER_LICENSE = 3
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens a single date sheet.
        viewBinding.viewReturnDate.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { showReturnDatePicker() }

        // The safe call sets no listener if imageAdapter is still null, so this depends on
        // setupImageList (called from initView) having already run.
        imageAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                // The picker opens directly only when both media and camera permissions are held;
                // otherwise the explanatory dialog comes first.
                val hasPermissions = XXPermissions.isGranted(this@ReturnCarActivity, "android.permission.READ_MEDIA_IMAGES") &&
                        XXPermissions.isGranted(this@ReturnCarActivity, "android.permission.CAMERA")
                if (hasPermissions) openImagePicker(imageEngine, 1, 1)
                else requestMediaPermissions(1, 1)
            }

            override fun onItemClick(v: View?, position: Int) {
                PictureSelector.create(this@ReturnCarActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureSelectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, imageAdapter?.data)
            }

            override fun onMediaRemoved(position: Int, adapterData: ArrayList<LocalMedia>?, maxSelectNum: Int) {
                // Removing the photo drops its uploaded address, so submitReturn refuses to send
                // until a new photo is uploaded.
                mileagePhotoUrl = null
            }
        })

        viewBinding.btnGo.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { submitReturn() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupImageList()
        initPictureSelectorStyle()
    }

    override fun initData() {
        carUse = JsonUtils.fromJsonOrNull(carJson, CarUseDTO::class.java)
        carUse?.let { car ->
            viewBinding.tvLicense.text = car.licensePlate
            viewBinding.viewNickname.setContent(car.userName.toString())
            viewBinding.viewPhone.setContent(car.phone.toString())
            viewBinding.viewReason.setContent(car.purpose.toString())
            viewBinding.viewStart.setContent(car.departureLocation.toString())
            viewBinding.viewEnd.setContent(car.destination.toString())
            // A null time is passed as "" so DateUtils2.convertPattern always receives a non-null string.
            viewBinding.viewUseCarDate.setContent(DateUtils2.convertPattern(car.usageTime ?: "", "yyyy-MM-dd HH:mm"))
            viewBinding.viewReturnCarDate.setContent(DateUtils2.convertPattern(car.estimatedReturnTime ?: "", "yyyy-MM-dd HH:mm"))
            viewBinding.viewDistance.setContent("${car.departureMileage}公里")
        }

        // repeatOnLifecycle collects only while the screen is at least STARTED and starts again
        // after each return to that state. Each value is the address of the uploaded file, and it
        // also hides the dialog shown in onResult.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.uploadFileModel.toFlow().collect {
                    dismissPD()
                    mileagePhotoUrl = it
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                carUseViewModel.returnResult.toFlow().collect {
                    dismissPD()
                    // The comparison with true also covers a nullable result: false or null only
                    // hides the dialog and keeps the form open for another try.
                    if (it == true) {
                        RxNPBusUtils.post("RETURN_CAR")
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The sheet opens with the currently shown value, and the callback writes the picked value
     * back into the same view.
     */
    private fun showReturnDatePicker() {
        DateSheetDialog.newInstanceWithTime(
            "选择返还时间",
            viewBinding.viewReturnDate.getContent()
        ) {
            viewBinding.viewReturnDate.setContent(it)
        }.showSafely(supportFragmentManager, "DateSheetDialog")
    }

    /**
     * Each check shows its own toast and returns, so the user sees only the first problem. The
     * order is return time, mileage, usage time, time order, remark, then photo.
     */
    private fun submitReturn() {
        val returnTime = viewBinding.viewReturnDate.getContent()
        if (TextUtils.isEmpty(returnTime)) {
            ToastUtils.showToast(this, "请选择还车时间")
            return
        }

        val distanceStr = viewBinding.viewReturnDistance.getContent()
        // A non-numeric entry such as "abc" gives null and is rejected, while "12.5" passes as
        // 12.5.
        val distance = distanceStr.toDoubleOrNull()
        if (TextUtils.isEmpty(distanceStr) || distance == null) {
            ToastUtils.showToast(this, "请输入还车公里数")
            return
        }

        val useTime = carUse?.usageTime ?: ""
        if (TextUtils.isEmpty(useTime)) {
            ToastUtils.showToast(this, "用车时间格式错误")
            return
        }

        // The usage time is first converted to "yyyy-MM-dd HH:mm" so both sides share the picker's
        // pattern. Only a BEFORE result blocks submission, and any other result passes.
        val comparison = TimeComparator.compare(returnTime, DateUtils2.convertPattern(useTime, "yyyy-MM-dd HH:mm"))
        if (comparison == TimeComparator.TimeComparisonResult.BEFORE) {
            ToastUtils.showToast(this, "还车时间不得早于用车时间")
            return
        }

        // Trimming means a remark made only of spaces counts as empty.
        val remark = viewBinding.etContent.text.toString().trim()
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showToast(this, "请填写还车备注")
            return
        }

        if (TextUtils.isEmpty(mileagePhotoUrl)) {
            ToastUtils.showToast(this, "请上传公里数照片")
            return
        }

        // Hidden by the returnResult collector, which also finishes the screen only on a true
        // result.
        showPD()

        val dto = VehicleReturnDTO()
        dto.setReturnTime(DateUtils2.convertPatternNoSeconds(returnTime))
        dto.setReturnMileage(distance)
        dto.setReturnMark(remark)
        dto.setReturnMileagePhoto(mileagePhotoUrl)

        val vehicleUsage = VehicleUsage()
        // Only requestId identifies the usage being returned, and it is null when the intent JSON
        // did not parse.
        vehicleUsage.requestId = carUse?.requestId
        dto.setVehicleUsage(vehicleUsage)

        carUseViewModel.returnVehicle(dto)
    }

    private fun setupImageList() {
        viewBinding.rvDistance?.layoutManager = LinearLayoutManager(this)
        val itemAnimator = viewBinding.rvDistance.itemAnimator
        if (itemAnimator != null) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        imageAdapter = GridImageAdapter(this, selectedMedia).apply {
            // The grid holds at most one photo, which matches the single-selection limit passed to
            // the picker.
            maxCount = 1
        }
        viewBinding.rvDistance?.adapter = imageAdapter
    }

    private fun openImagePicker(imageEngine: GlideImageEngine, type: Int, maxSelectNum: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setSelectorUIStyle(pictureSelectorStyle)
            .setMaxSelectNum(maxSelectNum)
            .setCompressEngine(CompressFileEngine { context, source, listener ->
                compressImages(context, source, listener)
            })
            .setImageEngine(imageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The result is applied inside runOnUiThread because adapter notifications have to
                // happen on the main thread.
                override fun onResult(selected: java.util.ArrayList<LocalMedia>?) {
                    runOnUiThread {
                        if (selected != null) {
                            // For example, with an empty grid and one photo chosen, selected.size
                            // equals maxCount 1. That removes the range (0, 0+1), adds the photo
                            // and inserts the range (0, 1). When fewer than maxCount photos are
                            // chosen, only lastSize positions are removed.
                            val fullRefresh = (imageAdapter?.let { selected.size == it.maxCount } == true)
                            val lastSize = imageAdapter?.data?.size ?: 0
                            imageAdapter?.notifyItemRangeRemoved(0, if (fullRefresh) lastSize + 1 else lastSize)
                            imageAdapter?.data?.addAll(selected)
                            imageAdapter?.notifyItemRangeInserted(0, selected.size)

                            // 上传压缩后的图片，没有压缩路径时上传原图
                            if (selected.isNotEmpty()) {
                                val media = selected.lastOrNull()
                                // The compressed file is preferred; if compressPath is null or
                                // empty, the original realPath is uploaded instead.
                                val path = (media?.compressPath ?: "").ifEmpty { media?.realPath ?: "" }
                                val file = File(path)
                                // Joining the generator's next id with the nanosecond clock gives
                                // each upload its own object name under "android/car/return/".
                                val key = "${MainManager.idGenerator.next()}_${System.nanoTime()}"
                                // This dialog is hidden by the uploadFileModel collector in
                                // initData once an address arrives.
                                showPD()
                                userViewModel.uploadFile("android/car/return/$key.jpg", file)
                            }
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun requestMediaPermissions(type: Int, maxSelectNum: Int) {
        CommonMessageDialog.newInstance(
            "温馨提示", "${resources.getString(R.string.app_name)}需要您的相机和存储权限，用于图片的上传，是否同意?",
            object : DecisionListener {
                override fun onConfirm() {
                    XXPermissions.with(this@ReturnCarActivity)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .permission("android.permission.CAMERA")
                        .request(object : OnPermissionCallback {
                            override fun onDenied(list: List<String>, isSpecialForever: Boolean) {
                                // A permanent denial sends the user to the system permission page
                                // for the denied permissions; any other denial only shows a toast.
                                if (isSpecialForever) XXPermissions.startPermissionActivity(this@ReturnCarActivity, list)
                                else ToastUtils.showToast(this@ReturnCarActivity, "获取权限失败")
                            }

                            override fun onGranted(list: List<String>, isAllGranted: Boolean) {
                                // If only some of the permissions are granted, the picker stays
                                // closed and a toast explains this.
                                if (isAllGranted) openImagePicker(imageEngine, type, maxSelectNum)
                                else ToastUtils.showToast(this@ReturnCarActivity, "获取部分权限成功，但部分权限未正常授予")
                            }
                        })
                }

                override fun onCancel() {}
            }).show(supportFragmentManager, "CommonMessageDialog")
    }

    private fun initPictureSelectorStyle() {
        // The same style object is used by both the gallery in openImagePicker and the preview in
        // onItemClick.
        pictureSelectorStyle = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle().apply {
            isSelectNumberStyle = true
            isPreviewSelectNumberStyle = false
            isPreviewDisplaySelectGallery = true
            setSelectBackground(R.drawable.ps_default_num_selector)
            setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
            setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
            setSelectNormalTextColor(ContextCompat.getColor(this@ReturnCarActivity, R.color.ps_color_53575e))
            setSelectNormalText(getString(R.string.ps_send))
            adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            // The 52dp size of the gallery items is converted to pixels for this device.
            adapterPreviewGalleryItemSize = DensityUtil.dip2px(this@ReturnCarActivity, 52f)
            previewSelectText = getString(R.string.ps_select)
            previewSelectTextSize = 14
            previewSelectTextColor = ContextCompat.getColor(this@ReturnCarActivity, R.color.ps_color_white)
            previewSelectMarginRight = DensityUtil.dip2px(this@ReturnCarActivity, 6f)
            setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
            selectText = getString(R.string.ps_send_num)
            selectTextColor = ContextCompat.getColor(this@ReturnCarActivity, R.color.ps_color_white)
            mainListBackgroundColor = ContextCompat.getColor(this@ReturnCarActivity, R.color.ps_color_black)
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
            bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(this@ReturnCarActivity, R.color.ps_color_half_grey)
            bottomPreviewNormalText = getString(R.string.ps_preview)
            bottomPreviewNormalTextColor = ContextCompat.getColor(this@ReturnCarActivity, R.color.ps_color_9b)
            bottomPreviewNormalTextSize = 16
            isCompleteCountTips = false
            bottomPreviewSelectText = getString(R.string.ps_preview_num)
            bottomPreviewSelectTextColor = ContextCompat.getColor(this@ReturnCarActivity, R.color.ps_color_white)
        }

        // The non-null assertions hold because pictureSelectorStyle is assigned at the start of
        // this method.
        pictureSelectorStyle!!.titleBarStyle = titleBarStyle
        pictureSelectorStyle!!.bottomBarStyle = bottomNavBarStyle
        pictureSelectorStyle!!.selectMainStyle = selectMainStyle
    }

    override fun getTitleTitle() = "还车"

    override fun onDestroy() {
        // The activity is unregistered from RxNPBusUtils before the base class tears down.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Called by PictureSelector's compress engine for the chosen URIs. Each outcome is reported
     * through listener, keyed by its source.
     */
    private fun compressImages(context: Context, source: ArrayList<Uri>?, listener: OnKeyValueResultCallbackListener?) {
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // The original extension is kept, so "a.png" becomes a "CMP_"-prefixed name ending
                // in ".png", and a path without a dot gets ".jpg".
                var postfix = ".jpg"
                if (indexOf != -1) postfix = filePath.substring(indexOf)
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter { p -> PictureMimeType.isUrlHasImage(p) && !PictureMimeType.isHasHttp(p) || !PictureMimeType.isUrlHasGif(p) }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}

                override fun onSuccess(source: String, compressFile: File) {
                    // The compressed file's absolute path is reported for its source, which
                    // becomes the media's compressPath.
                    listener?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // A failure reports a null path for that source, and the realPath fallback in
                    // onResult covers a media left without a compressed path.
                    listener?.onCallback(source, null)
                }
            })
            .launch()
    }
}

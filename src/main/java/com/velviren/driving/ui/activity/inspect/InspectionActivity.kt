/*
 * Drives one vehicle inspection screen, which works in a normal mode and in a reform mode chosen
 * by the "update" extra. Pulling to refresh loads the checklist through InspectionViewModel. Five
 * lifecycle-bound collectors then feed the results back through setGroupData, currentChild,
 * photoPaths and the image adapters. Group taps rewrite the like/unlike state of each group and
 * its children, then write the list to InspectionCacheManager. Camera shots are compressed and
 * uploaded through UploadViewModel. Submit checks every group and the whole-car photos before
 * sending the inspection with the plate number and the one-shot location address.
 */
package com.velviren.driving.ui.activity.inspect

import com.scwang.smartrefresh.layout.api.RefreshLayout
import analytics.TagLogger
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jakewharton.rxbinding4.view.clicks
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.core.CoreApp
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.databinding.ActivityCarNewInspectionBinding
import com.velviren.driving.mvvm.viewmodel.InspectionViewModel
import com.velviren.driving.mvvm.viewmodel.UploadViewModel
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.ui.adapter.common.ImageAdapter
import com.velviren.driving.ui.adapter.inspect.InspectAdapter
import com.velviren.driving.utils.FullyGridLayoutManager
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.view.widget.StatusLayout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.listener.DecisionListener
import app.listener.InspectionPhotoListener
import app.listener.StatusTitleHost
import com.hjq.permissions.XXPermissions
import permission.LocationPermissionHelper
import top.zibin.luban.Luban
import app.driving.prefs.DrivingPreferences

class InspectionActivity :
    BaseActivity<ActivityCarNewInspectionBinding>(ActivityCarNewInspectionBinding::inflate),
    StatusTitleHost {

    /**
     * True in reform mode. Read from the intent in initView, and it picks the screen layout, the
     * load request, the validation prompts and the submit flag.
     */
    var isUpdate = false

    val inspectionViewModel: InspectionViewModel by viewModels()
    val uploadViewModel: UploadViewModel by viewModels()


    /**
     * Reform-mode photo list, built on first access and reached through updateImageAdapter.
     */
    private val imageAdapterLazy by lazy { ImageAdapter() }
    private val imageEngineLazy by lazy { GlideImageEngine.getInstance() }
    private var selectorStyle: PictureSelectorStyle? = null

    /**
     * Built only in normal mode by initImageRecycler, so it stays null in reform mode and every
     * use goes through a safe call.
     */
    private var imageAdapter: GridImageAdapter? = null
    private var locationClient: AMapLocationClient? = null
    private var locationListener: AMapLocationListener? = null
    /**
     * Inspection item whose photos were last handed to uploadPhotos. It is public so code outside
     * this class can read it.
     */
    var currentChild: InspectionChild? = null
    var inspectAdapter: InspectAdapter? = null
    /**
     * Seeded from MainManager.lastLocation in initView. It is non-empty when a location is already
     * known, and startLocationIfNeeded then skips a new request.
     */
    private var address: String? = ""


    val updateImageAdapter: ImageAdapter
        get() = imageAdapterLazy

    private val imageEngine: GlideImageEngine
        get() = imageEngineLazy

    /**
     * -1 is the default when the intent has no id. In reform mode it is passed to the detail
     * request and to the submit.
     */
    var inspectionId = -1
    var inspectionTime = ""
    /**
     * The value 2 disables the submit button in both modes.
     */
    var finishStatus = -1
    /**
     * Lets onResume start the refresh only on the first resume.
     */
    private var needRefresh = true
    /**
     * Whole-car photo paths that submitInspection requires in normal mode. This class never fills
     * it, so something outside it must.
     */
    var photoPaths: MutableList<String> = mutableListOf()

    override fun getTitleTitle(): String = "车辆检查"
    override fun getStatusLayout(): StatusLayout = viewBinding.inspectStatus

    override fun initData() {
        // Each collector runs in its own coroutine, so one suspended collection cannot hold up the
        // others. Each one receives this activity as its host and STARTED as its state.
        lifecycleScope.launch { launchInspectionCollection(this@InspectionActivity, Lifecycle.State.STARTED, this@InspectionActivity) }
        lifecycleScope.launch { repeatCollectInspectionUpdates(this@InspectionActivity, Lifecycle.State.STARTED, this@InspectionActivity) }
        lifecycleScope.launch { repeatCollectSubmitResult(this@InspectionActivity, Lifecycle.State.STARTED, this@InspectionActivity) }
        lifecycleScope.launch { repeatCollectImageList(this@InspectionActivity, Lifecycle.State.STARTED, this@InspectionActivity) }
        lifecycleScope.launch { repeatCollectPhotoList(this@InspectionActivity, Lifecycle.State.STARTED, this@InspectionActivity) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isUpdate = intent.getBooleanExtra("update", false)//整改
        inspectionId = intent.getIntExtra("id", -1)
        inspectionTime = intent.getStringExtra("time") ?: ""
        finishStatus = intent.getIntExtra("finish", -1)
        tvRight.text = "历史记录"
        tvRight.setTextColor(Color.parseColor("#000000"))
        address = MainManager.lastLocation?.address
        // Set before initViews builds the adapter, and reset to false in onDestroy.
        InspectionCacheManager.reformMode = isUpdate
        initViews()
        // Runs after address is seeded above, so a known last location stops a second lookup.
        initLocation()
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst takes the first tap and drops any further taps within one second, so a
        // double tap cannot open two history screens or send two submits.
        tvRight.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                openHistory(it)
            }
        viewBinding.btnSubmit.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                submitInspection(it)
            }

        // Needs inspectAdapter to be built by initViews first. Otherwise the safe call attaches
        // nothing and skips it without an error.
        inspectAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        imageAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                // The camera opens only when both image-read and camera permission are granted. If
                // either is missing, the explanation dialog asks for them instead.
                if (XXPermissions.isGranted(
                        this@InspectionActivity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) && XXPermissions.isGranted(
                        this@InspectionActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    openCamera()
                } else {
                    requestPermissions()
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                // Previews the grid's current media, starting at the tapped position.
                PictureSelector.create(this@InspectionActivity).openPreview()
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(selectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, imageAdapter?.data)
            }

            override fun onMediaRemoved(
                removedPosition: Int,
                removedItems: ArrayList<LocalMedia>,
                remainingCount: Int
            ) {
            }
        })
    }

    override fun onDestroy() {
        isUpdate = false
        InspectionCacheManager.reformMode = false
        // Saves the cached checklist with reform mode already cleared.
        InspectionCacheManager.saveConfig()
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        // The client is set to null only when a listener was registered.
        locationListener?.let {
            locationClient?.unRegisterLocationListener(it)
            locationClient = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes, such as coming back from the camera or the history screen, do not reload.
        // This keeps the checklist as the user left it.
        if (needRefresh) {
            needRefresh = false
            viewBinding.inspecRefreshLayout.autoRefresh()
        }
    }

    private fun initViews() {
        if (isUpdate) {
            tvRight.visibility = View.GONE
            title = "车辆检查整改"
            // Example: in reform mode with finishStatus 2, the button shows the completed label
            // and is disabled. Any other status leaves the button enabled.
            viewBinding.btnSubmit.text = if (finishStatus == 2) "整改完成" else "整改"
            viewBinding.btnSubmit.isEnabled = finishStatus != 2
        } else {
            tvRight.visibility = View.VISIBLE
            title = "车辆检查"
            viewBinding.btnSubmit.text = "提交"
            viewBinding.btnSubmit.isEnabled = finishStatus != 2
        }
        // Only pull-to-refresh is active, because load-more is off. Each pull calls onRefresh and
        // then loadInspection.
        viewBinding.inspecRefreshLayout.run {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
            setOnRefreshListener { onRefresh(it) }
        }
        inspectAdapter = InspectAdapter(this, finishStatus, object : InspectionPhotoListener {
            override fun onPhotosAdded(
                photos: ArrayList<LocalMedia>,
                group: InspectionGroup?,
                inspectionChild: InspectionChild?
            ) {
                // The group is passed along but uploadPhotos does not use it.
                uploadPhotos(photos, inspectionChild, group)
            }

            override fun onCleared() {

            }

        })
        viewBinding.rvInspect.layoutManager = LinearLayoutManager(this)
        viewBinding.rvInspect.adapter = inspectAdapter
        // Reform mode shows only the update grid. Normal mode builds the three-slot photo grid and
        // shows the whole-car section.
        if (isUpdate) {
            initUpdateImageRecycler()
        } else {
            initImageRecycler()
            viewBinding.rvUpdateInspectImage.gone()
            viewBinding.llFullcar.visible()
            viewBinding.rvInspectImage.visible()
        }
    }

    private fun initImageRecycler() {
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        (viewBinding.rvInspectImage.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        viewBinding.rvInspectImage.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtil.dip2px(this, 8f), false
            )
        )
        viewBinding.rvInspectImage.layoutManager = manager
        imageAdapter = GridImageAdapter(this, arrayListOf()).apply {
            // At most three whole-car photos. openCamera relies on this limit to know when the add
            // cell goes away.
            maxCount = 3
        }
        viewBinding.rvInspectImage.adapter = imageAdapter
    }

    private fun initUpdateImageRecycler() {
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        (viewBinding.rvUpdateInspectImage.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        viewBinding.rvUpdateInspectImage.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtil.dip2px(this, 8f), false
            )
        )
        viewBinding.rvUpdateInspectImage.layoutManager = manager
        viewBinding.rvUpdateInspectImage.adapter = updateImageAdapter
    }

    private fun initLocation() {
        AMapLocationClient.setApiKey(DrivingPreferences.apiKey)
        locationClient = AMapLocationClient(CoreApp.CONTEXT)
        val option = AMapLocationClientOption().apply {
            // One-shot request with reverse geocoding, so AddressLocationListener gets at most one
            // fix that carries an address.
            isOnceLocation = true
            isNeedAddress = true
        }
        locationClient?.setLocationOption(option)
        locationListener = AddressLocationListener()
        locationClient?.setLocationListener(locationListener)
        startLocationIfNeeded()
    }

    fun startLocationIfNeeded() {
        // No location request is made without permission or when an address is already known.
        if (LocationPermissionHelper.hasLocationPermission(this)) {
            if (TextUtils.isEmpty(address)) {
                locationClient?.startLocation()
            }
        }
    }

    private fun requestPermissions() {
        val dialog = CommonMessageDialog.newInstance(
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_20),
            object : DecisionListener {
                override fun onConfirm() {
                    // Asks for all four permissions in one batch after the user confirms.
                    // PermissionRequestCallback handles the outcome.
                    XXPermissions.with(this@InspectionActivity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.CAMERA)
                        .request(PermissionRequestCallback(this@InspectionActivity))
                }

                override fun onCancel() {

                }
            }
        )
        dialog.show(supportFragmentManager, "CommonMessageDialog")
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.cl_item -> toggleGroupExpand(position)
            R.id.fl_group_like -> markGroupLike(position)
            R.id.fl_group_unlike -> markGroupUnlike(position)
        }
    }

    /**
     * Works as an accordion, so at most one group stays open. Example: if group 0 is open and
     * group 2 is tapped, group 0 closes and group 2 opens. Tapping group 2 again closes it.
     */
    private fun toggleGroupExpand(position: Int) {
        inspectAdapter?.data?.forEachIndexed { index, inspectionGroup ->
            if (index == position) {
                inspectionGroup.childShow = !inspectionGroup.childShow
            } else {
                inspectionGroup.childShow = false
            }
        }
        inspectAdapter?.notifyDataSetChanged()
    }


    private fun markGroupLike(position: Int) {
        inspectAdapter?.data?.forEachIndexed { index, inspectionGroup ->
            if (index == position) {
                // The first "like" on a group opens it. Tapping "like" again on a group that is
                // already liked toggles it open or closed.
                if (inspectionGroup.type != "like") {
                    inspectionGroup.childShow = true
                } else {
                    inspectionGroup.childShow = !inspectionGroup.childShow
                }
                inspectionGroup.type = "like"
                val childNewList = mutableListOf<InspectionChild>()
                inspectionGroup.detailList?.forEach { child ->
                    child.type = "like"
                    child.expand = false
                    // Liked children count as filled without photos, so validateInputs lets them
                    // pass.
                    child.isFilled = true
                    childNewList.add(child)
                }
                inspectionGroup.detailList = childNewList

            } else {
                inspectionGroup.childShow = false
            }
        }
        inspectAdapter?.notifyDataSetChanged()
        // Writes the whole adapter list to the cache after each change, so the choice is kept
        // between sessions.
        InspectionCacheManager.setCachedConfig(inspectAdapter?.data)
    }

    private fun markGroupUnlike(position: Int) {
        inspectAdapter?.data?.forEachIndexed { index, inspectionGroup ->
            if (index == position) {
                if (inspectionGroup.type != "unlike") {
                    inspectionGroup.childShow = true
                } else {
                    inspectionGroup.childShow = !inspectionGroup.childShow
                }
                inspectionGroup.type = "unlike"
                val childNewList = mutableListOf<InspectionChild>()
                inspectionGroup.detailList?.forEach { child ->
                    child.type = "unlike"
                    // Unliked children are expanded so their photo slots show.
                    child.expand = true
                    child.isFilled = false
                    if (child.photos != null) {
                        // An unliked child counts as filled only if it has at least one photo.
                        // Example: a child with two photos is filled, while a child with an empty
                        // or null photo list is not.
                        child.isFilled = child.photos?.isEmpty()?.not() ?: false
                    }
                    childNewList.add(child)
                }
                inspectionGroup.detailList = childNewList
            } else {
                inspectionGroup.childShow = false
            }
        }
        inspectAdapter?.notifyDataSetChanged()
        InspectionCacheManager.setCachedConfig(inspectAdapter?.data)
    }

    fun setGroupData(list: List<InspectionGroup>) {
        // In normal mode the first group opens and selectedPosition points at the last group. An
        // empty list sets it to -1. In reform mode the list is shown as delivered.
        if (!isUpdate) {
            list.forEachIndexed { index, inspectionGroup ->
                if (index == 0) {
                    inspectionGroup.childShow = true
                }
            }
            inspectAdapter?.selectedPosition = list.size - 1
        }
        inspectAdapter?.setNewData(list)
    }

    fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(
                    context,
                    source,
                    call
                )
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // The callback may arrive off the main thread, so adapter changes are posted
                    // to the UI thread.
                    runOnUiThread {
                        if (result != null) {

                            // The add cell goes too once the new pictures fill the grid.
                            var adapterSize = imageAdapter?.data?.size ?: 0
                            // Example: two stored photos plus one new photo reach maxCount 3.
                            // Three rows are removed, the two photos and the add cell, and then
                            // three photo rows are inserted. Only an exact match with maxCount
                            // adds the extra row.
                            if (adapterSize + result.size == imageAdapter?.maxCount) {
                                adapterSize++
                            }
                            imageAdapter?.notifyItemRangeRemoved(0, adapterSize)
                            imageAdapter?.data?.addAll(result)
                            imageAdapter?.notifyItemRangeInserted(0, imageAdapter?.data?.size ?: 0)

                            var newList = mutableListOf<String>()
                            // Builds paths for every photo in the grid, not just the new ones.
                            // Each path is the compressed file when there is one, or else the
                            // original path.
                            imageAdapter?.data?.forEach {
                                if (TextUtils.isEmpty(it?.compressPath ?: "")) {
                                    newList.add(it?.realPath ?: "")
                                } else {
                                    newList.add(it?.compressPath ?: "")
                                }
                            }
                            uploadViewModel.uploadInspectPics(newList, "android/inspect")
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadInspection()
    }

    fun loadInspection() {
        if (isUpdate) {
            inspectionViewModel.requestCheckCarConfigDetail(inspectionId)
        } else {
            inspectionViewModel.requestCheckCarConfig()
        }
    }

    private fun uploadPhotos(
        result: ArrayList<LocalMedia>,
        inspectionChild: InspectionChild?,
        group: InspectionGroup?
    ) {
        // Set before the empty check, so currentChild changes even when nothing is uploaded.
        currentChild = inspectionChild

        val newList = mutableListOf<String>()
        if (result.isNotEmpty()) {
            result.forEach { media ->
                if (media != null) {
                    val compressed = media.compressPath
                    val real = media.realPath
                    TagLogger.logTagMapError(
                        "车辆检查图片",
                        mapOf("filepath" to compressed.toString())
                    )
                    newList.add(if (TextUtils.isEmpty(compressed)) real else compressed)
                }
            }
            // The progress dialog shows only when there is something to upload.
            showPD("")
            uploadViewModel.uploadPics(newList, "android/inspect")
        }
    }

    private fun compressImages(
        context: Context,
        data: ArrayList<Uri>,
        onKeyValueResultCallbackListener: OnKeyValueResultCallbackListener
    ) {
        // Luban leaves files under 100 KB uncompressed, names each output with compressFileName
        // and compresses only paths that needsCompress accepts. CompressCallback passes the
        // results back to the picture selector.
        Luban.with(context)
            .load(data)
            .ignoreBy(100)
            .setRenameListener { compressFileName(it) }
            .filter { needsCompress(it) }
            .setCompressListener(CompressCallback(onKeyValueResultCallbackListener))
            .launch()
    }

    private fun compressFileName(filePath: String): String {
        var prefix = ".jpg";
        // Keeps the dot and everything after the last dot as the extension. Example: "/a/img.png"
        // gives a "CMP_" name ending in ".png". A path with no dot gets ".jpg".
        val index = filePath.lastIndexOf(".")
        if (index != -1) {
            prefix = filePath.substring(index)
        }
        return DateUtils.getCreateFileName("CMP_") + prefix;
    }

    private fun needsCompress(filePath: String): Boolean {
        // && binds tighter than ||, so this reads as (local image) or (not a GIF). Example: a
        // local JPEG passes, and a remote GIF fails both sides.
        return PictureMimeType.isUrlHasImage(filePath)
                && !PictureMimeType.isHasHttp(filePath)
                || !PictureMimeType.isUrlHasGif(filePath);
    }

    private fun submitInspection(o: Any?) {
        var valid = true
        // Group checks run first and may show their own toast. The missing whole-car photo check
        // below then returns even when the groups passed.
        valid = validateInputs(valid)
        if (photoPaths.isEmpty() && !isUpdate) {
            ToastUtils.showToast(this, "请上传车辆整体外观图片")
            return
        }
        if (valid) {
            showPD()
            // Shows a progress dialog and sends the plate number, the id, the last known address,
            // the whole-car paths and the mode together.
            inspectionViewModel.submitInspectJson(
                viewBinding.viewLicense.getPlateNum(),
                inspectionId,
                address,
                photoPaths,
                isUpdate
            )
        }
    }

    private fun validateInputs(valid: Boolean): Boolean {
        // Checks only the first unfilled child of each group and stops at the first group that has
        // one. When every child is filled, the valid value passed in comes back.
        inspectAdapter?.data?.forEach { inspectionGroup ->
            val child = inspectionGroup.detailList?.firstOrNull { !it.isFilled } ?: return@forEach
            // An unfilled item that already has photos fails without a prompt
            if (!child.photos.isNullOrEmpty()) {
                return false
            }
            // Reform mode names only the item. Normal mode also names the group.
            if (isUpdate) {
                ToastUtils.showToast(this, "请上传\"${child.inspectDetail}\"整改后图片")
            } else {
                ToastUtils.showToast(
                    this,
                    "请上传\"${inspectionGroup.inspectType}\"下的\"${child.inspectDetail}\"异常照片"
                )
            }
            return false
        }
        return valid
    }

    private fun openHistory(o: Any?) {
        val intent = Intent(this, InspectionListActivity::class.java)
        startActivity(intent)
    }

    inner class AddressLocationListener : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            // A null fix is ignored and leaves the earlier address in place.
            if (location == null) return
            // A fix with an empty address still overwrites the field, so the address label is
            // hidden.
            address = location.address
            viewBinding.tvAddress.text = String.format(
                resources.getString(
                    R.string.inspect_3,
                    address
                )
            )
            if (!TextUtils.isEmpty(address)) {
                viewBinding.tvAddress.visible()
            } else {
                viewBinding.tvAddress.gone()
            }
        }
    }
}

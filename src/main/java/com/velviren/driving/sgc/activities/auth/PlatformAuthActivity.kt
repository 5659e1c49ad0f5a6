/*
 * Collects a driver's authorization application and submits it as a DriverAuthDTO through
 * AuthViewModel. Profile fields come from MainManager.userInfo, dates and the licence class come
 * from bottom-sheet dialogs, two single-image slots hold the training certificate and the vision
 * proof, and approvers arrive as JSON from SearchAprActivity. A picked image is compressed with
 * Luban and uploaded through UserViewModel, and the URL emitted on uploadFileModel is stored in
 * certificatePath or visionProofPath according to pickerType, so pickerType must be set before
 * each upload starts. submitAuth refuses to send until both paths are non-empty, and a true value
 * on saveResultChannel closes the screen. The adapters are created by setupViews from initView,
 * and initListeners reaches them through nullable fields, so their listeners attach only if
 * initListeners runs after the adapters exist.
 */
package com.velviren.driving.sgc.activities.auth

import android.Manifest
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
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
import com.velviren.driving.comm.dialog.CommonOptionDialog
import com.velviren.driving.comm.dialog.DateSheetDialog
import com.velviren.driving.databinding.ActivityPlatformAuthBinding
import com.velviren.driving.manager.DriverInfoCache
import com.velviren.driving.sgc.activities.SearchAprActivity
import com.velviren.driving.sgc.viewmodel.AuthViewModel
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.ui.adapter.common.GridPersonAdapter
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.view.widget.TopIndicatorView
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2

import app.device.JsonUtils
import app.listener.DecisionListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

import java.io.File

import kotlinx.coroutines.launch

/**
 * 平台授权管理- 驾驶员申请授权界面
 */
class PlatformAuthActivity :
    BaseActivity<ActivityPlatformAuthBinding>(ActivityPlatformAuthBinding::inflate) {

    /**
     * Holds TYPE_CERT or TYPE_EYE for the most recent completed pick and decides which path field
     * the next upload result fills. While it is still -1, the when in initData matches no branch,
     * so an upload result is dropped.
     */
    internal var pickerType = -1
    private var pictureStyle: PictureSelectorStyle? = null
    /**
     * Both image adapters are built with setMaxCount(1) in setupViews, and openImagePicker
     * replaces their data with each new selection.
     */
    private var certAdapter: GridImageAdapter? = null
    private var eyesAdapter: GridImageAdapter? = null
    /**
     * Approver grid adapter. Entries are appended in onActivityResult, and its data list is what
     * submitAuth reads for approver ids and userList.
     */
    private var personAdapter: GridPersonAdapter? = null

    /**
     * Created lazily on first use and shared by the gallery picker and both preview screens.
     */
    internal val imageEngine by lazy { GlideImageEngine.getInstance() }

    /**
     * These backing lists are handed to the adapters at construction. Later reads and writes in
     * this class go through adapter.data, not these fields.
     */
    private val certList = ArrayList<LocalMedia>()
    private val eyesList = ArrayList<LocalMedia>()
    private val personList = ArrayList<UserInfoData>()

    internal val authViewModel by viewModels<AuthViewModel>()
    internal val userViewModel by viewModels<UserViewModel>()

    /**
     * Remote paths of the uploaded images, filled only by the uploadFileModel collector. An empty
     * string means no upload has finished, which blocks submitAuth. Removing the image in its
     * adapter resets the path to empty.
     */
    internal var visionProofPath: String = ""
    internal var certificatePath: String = ""
    /**
     * Starts as "男" and is replaced by whatever text the gender indicator reports, so the
     * emptiness check in submitAuth passes even if the user never touches the selector.
     */
    private var gender: String = "男"
    /**
     * Defaults to true and becomes true only when the selected text equals "是". submitAuth sends
     * it as 1 or 0.
     */
    private var trained: Boolean = true

    override fun getTitleTitle(): String = "驾驶员授权"

    override fun initView(savedInstanceState: Bundle?) {
        setupViews(savedInstanceState)
    }

    override fun initData() {
        DriverInfoCache.driverAuth
        // The read-only profile rows show an empty string when userInfo or the individual field is
        // null.
        viewBinding.viewNickname.setContent(MainManager.userInfo?.nickName ?: "")
        viewBinding.viewDept.setContent(MainManager.userInfo?.departmentName ?: "")
        viewBinding.viewPhone.setContent(MainManager.userInfo?.phone ?: "")
        // Runs in lifecycleScope, so collection stops when the activity is destroyed. Every
        // emission dismisses the progress dialog, but only true shows the toast and finishes.
        // False or null leaves the form as filled so the user can retry.
        lifecycleScope.launch {
            authViewModel.saveResultChannel.flow.collect {
                dismissPD()
                if (it == true) {
                    ToastUtils.showToast(this@PlatformAuthActivity, "提交成功")
                    this@PlatformAuthActivity.finish()
                }
            }
        }
        // A null upload result only dismisses the dialog. The matching path stays as it was, so
        // submitAuth still asks for that image.
        lifecycleScope.launch {
            userViewModel.uploadFileModel.flow.collect {
                dismissPD()
                if (it != null) {
                    when (pickerType) {
                        TYPE_CERT -> {
                            certificatePath = it
                        }
                        TYPE_EYE -> {
                            visionProofPath = it
                        }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        viewBinding.viewGender.setOnNavigationItemSelectedListener(object : TopIndicatorView.OnItemSelectedListener {
            override fun onItemSelected(position: Int, text: String) {
                // The selected label text itself is stored and sent as the DTO's gender.
                gender = text
            }
        })
        viewBinding.viewCertChoice.setOnNavigationItemSelectedListener(object : TopIndicatorView.OnItemSelectedListener {
            override fun onItemSelected(position: Int, text: String) {
                trained = text == "是"
            }
        })
        // Each date or option row opens its own dialog. The dialog writes the chosen text back
        // into the row, and submitAuth reads it from there.
        viewBinding.viewJoinCompanyTime.setOnClickListener {
            showJoinTimePicker(it)
        }
        viewBinding.viewDriverStartTime.setOnClickListener {
            showFirstLicenseDatePicker(it)
        }
        viewBinding.viewDriverEndTime.setOnClickListener {
            showLicenseExpiryPicker(it)
        }
        viewBinding.viewDriverType.setOnClickListener {
            showDriverTypePicker(it)
        }
        viewBinding.viewCertTime.setOnClickListener {
            showCertTimePicker(it)
        }
        viewBinding.viewAuthTime.setOnClickListener {
            showAuthTimePicker(it)
        }
        // Add opens SearchAprActivity with request code 200. The chosen approver comes back
        // through onActivityResult.
        personAdapter?.setListener(object : GridPersonAdapter.PersonActionListener {
            override fun onAddClick() {
                // Removal and item clicks are left empty. Approvers leave personAdapter's data
                // only if the adapter itself removes them.
                startActivityForResult(Intent(this@PlatformAuthActivity, SearchAprActivity::class.java), 200)
            }

            override fun onPersonRemoved(position: Int, dataList: ArrayList<UserInfoData>?) {

            }

            override fun onItemClick(v: View?, position: Int) {
            }
        })
        certAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                // The picker opens directly only when both READ_MEDIA_IMAGES and CAMERA are
                // already granted. Otherwise the rationale dialog runs first and reopens the
                // picker with the same type and count after a full grant.
                if (XXPermissions.isGranted(this@PlatformAuthActivity, Manifest.permission.READ_MEDIA_IMAGES) &&
                    XXPermissions.isGranted(this@PlatformAuthActivity, Manifest.permission.CAMERA)
                ) {
                    openImagePicker(imageEngine, TYPE_CERT, 1)
                } else {
                    requestMediaPermissions(TYPE_CERT,1)
                }
            }

            override fun onMediaRemoved(position: Int, dataList: ArrayList<LocalMedia>?, pos: Int) {
                // Clearing the path makes submitAuth demand a fresh certificate upload even if
                // another image is picked later and its upload fails.
                certificatePath = ""
            }

            override fun onItemClick(v: View?, position: Int) {
                // Previews the adapter's current list in full-screen mode, starting at the tapped
                // position, with the same style and image engine as the picker.
                PictureSelector.create(this@PlatformAuthActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, certAdapter?.data)
            }
        })
        // Same flow as the certificate slot, but tagged TYPE_EYE so the upload result lands in
        // visionProofPath.
        eyesAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                if (XXPermissions.isGranted(this@PlatformAuthActivity, Manifest.permission.READ_MEDIA_IMAGES) &&
                    XXPermissions.isGranted(this@PlatformAuthActivity, Manifest.permission.CAMERA)
                ) {
                    openImagePicker(imageEngine, TYPE_EYE, 1)
                } else {
                    requestMediaPermissions(TYPE_EYE,1)
                }
            }

            override fun onMediaRemoved(position: Int, dataList: ArrayList<LocalMedia>?, pos: Int) {
                // Clears only the stored URL, so submitAuth will ask for the vision proof again.
                visionProofPath = ""
            }

            override fun onItemClick(v: View?, position: Int) {
                PictureSelector.create(this@PlatformAuthActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, eyesAdapter?.data)
            }
        })
        viewBinding.btnSubmit.setOnClickListener {
            submitAuth(it)
        }
    }

    /**
     * Decodes the "userInfo" extra as a JSON UserInfoData and appends it to the approver grid. A
     * missing extra is passed to fromJsonOrNull as an empty string.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch runs only when resultCode equals 200.
        if (resultCode == 200 && resultCode == 200) {
            val value = data?.getStringExtra("userInfo") ?: ""
            val userInfoData = JsonUtils.fromJsonOrNull(value, UserInfoData::class.java)
            // No duplicate check is made, so choosing the same approver twice adds two entries.
            // notifyDataSetChanged then redraws the whole grid.
            personAdapter?.data?.add(userInfoData)
            personAdapter?.notifyDataSetChanged()
        }
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing it, so the long
        // form keeps its layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initCertList()
        initEyesList()
        initApproverList()
        // pictureStyle is built here but is read only when the picker or a preview opens, so its
        // position after the adapters does not matter.
        initPictureStyle()
    }

    private fun initApproverList() {
        // Row direction with wrap lets approver items flow onto new lines as more are added.
        val layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        // Change animations are switched off below so that notify calls on this list redraw items
        // without the default cross-fade.
        viewBinding.rvApr.layoutManager = layoutManager
        (viewBinding.rvApr.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        personAdapter = GridPersonAdapter(this, personList)
        viewBinding.rvApr.adapter = personAdapter
    }

    private fun initCertList() {
        viewBinding.rvCert.layoutManager = LinearLayoutManager(this)
        (viewBinding.rvCert.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        certAdapter = GridImageAdapter(this, certList)
        // A limit of 1 makes this a single-image slot. openImagePicker also compares the picked
        // count against this maxCount when it computes the removed range.
        certAdapter?.setMaxCount(1)
        viewBinding.rvCert.adapter = certAdapter
    }

    private fun initEyesList() {
        viewBinding.rvEyes.layoutManager = LinearLayoutManager(this)
        (viewBinding.rvEyes.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        eyesAdapter = GridImageAdapter(this, eyesList)
        eyesAdapter?.setMaxCount(1)
        viewBinding.rvEyes.adapter = eyesAdapter
    }

    /**
     * Opens the gallery for images only, with preview and the shared style. Each selection is
     * compressed by compressImages before onResult, then the matching slot is refilled and its
     * first image is uploaded.
     */
    internal fun openImagePicker(
        engine: GlideImageEngine,
        chooseType: Int,
        maxCount: Int
    ) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setSelectorUIStyle(pictureStyle)
            .setMaxSelectNum(maxCount)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(context, source, call)
            })
            .setImageEngine(engine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Adapter notifications and showPD run on the main thread, whichever thread
                    // delivers the picker result.
                    runOnUiThread {
                        result?.let {
                            // pickerType is set before the upload starts because the
                            // uploadFileModel collector in initData decides from it which path
                            // field receives the URLs. If a second pick happens before the first
                            // upload answers, the answer is routed by the later pick's type.
                            pickerType = chooseType
                            when (chooseType) {
                                TYPE_EYE -> {
                                    // The removed range grows by one when the new selection fills
                                    // maxCount. With maxCount 1, one old item and one new image,
                                    // isEqual is true and the call becomes
                                    // notifyItemRangeRemoved(0, 2). With no old item and one new
                                    // image, it is notifyItemRangeRemoved(0, 1).
                                    val isEqual = eyesAdapter != null && it.size == eyesAdapter?.maxCount
                                    val count = eyesAdapter?.data?.size ?: 0
                                    eyesAdapter?.notifyItemRangeRemoved(0, if (isEqual) (count + 1) else count)
                                    // The old selection is replaced wholesale rather than merged,
                                    // which keeps at most maxCount items in the slot.
                                    eyesAdapter?.data?.clear()
                                    eyesAdapter?.data?.addAll(it)
                                    eyesAdapter?.notifyItemRangeInserted(0, it.size)
                                    if (it.isNotEmpty()) {
                                        val file = it.firstOrNull()
                                        // The compressed file is preferred. When compressPath is
                                        // null or empty, as after a Luban error or when Luban
                                        // skipped a small file, the original realPath is uploaded
                                        // instead.
                                        val path = file?.compressPath ?: ""
                                        val uploadPath = if (TextUtils.isEmpty(path)) (file?.realPath ?: "") else path
                                        // The object name combines MainManager.idGenerator.next() with
                                        // System.nanoTime(), giving
                                        // "android/car/auth/<next>_<nanos>.jpg", so repeated
                                        // uploads in one run do not share a name.
                                        val fileName = "android/car/auth/${MainManager.idGenerator.next()}_${System.nanoTime()}.jpg"
                                        // The progress dialog stays up until the uploadFileModel
                                        // collector in initData receives the result.
                                        showPD()
                                        userViewModel.uploadFile(fileName, File(uploadPath))
                                    }
                                }
                                else -> {
                                    // Any chooseType other than TYPE_EYE, TYPE_CERT included,
                                    // fills the certificate slot.
                                    val isEqual = certAdapter != null && it.size == certAdapter?.maxCount
                                    val count = certAdapter?.data?.size ?: 0
                                    certAdapter?.notifyItemRangeRemoved(0, if (isEqual) (count + 1) else count)
                                    certAdapter?.data?.clear()
                                    certAdapter?.data?.addAll(it)
                                    certAdapter?.notifyItemRangeInserted(0, it.size)
                                    if (it.isNotEmpty()) {
                                        val file = it.firstOrNull()
                                        val path = file?.compressPath ?: ""
                                        val uploadPath = if (TextUtils.isEmpty(path)) (file?.realPath ?: "") else path
                                        // Same naming scheme as the vision proof, so both images
                                        // share the android/car/auth/ prefix and differ only by id
                                        // and time.
                                        val fileName = "android/car/auth/${MainManager.idGenerator.next()}_${System.nanoTime()}.jpg"
                                        showPD()
                                        userViewModel.uploadFile(fileName, File(uploadPath))
                                    }
                                }
                            }
                        }
                    }
                }

                // Cancelling leaves the current image, its path and pickerType unchanged.
                override fun onCancel() {

                }
            })
    }

    /**
     * Shows an explanation dialog before any system prompt. Only Confirm starts the XXPermissions
     * request. The picker opens only when allGranted is true, so a partial grant or Cancel does
     * nothing further.
     */
    private fun requestMediaPermissions(type: Int, maxCount: Int) {
        CommonMessageDialog.newInstance(
            "温馨提示",
            resources.getString(R.string.app_name) + "需要您的相机和存储权限，用于图片的上传，是否同意?",
            object : DecisionListener {
                override fun onConfirm() {
                    XXPermissions.with(this@PlatformAuthActivity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .permission(Manifest.permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                if (allGranted) {
                                    openImagePicker(imageEngine, type, maxCount)
                                }
                            }
                        })
                }

                override fun onCancel() {

                }
            }
        ).show(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * Builds the single PictureSelectorStyle used by the gallery and both previews from three
     * sub-styles. They are attached only at the end, so pictureStyle holds empty defaults until
     * this method finishes.
     */
    private fun initPictureStyle() {
        pictureStyle = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
        selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        selectMainStyle.selectNormalTextColor = ContextCompat.getColor(this, R.color.ps_color_53575e)
        selectMainStyle.selectNormalText = getString(R.string.ps_send)
        selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
        // Gallery thumbnail size and the select-button margin are given in dp and converted to
        // pixels for this device's density.
        selectMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(this, 52f)
        selectMainStyle.previewSelectText = getString(R.string.ps_select)
        selectMainStyle.previewSelectTextSize = 14
        selectMainStyle.previewSelectTextColor = ContextCompat.getColor(this, R.color.ps_color_white)
        selectMainStyle.previewSelectMarginRight = DensityUtil.dip2px(this, 6f)
        selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        selectMainStyle.selectText = getString(R.string.ps_send_num)
        selectMainStyle.selectTextColor = ContextCompat.getColor(this, R.color.ps_color_white)
        selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(this, R.color.ps_color_black)
        selectMainStyle.isCompleteSelectRelativeTop = true
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectMainStyle.isAdapterItemIncludeEdge = false

        val titleBarStyle = TitleBarStyle()
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(this, R.color.ps_color_half_grey)
        bottomNavBarStyle.bottomPreviewNormalText = getString(R.string.ps_preview)
        bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(this, R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        // Hides the count tip on the bottom bar's complete button.
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.bottomPreviewSelectText = getString(R.string.ps_preview_num)
        bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(this, R.color.ps_color_white)

        pictureStyle?.titleBarStyle = titleBarStyle
        pictureStyle?.bottomBarStyle = bottomNavBarStyle
        pictureStyle?.selectMainStyle = selectMainStyle
    }

    /**
     * Checks required inputs in a fixed order and stops at the first missing one with a single
     * toast. It then builds the DTO, shows the progress dialog, starts the request and caches the
     * DTO.
     */
    fun submitAuth(v: View?) {
        // 手机号码必填
        val phoneNumber = viewBinding.viewPhone.getContent()
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(this, "请输入手机号")
            return
        }

        // 驾龄必填
        val drivingAge = viewBinding.etAge.text.toString().trim()
        if (TextUtils.isEmpty(drivingAge)) {
            ToastUtils.showToast(this, "请输入驾龄")
            return
        }

        // 性别必填（选择器应该是默认选中的）
        if (TextUtils.isEmpty("${gender}")) {
            ToastUtils.showToast(this, "请选择性别")
            return
        }

        // 入司时间必填
        val entryTime = viewBinding.viewJoinCompanyTime.getContent()
        if (TextUtils.isEmpty(entryTime)) {
            ToastUtils.showToast(this, "请选择入司时间")
            return
        }

        // 首次领证日期必填
        val firstLicenseDate = viewBinding.viewDriverStartTime.getContent()
        if (TextUtils.isEmpty(firstLicenseDate)) {
            ToastUtils.showToast(this, "请选择首次领证日期")
            return
        }

        // 准驾车型必填
        val licenseType = viewBinding.viewDriverType.getContent()
        if (TextUtils.isEmpty(licenseType)) {
            ToastUtils.showToast(this, "请选择准驾车型")
            return
        }

        // 驾驶证有效期必填（长期或固定日期二选一）
        val licenseEndDate = viewBinding.viewDriverEndTime.getContent()
        if (TextUtils.isEmpty(licenseEndDate)) {
            ToastUtils.showToast(this, "请选择驾驶证有效期")
            return
        }
        // 最近一次培训时间必填
        val lastTrainingDate = viewBinding.viewCertTime.getContent()
        if (TextUtils.isEmpty(lastTrainingDate)) {
            ToastUtils.showToast(this, "请选择最近一次培训时间")
            return
        }
        // 考核分数必填
        val score = viewBinding.viewScore.getContent()
        // The score must parse as an Int. For example, "85" passes, while "8.5", "abc" or
        // "99999999999" (beyond Int range) fail toIntOrNull and stop here.
        if (TextUtils.isEmpty(score) || score.toIntOrNull() == null) {
            ToastUtils.showToast(this, "请输入考核分数")
            return
        }
        // 驾驶证号必填
        val licenseNumber = viewBinding.viewLicense.getContent()
        if (TextUtils.isEmpty(licenseNumber)) {
            ToastUtils.showToast(this, "请输入驾驶证号")
            return
        }

        // 培训证书（图片）必填
        // 判断 certificatePath 是否存在
        if (TextUtils.isEmpty(certificatePath)) {
            ToastUtils.showToast(this, "请上传培训证书")
            return
        }

        // 近一年视力证明（图片）必填
        // 判断 visionProofPath 是否存在
        if (TextUtils.isEmpty(visionProofPath)) {
            ToastUtils.showToast(this, "请上传近一年视力证明")
            return
        }

        // 授权时限必填
        val authPeriod = viewBinding.viewAuthTime.getContent()
        if (TextUtils.isEmpty(authPeriod)) {
            ToastUtils.showToast(this, "请选择授权时限")
            return
        }

        // 审批人必填
        val approverIds = personAdapter?.data?.map {
            it.id
        }
        // Ids are mapped before this check, but a null or empty approver list returns here, so
        // approverList is never sent empty.
        if (personAdapter?.data.isNullOrEmpty()) {
            ToastUtils.showToast(this, "请选择审批人")
            return
        }
        // 请求参数
        val dto = DriverAuthDTO().apply {
            // The applicant name is read from the display row. deptId and companyId are taken from
            // MainManager.userInfo and are null when it is null.
            applicantName = viewBinding.viewNickname.getContent()
            phone = phoneNumber
            drivingExperience = drivingAge.toInt()
            deptId = MainManager.userInfo?.departmentId
            companyId = MainManager.userInfo?.companyId
            this.gender = this@PlatformAuthActivity.gender
            // Each picked date is passed through DateUtils2.convertPatternNoSeconds before
            // sending, so the DTO carries that helper's format rather than the dialog's display
            // text.
            joinDate = DateUtils2.convertPatternNoSeconds(entryTime)
            this.firstLicenseDate = DateUtils2.convertPatternNoSeconds(firstLicenseDate)
            this.licenseType = licenseType
            // Any expiry text containing 长期 is sent as the fixed value "9999-12-31 00:00:00"
            // instead of going through DateUtils2.convertPatternNoSeconds.
            if (licenseEndDate.contains("长期")) {
                this.licenseExpiry = "9999-12-31 00:00:00"
            } else {
                val expiry = DateUtils2.convertPatternNoSeconds(licenseEndDate)
                this.licenseExpiry = expiry
            }
            // The boolean choice is sent as 1 for yes and 0 for no.
            this.trained = if (this@PlatformAuthActivity.trained) 1 else 0
            this.lastTrainDate = DateUtils2.convertPatternNoSeconds(lastTrainingDate)
            // The score was checked above to be an integer in Int range, so toInt() succeeds here.
            this.examScore = score.toInt()
            this.certificatePath = this@PlatformAuthActivity.certificatePath
            this.licenseNumber = licenseNumber
            this.visionProofPath = this@PlatformAuthActivity.visionProofPath
            this.authPeriod = DateUtils2.convertPatternNoSeconds(authPeriod)
            this.approverList = approverIds
        }
        // The progress dialog is dismissed by the saveResultChannel collector in initData.
        showPD()
        authViewModel.requestDriverAuth(dto)
        //把审批人的完整信息也填充进去
        dto.userList = personAdapter?.data
        // userList is assigned after requestDriverAuth has already received this same object. The
        // cache keeps the DTO whether or not the request later succeeds.
        DriverInfoCache.driverAuth = dto
    }

    fun showJoinTimePicker(v: View?) {
        // The picked date string goes into the row as-is. submitAuth converts it when it builds
        // the DTO.
        val datePicker = DateSheetDialog.newInstance("选择入司时间") { date ->
                viewBinding.viewJoinCompanyTime.setContent(date)
        }
        datePicker.showSafely(supportFragmentManager, "DateSheetDialog")
    }

    fun showFirstLicenseDatePicker(v: View?) {
        val dateSheetDialog = DateSheetDialog.newInstance("选择首次领证日期") { date ->
                viewBinding.viewDriverStartTime.setContent(date)
        }
        dateSheetDialog.showSafely(supportFragmentManager, "DateSheetDialog")
    }

    /**
     * The option variant adds a long-term choice. When the callback reports longTerm as true, the
     * row shows 長期 and the date argument is ignored.
     */
    fun showLicenseExpiryPicker(view: View) {
        // The long-term option shows 长期, which submitAuth maps to its fixed far-future expiry.
        val dialog = DateSheetDialog.newInstanceWithOption("选择驾驶证有效期", true) { date, longTerm ->
            viewBinding.viewDriverEndTime.setContent(if (longTerm == true) "长期" else date)
        }
        dialog.showSafely(supportFragmentManager, "DateSheetDialog")
    }

    /**
     * A fixed list of six licence classes. The chosen label is stored in the row and sent
     * unchanged as licenseType.
     */
    fun showDriverTypePicker(v: View?) {
        val dialog = CommonOptionDialog.newInstance(
            "选择准驾车型", listOf("A1", "A2", "B1", "B2", "C1", "C2"),
            object : CommonOptionDialog.OnOptionSelectedListener {

                override fun onOptionSelected(index: Int, option: String) {
                    viewBinding.viewDriverType.setContent(option)
                }
            })
        dialog.showSafely(supportFragmentManager, "CommonOptionDialog")
    }

    fun showCertTimePicker(v: View?) {
        // Fills the last-training row, which submitAuth requires and converts into lastTrainDate.
        val dateSheetDialog = DateSheetDialog.newInstance("选择最近一次培训时间") { date ->
                viewBinding.viewCertTime.setContent(date)
        }
        dateSheetDialog.showSafely(supportFragmentManager, "DateSheetDialog")
    }

    fun showAuthTimePicker(v: View?) {
        // The authorization-period date is required by submitAuth and converted before sending.
        val dateSheetDialog = DateSheetDialog.newInstance("选择授权时限") { date ->
                viewBinding.viewAuthTime.setContent(date)
        }
        dateSheetDialog.showSafely(supportFragmentManager, "DateSheetDialog")
    }

    companion object {
        /**
         * These constants tag the two image slots. They travel through openImagePicker and
         * pickerType to pick the path field an upload fills.
         */
        const val TYPE_CERT = 1
        const val TYPE_EYE = 2

        /**
         * Serves as the picker's compress engine. Luban processes each source URI and reports one
         * callback per source with either the compressed file's absolute path or an empty string,
         * which the picker then exposes as compressPath.
         */
        private fun compressImages(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            // Files smaller than 100 KB are left uncompressed (Luban's ignoreBy is in KB). The
            // filter compresses a path when it is a non-http image or when it is not a GIF.
            Luban
                .with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener { filePath ->
                    val indexOf = filePath.indexOf(".")
                    // The suffix is taken from the first "." in the path onward, with ".jpg" when
                    // there is none. For example, "/x/photo.png" yields a CMP_-prefixed generated
                    // name ending in ".png".
                    val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .filter { path ->
                    return@filter (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
                            || !PictureMimeType.isUrlHasGif(path)
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {

                    }

                    override fun onError(
                        source: String?,
                        e: Throwable?
                    ) {
                        // An error reports an empty result, which makes openImagePicker fall back
                        // to uploading realPath.
                        call.onCallback(source, "")
                    }

                    override fun onSuccess(
                        source: String?,
                        compressFile: File?
                    ) {
                        var result = ""
                        // A null or missing compressed file also reports an empty string, leading
                        // to the same realPath fallback.
                        if (compressFile != null && compressFile.exists()) {
                            result = compressFile.absolutePath
                        }
                        call.onCallback(source, result)
                    }
                }).launch()
        }
    }
}

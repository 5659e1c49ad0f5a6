/*
 * Collects a safety observation and submits it. The screen loads question configurations into a
 * list, and the user picks an observation date and an observed person, who comes back from a
 * search screen. The user also answers every question through an option dialog, writes a note and
 * attaches one photo, which is compressed and then uploaded. View-model results arrive through
 * three flows collected in initData while the screen is started: the upload result sets imageUrl,
 * and the person-search result sets userInfo. Submission reads both and stops at the first missing
 * field. The click handlers live in the companion object and receive the activity as an argument,
 * which lets them reach its private state.
 */
package com.velviren.driving.sgc.activities.tools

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
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.QuestionOptions
import com.gyf.cactus.core.bean.SafeQuestionConfig
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.dto.SafetyObservation
import com.gyf.cactus.core.bean.dto.SafetyObservationDTO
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
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.CommonOptionDialog
import com.velviren.driving.comm.dialog.DateSheetDialog
import com.velviren.driving.databinding.ActivityBbsBinding
import com.velviren.driving.sgc.activities.SearchAprActivity
import com.velviren.driving.sgc.adapter.BBAAdapter
import com.velviren.driving.sgc.viewmodel.BBSViewModel
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import app.device.JsonUtils
import app.listener.DecisionListener
import kotlinx.coroutines.launch
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import top.zibin.luban.Luban

/**
 * 安全观察
 */
class BBSActivity : BaseActivity<ActivityBbsBinding>(ActivityBbsBinding::inflate) {
    /**
     * The companion's handlers are plain functions that take the activity explicitly; because the
     * companion sits inside the class, they can read and write the activity's private members such
     * as mAdapter, imageUrl and userInfo.
     */
    companion object {
        const val TYPE_OTHER = 1
        /**
         * Handles a tap on a child view inside a question row. It parses that row's JSON option
         * list, shows the option texts in a dialog, and stores the option whose text matches the
         * chosen label as the row's answer.
         */
        private fun onOptionChildClick(
            activity: BBSActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The cast assumes every item in the question adapter is a SafeQuestionConfig; any
            // other item type would throw here.
            val safeQuestionConfig = adapter.data[position] as SafeQuestionConfig
            when (view.id) {
                R.id.btn_option -> {
                    // A null option string is replaced by an empty string before parsing; the
                    // parsed list is nullable, so the safe calls below carry a null list through
                    // to the dialog.
                    val optionDatas =
                        JsonUtils.fromJsonList(safeQuestionConfig.questionOptions ?: "",QuestionOptions::class.java)
                    CommonOptionDialog.newInstance(
                        "",
                        optionDatas?.mapTo(ArrayList(optionDatas.size)) { it.text ?: "" }
                    ) { selected, _ ->
                        safeQuestionConfig.currentOption = optionDatas?.firstOrNull { it.text == selected }
                        // Only this row is rebound so that it shows the new answer; change
                        // animations are not turned off on this list.
                        adapter.notifyItemChanged(position)
                    }.showSafely(activity.supportFragmentManager, "CommonOptionDialog")
                }
            }
        }


        /**
         * Shows a date sheet; the chosen date text goes into the date field, and onSubmitClick
         * reads it back and reformats it before sending.
         */
        private fun onObserveDateClick(activity: BBSActivity, v: Any) {
            val dialog = DateSheetDialog.newInstance (
                "选择观察日期"
            ) { alDate ->
                activity.viewBinding.viewBbsDate.setContent(alDate)
            }
            dialog.showSafely(activity.supportFragmentManager, "DateSheetDialog")
        }
        private fun onObserverClick(activity: BBSActivity, v: Any) {

            // The person is chosen on a separate search screen and comes back in onActivityResult
            // as a JSON string extra under the key "userInfo".
            val intent = Intent(activity, SearchAprActivity::class.java)
            intent.putExtra("title", "选择被观察人")
            activity.startActivityForResult(intent, 200)

        }
        /**
         * Checks the fields in a fixed order (date, observed person, department, every question
         * answered, note, uploaded photo) and shows a toast and returns at the first one that
         * fails; only when all pass is the request sent.
         */
        private fun onSubmitClick(activity: BBSActivity, v: Any) {
            val binding = activity.viewBinding
            val observeDate = binding.viewBbsDate.getContent()
            if (TextUtils.isEmpty(observeDate)) {
                ToastUtils.showToast(activity, "请选择观察日期")
                return
            }
            val observerName = binding.viewObserver.getContent()
            if (TextUtils.isEmpty(observerName)) {
                ToastUtils.showToast(activity, "请选择被观察人")
                return
            }
            val observerDept = binding.viewObserverDept.getContent()
            if (TextUtils.isEmpty(observerDept)) {
                ToastUtils.showToast(activity, "被观察人部门不可用")
                return
            }
            // Every question row needs a chosen option. For example, if three rows are shown and
            // only the second has no currentOption, the toast names the second row's question
            // content and nothing is submitted.
            val unSelectedConfig = activity.mAdapter.data.filter {
                it.currentOption == null
            }
            if (unSelectedConfig.isNotEmpty()) {
                ToastUtils.showToast(
                    activity,
                    "请完成${unSelectedConfig.first().questionContent}选项"
                )
                return
            }
            // The note is trimmed, so a note made only of spaces counts as empty.
            val description = binding.etContent.text.toString().trim()
            if (TextUtils.isEmpty(description)) {
                ToastUtils.showToast(activity, "请输入备注信息")
                return
            }
            // imageUrl is set only after the upload result arrives and is cleared when the photo
            // is removed, so a photo that is still uploading counts as missing.
            if (TextUtils.isEmpty(activity.imageUrl)) {
                ToastUtils.showToast(activity, "请上传图片")
                return
            }
            // The progress dialog stays up until answerChannel emits; initData's collector
            // dismisses it.
            activity.showPD()
            // 构建提交参数
            val questionOptions = activity.mAdapter.data
            activity.bbsViewModel.safetyObservationAnswer(
                safetyObservationDTO = SafetyObservationDTO().apply {
                    // The raw date text from the sheet is reformatted by DateUtils2 before it goes
                    // into the request.
                    this.observationDate = DateUtils2.convertPatternNoSeconds(observeDate)
                    this.observedPerson = observerName
                    // Department, department id and user id all come from the person returned by
                    // the search screen; if that JSON did not parse, these stay null.
                    this.department = activity.userInfo?.departmentName
                    this.deptId = activity.userInfo?.departmentId
                    this.userId = activity.userInfo?.id
                    this.description = description
                    this.imgUrl = activity.imageUrl
                    // Builds one answer per question row in adapter order, pairing each question's
                    // id with the code of its chosen option.
                    this.answers = questionOptions.map {
                        SafetyObservation().apply {
                            this.questionId = it.id
                            this.selectedOption = it.currentOption?.code
                        }
                    }
                }
            )
        }
        /**
         * Compresses the picked images with Luban. Each result goes back to the picture selector
         * through the listener, keyed by the source path: the compressed file path on success, or
         * null on failure.
         */
        private fun compressImages(
            context: Context,
            result: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // ignoreBy(100) tells Luban to leave files under 100 KB uncompressed.
            Luban.with(context)
                .load(result)
                .ignoreBy(100)
                .setRenameListener { path ->
                    val indexOf = path.lastIndexOf(".")
                    // The output keeps the source's extension: "/x/a.png" gives ".png", while a
                    // path with no dot gets ".jpg". The name in front is a timestamp-based name
                    // with the "CMP_" prefix.
                    val postfix = if (indexOf != -1) {
                        path.substring(indexOf)
                    } else {
                        ".jpg"
                    }
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .filter { path ->
                    PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                            || !PictureMimeType.isUrlHasGif(path)
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }
                    // On success the listener gets the source path together with the absolute path
                    // of the compressed file.
                    override fun onSuccess(source: String, compressFile: File) {
                        listener?.onCallback(source, compressFile.absolutePath)
                    }
                    // Failures still call back, with a null path, so the selector receives a reply
                    // for each source path that Luban reports.
                    override fun onError(source: String, e: Throwable) {
                        listener?.onCallback(source, null)
                    }
                }).launch()
        }
    }
    /**
     * The question list's adapter; it is created on first access, which is in initView.
     */
    private val mAdapter by lazy { BBAAdapter() }
    private val userViewModel by viewModels<UserViewModel> ()
    private val mImageEngine by lazy {
        GlideImageEngine.getInstance()
    }
    private val bbsViewModel by viewModels<BBSViewModel>()
    /**
     * Built once in initPictureStyle and shared by both the gallery picker and the preview screen.
     */
    private var selectorStyle: PictureSelectorStyle? = null
    /**
     * Remote path returned by the upload; it is the only image reference sent on submit.
     */
    private var imageUrl: String? = null
    /**
     * The person chosen on the search screen; submission takes the department name, department id
     * and user id from it.
     */
    private var userInfo :UserInfoData? = null
    private var imageAdapter: GridImageAdapter? = null
    /**
     * The list handed to GridImageAdapter at construction.
     */
    private val selectedMedia = mutableListOf<LocalMedia>()

    /**
     * 初始化图片布局
     */
    private fun initImageRecycler() {
        viewBinding.rvSafe?.layoutManager = LinearLayoutManager(this)

        // Turning off change animations stops the cross-fade that RecyclerView otherwise plays
        // when an item is rebound.
        val itemAnimator = viewBinding.rvSafe.itemAnimator as SimpleItemAnimator?
        itemAnimator?.supportsChangeAnimations = false
        imageAdapter = GridImageAdapter(this, selectedMedia).apply {
            // The grid is limited to a single photo.
            maxCount  = 1
        }
        viewBinding.rvSafe?.adapter = imageAdapter
    }
    /**
     * 打开图库选择器
     * @param imageEngine 图片加载引擎
     * @param selectLimit 最大可选择图片数量
     */
    private fun openGalleryPicker(imageEngine: GlideImageEngine, maxCount: Int, selectLimit: Int) {
        // Opens an image-only gallery with preview and the shared style, compresses each pick
        // through compressImages and loads thumbnails with Glide; picks are handled in the inner
        // onResult.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setSelectorUIStyle(selectorStyle)
            .setMaxSelectNum(selectLimit)
            .setCompressEngine(CompressFileEngine { context, result, listener ->
                compressImages(context, result, listener)
            })
            .setImageEngine(imageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Clears the grid's current rows, appends the picked items, and then starts
                // uploading the first picked item.
                private fun onResult(result: ArrayList<LocalMedia>?, activity: BBSActivity) {
                    result?.let {
                        // surplusSize is true when the number picked equals the grid limit. For
                        // example, with an empty grid, a limit of 1 and one pick, it is true, so
                        // targetSize is 0 + 1 = 1.
                        val surplusSize =
                            activity.imageAdapter?.maxCount == result.size
                        val targetSize = (activity.imageAdapter?.data
                            ?.size ?: 0) + if (surplusSize) 1 else 0
                        activity.imageAdapter?.notifyItemRangeRemoved(0, targetSize)
                        activity.imageAdapter?.data?.addAll(it)
                        activity.imageAdapter?.notifyItemRangeInserted(0,
                            it.size
                        )
                        if (result.isNotEmpty()) {
                            // Uses the compressed path when there is one and falls back to
                            // realPath when compression produced none.
                            val mainMediaKey =
                                result.firstOrNull()?.compressPath.orEmpty().ifEmpty {
                                    result.firstOrNull()?.realPath.orEmpty()
                                }
                            val file = File(mainMediaKey)
                            // The upload name is a generated id in a fixed folder, always ending
                            // in ".jpg" whatever the source extension.
                            val fileName = MainManager.idGenerator.next()
                            activity.showPD()
                            // The result comes back through uploadFileModel; initData's collector
                            // then dismisses the progress dialog and stores the URL in imageUrl.
                            activity.userViewModel.uploadFile("android/car/bbs/$fileName.jpg", file)
                        }
                    }
                }
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // The grid's data and notifications are changed on the main thread whatever
                    // thread the selector calls back on.
                    runOnUiThread {
                        onResult(result, this@BBSActivity)
                    }
                }
                override fun onCancel() {

                }
            })
    }
    /**
     * 请求权限
     */
    private fun showPermissionDialog(maxCount: Int, maxSelectNum: Int) {
        // Explains why access is needed, then requests image-read and camera access together; the
        // picker opens only if both are granted.
        CommonMessageDialog.newInstance(
            "温馨提示",
            resources.getString(R.string.app_name) + "需要您的相机和存储权限，用于图片的上传，是否同意?",
            object : DecisionListener {
                override fun onConfirm() {
                    XXPermissions.with(this@BBSActivity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .permission(Manifest.permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                // never means the user denied the request permanently, so the
                                // system prompt cannot be shown again; XXPermissions opens the
                                // permission settings page instead.
                                if (never) {
                                    XXPermissions.startPermissionActivity(this@BBSActivity, permissions)
                                } else {
                                    ToastUtils.showToast(this@BBSActivity, "获取权限失败")
                                }
                            }

                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // all is false when only some of the requested permissions were
                                // granted; in that case only a toast is shown and the picker stays
                                // closed.
                                if (all) {
                                    openGalleryPicker(mImageEngine, maxCount, maxSelectNum)
                                } else {
                                    ToastUtils.showToast(this@BBSActivity, "获取部分权限成功，但部分权限未正常授予")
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
     * 初始化选择器样式
     */
    private fun initPictureStyle() {
        // Must run before any picker or preview opens, because both read selectorStyle; initView
        // calls it at setup.
        selectorStyle = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle().apply {
            isSelectNumberStyle                      = true
            isPreviewSelectNumberStyle               = false
            isPreviewDisplaySelectGallery            = true
            selectBackground                         = R.drawable.ps_default_num_selector
            previewSelectBackground                  = R.drawable.ps_preview_checkbox_selector
            selectNormalBackgroundResources          = R.drawable.ps_select_complete_normal_bg
            selectNormalTextColor                    = ContextCompat.getColor(this@BBSActivity, R.color.ps_color_53575e)
            selectNormalText                         = getString(R.string.ps_send)
            setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg)
            // Sizes given in dp are converted to pixels for the current screen density.
            adapterPreviewGalleryItemSize            = DensityUtil.dip2px(this@BBSActivity, 52f)
            previewSelectText                        = getString(R.string.ps_select)
            previewSelectTextSize                    = 14
            previewSelectTextColor                   = ContextCompat.getColor(this@BBSActivity, R.color.ps_color_white)
            previewSelectMarginRight                 = DensityUtil.dip2px(this@BBSActivity, 6f)
            selectBackgroundResources                = R.drawable.ps_select_complete_bg
            selectText                               = getString(R.string.ps_send_num)
            selectTextColor                          = ContextCompat.getColor(this@BBSActivity, R.color.ps_color_white)
            mainListBackgroundColor                  = ContextCompat.getColor(this@BBSActivity, R.color.ps_color_black)
            isCompleteSelectRelativeTop              = true
            isPreviewSelectRelativeBottom            = true
            isAdapterItemIncludeEdge                 = false
        }
        val titleBarStyle = TitleBarStyle().apply {
            isHideCancelButton                       = true
            isAlbumTitleRelativeLeft                 = true
            titleAlbumBackgroundResource             = R.drawable.ps_album_bg
            titleDrawableRightResource               = R.drawable.ps_ic_grey_arrow
            previewTitleLeftBackResource             = R.drawable.ps_ic_normal_back
        }
        val bottomNavBarStyle = BottomNavBarStyle().apply {
            bottomPreviewNarBarBackgroundColor       = ContextCompat.getColor(this@BBSActivity, R.color.ps_color_half_grey)
            bottomPreviewNormalText                  = getString(R.string.ps_preview)
            bottomPreviewNormalTextColor             = ContextCompat.getColor(this@BBSActivity,R.color.ps_color_9b)
            bottomPreviewNormalTextSize              = 16
            isCompleteCountTips                      = false
            bottomPreviewSelectText                  = getString(R.string.ps_preview_num)
            bottomPreviewSelectTextColor             = ContextCompat.getColor(this@BBSActivity, R.color.ps_color_white)
        }
        selectorStyle?.apply {
            this.titleBarStyle                       = titleBarStyle
            this.bottomBarStyle                      = bottomNavBarStyle
            this.selectMainStyle                     = selectMainStyle
        }
    }
    /**
     * Shows progress and asks for the question configuration. Each of the three collectors
     * restarts whenever the screen reaches STARTED and is cancelled when it stops.
     */
    override fun initData() {
        this.showPD()
        bbsViewModel.requestBBSConfig()
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bbsViewModel.configChannel
                    .asFlow()
                    .collect {
                        dismissPD()
                        // Each emission replaces the whole question list, which also drops any
                        // answers already chosen in the old rows.
                        mAdapter.setNewData(it)
                    }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.uploadFileModel.asFlow().collect { it ->
                    dismissPD()
                    // Each upload result overwrites imageUrl, so the latest upload is the one that
                    // gets submitted.
                    imageUrl = it
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bbsViewModel.answerChannel
                    .asFlow()
                    .collect { success ->
                        dismissPD()
                        // Only an explicit true shows success and closes the screen; false or null
                        // leaves the form open with progress dismissed, so the user can submit
                        // again.
                        if (success == true) {
                            ToastUtils.showToast(this@BBSActivity, "提交成功")
                            finish()
                        }
                    }
            }
        }
    }

    /**
     * CheckResult is suppressed because the Disposables returned by the click subscriptions are
     * not kept.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Depends on initImageRecycler having already created imageAdapter; if it is still null,
        // the safe call attaches no listener.
        imageAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                // Both permissions must already be granted to skip the explanation dialog and go
                // straight to the picker.
                if (XXPermissions.isGranted(this@BBSActivity, Manifest.permission.READ_MEDIA_IMAGES) &&
                    XXPermissions.isGranted(this@BBSActivity, Manifest.permission.CAMERA)
                ) {
                    openGalleryPicker(mImageEngine, 1, 1)
                } else {
                    showPermissionDialog(1, 1)
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                PictureSelector.create(this@BBSActivity)
                    .openPreview()
                    .isHidePreviewDownload(false)
                    .setImageEngine(mImageEngine)
                    .setSelectorUIStyle(selectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, imageAdapter?.data)
            }

            override fun onMediaRemoved(position: Int, removed: ArrayList<LocalMedia>?, remaining: Int) {
                // Removing the photo clears the uploaded URL, so submission requires a new upload.
                imageUrl = null
            }

        })
        // The handlers in the companion receive this reference in place of an implicit receiver.
        val activity: BBSActivity = this@BBSActivity
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onOptionChildClick(
                activity,
                adapter,
                view,
                position
            )
        }
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens one dialog or sends one submission.
        viewBinding.viewBbsDate.clicks()
            .throttleFirst(1, TimeUnit.SECONDS
            ).subscribe { onObserveDateClick(
                activity,
                it
            ) }
        viewBinding.viewObserver.clicks()
            .throttleFirst(1, TimeUnit.SECONDS
            ).subscribe { onObserverClick(
                activity,
                it
            ) }

        viewBinding.btnGo.clicks()
            .throttleFirst(1, TimeUnit.SECONDS
            ).subscribe { onSubmitClick(
                activity,
                it
            ) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With ADJUST_PAN the window pans to keep the focused note field visible when the keyboard
        // opens, instead of resizing the layout.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        viewBinding.rvOption.run {
            layoutManager = LinearLayoutManager(this@BBSActivity)
            adapter = mAdapter
        }
        // The image grid is built here, and initListeners reads imageAdapter from it.
        this.initImageRecycler()
        initPictureStyle()
    }

    /**
     * Title text shown for this screen.
     */
    override fun getTitleTitle(): String {
        return "安全观察"
    }

    /**
     * On a result code of 200, parses the returned person JSON, fills in the person's name and
     * department, and shows the department field; a missing extra is parsed as an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == 200 && resultCode == 200) {
            val userInfoJson = data?.getStringExtra("userInfo") ?: ""
            // A null parse result leaves userInfo null, so both fields are set to empty text and
            // the department check in onSubmitClick will then fail.
            userInfo = JsonUtils.fromJsonOrNull(userInfoJson, UserInfoData::class.java)
            viewBinding.viewObserver.setContent(userInfo?.nickName.orEmpty())
            viewBinding.viewObserverDept.setContent(userInfo?.departmentName.orEmpty())
            viewBinding.viewObserverDept.visible()
        }

    }
}

/*
 * Collects a contact string, a feedback text and up to three images, validates them, and passes
 * them to SuggestionViewModel for submission. initView builds the four-column image grid, restores
 * the earlier selection from saved state and creates the adapter and picker style. initListeners
 * attaches the adapter callbacks, the submit button and a collector of the view model's results,
 * so the adapter listener is attached only if initView has already created the adapter. Picking
 * images goes through a permission check, then the PictureSelector gallery with Luban compression,
 * and each result replaces the adapter's list. On submit, each image contributes its compressed
 * path if it has one, otherwise its real path.
 */
package com.velviren.driving.ui.activity.common

import analytics.TagLogger
import android.Manifest.permission
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.listener.DecisionListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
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
import com.velviren.driving.comm.dialog.CommonConfirmDialog
import com.velviren.driving.databinding.ActivitySuggestionBinding
import com.velviren.driving.mvvm.viewmodel.SuggestionViewModel
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.isPhoneNumber
import com.velviren.driving.utils.FullyGridLayoutManager
import com.velviren.driving.utils.GlideImageEngine
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.File

class SuggestionActivity : BaseActivity<ActivitySuggestionBinding>(ActivitySuggestionBinding::inflate) {
    private val viewModel: SuggestionViewModel by viewModels()
    /**
     * Backing list handed to GridImageAdapter; filled from the saved bundle under the key
     * "selectorList" before the adapter is built.
     */
    private val selectorList = ArrayList<LocalMedia>()
    private var imageAdapter: GridImageAdapter? = null
    /**
     * Null until initPictureStyle runs from initView; both the gallery and the preview use it.
     */
    private var pictureStyle: PictureSelectorStyle? = null
    /**
     * Created on first access; GalleryPermissionCallback reads it when permissions are granted.
     */
    private val imageEngine: GlideImageEngine by lazy {
        GlideImageEngine.getInstance()
    }
    /**
     * Cleared and rebuilt on every submit, so it holds only the images present at the last tap.
     */
    val selectedPaths = mutableListOf<String>() // 存储选中的文件路径

    override fun getTitleTitle(): String {
        return resources.getString(R.string.me_2)
    }

    override fun initData() {
    }

    override fun initListeners() {
        // 监听提交结果
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled on stop
            // and started again with a new collector on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every value the view model emits goes to SubmitResultCollector, which finishes
                // the screen only on true.
                viewModel.resultChannel.asFlow().collect(SubmitResultCollector(this@SuggestionActivity))
            }
        }
        viewBinding.btnSubmit?.setOnClickListener { submitFeedback() }
        // This local shadows the lazy imageEngine property inside the listener below.
        val imageEngine: GlideImageEngine = GlideImageEngine.getInstance()
        // Safe call: if imageAdapter is still null, no listener is attached and taps on the grid
        // do nothing here.
        imageAdapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                // Both image-read and camera permissions must already be held; if either is
                // missing, the explanation dialog is shown before any request.
                if (XXPermissions.isGranted(this@SuggestionActivity, permission.READ_MEDIA_IMAGES) && XXPermissions.isGranted(this@SuggestionActivity, permission.CAMERA)) {
                    openGallery(imageEngine)
                } else {
                    showPermissionDialog()
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                // Opens a full-screen preview of the adapter's current list, starting at the
                // tapped position.
                PictureSelector.create(this@SuggestionActivity)
                    .openPreview()
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(pictureStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, imageAdapter?.data)
            }

            override fun onMediaRemoved(position: Int, list: ArrayList<LocalMedia>, previousCount: Int) {

            }

        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty contact, empty content,
     * contact format, then content length. For example, contact "abc" with content "hi" gets the
     * format message, because format is checked before length.
     */
    private fun submitFeedback() {
        val contact = viewBinding.etContact?.text?.toString() ?: ""
        val content = viewBinding.etContent?.text?.toString() ?: ""
        var toastStr = ""
        if (TextUtils.isEmpty(contact)) {
            toastStr = "请输入正确手机号码或邮箱"
            showToast(toastStr)
            return
        } else {
            if (TextUtils.isEmpty(content)) {
                toastStr = "请输入您建议"
                showToast(toastStr)
                return
            }
            val phoneNumber = isPhoneNumber(contact)
            val email = isEmail(contact)
            if (!phoneNumber && !email) {
                toastStr = "输入正确手机号码或邮箱"
                showToast(toastStr)
                return
            } else {
                // Counts characters, so a four-character Chinese sentence is rejected and a
                // five-character one passes.
                if (content.length < 5) {
                    toastStr = "输入的建议与反馈不能少于5个字"
                    showToast(toastStr)
                    return
                }
            }
        }
        // Copies the adapter data, so the loop works on a snapshot even if the adapter list
        // changes later.
        val currentData = imageAdapter?.data?.toList() ?: emptyList()
        selectedPaths.clear()
        for (media in currentData) {
            val compressPath = media.compressPath
            // An image has no compressed path when the compression filter skipped it or
            // compression failed; its real path is sent instead.
            if (TextUtils.isEmpty(compressPath)) {
                val realPath = media.realPath
                selectedPaths.add(realPath)
            } else {
                selectedPaths.add(compressPath)
            }
        }

        // 埋点
        val map = mapOf(
            "contact" to contact,
            "content" to content,
            "files" to selectedPaths.toString()
        )
        // The contact, the content and the joined path list are all logged under one tag before
        // the request is sent.
        TagLogger.logTagMapError("反馈", map)

        // 提交数据
        viewModel.submitSuggestion(contact, content, selectedPaths)
    }

    /**
     * 提交结果处理收集器
     */
    private class SubmitResultCollector(
        private val activity: SuggestionActivity
    ) : FlowCollector<Boolean?> {

        /**
         * Null is treated like false; a failed submit shows nothing and leaves the screen open.
         */
        override suspend fun emit(value: Boolean?) {
            onSubmitResult(activity, value == true)
        }

        private fun onSubmitResult(activity: SuggestionActivity, success: Boolean) {
            if (success) {
                activity.showToast("我们会尽快处理您的反馈")
                // Closes the screen after the success toast.
                activity.finish()
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Four columns, vertical and not reversed.
        val gridLayoutManager = FullyGridLayoutManager(this@SuggestionActivity, 4, GridLayoutManager.VERTICAL, false)
        viewBinding.rvPhoto?.layoutManager = gridLayoutManager
        // Turns off change animations; the cast requires the grid's item animator to be a
        // SimpleItemAnimator.
        viewBinding.rvPhoto.itemAnimator?.let { (it as SimpleItemAnimator).supportsChangeAnimations = false }
        // Eight dp of spacing between the four columns; false leaves the outer edges without
        // spacing.
        viewBinding.rvPhoto?.addItemDecoration(GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8f), false))
        // The key matches the one written in onSaveInstanceState, so a recreated activity shows
        // the same images.
        if (savedInstanceState?.getParcelableArrayList<LocalMedia>("selectorList") != null) {
            selectorList.clear()
            savedInstanceState.getParcelableArrayList<LocalMedia>("selectorList")?.let { selectorList.addAll(it) }
        }
        // 设置最大图片数量
        imageAdapter = GridImageAdapter(this@SuggestionActivity, selectorList).also { it.maxCount = 3 }
        viewBinding.rvPhoto?.adapter = imageAdapter
        initPictureStyle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the adapter's list, or selectorList if no adapter exists yet, as a new ArrayList
        // under "selectorList".
        outState.putParcelableArrayList("selectorList", ArrayList(imageAdapter?.data ?: selectorList))
    }

    /**
     * Confirming requests both permissions at once; cancelling does nothing, so the picker stays
     * closed.
     */
    private fun showPermissionDialog() {
        val commonMessageDialog = CommonConfirmDialog.newInstance(
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_8),
            object : DecisionListener {
                override fun onConfirm() {
                    XXPermissions.with(this@SuggestionActivity)
                        .permission(permission.READ_MEDIA_IMAGES)
                        .permission(permission.CAMERA)
                        .request(GalleryPermissionCallback(this@SuggestionActivity))
                }

                override fun onCancel() {
                }
            })
        commonMessageDialog.show(supportFragmentManager, "CommonMessageDialog")
    }

    class GalleryPermissionCallback(
        private val activity: SuggestionActivity
    ) : OnPermissionCallback {
        override fun onDenied(deniedPermissions: List<String>, allPermanentlyDenied: Boolean) {
            // When every denied permission is permanently denied, the user is sent to the
            // permission settings screen instead of seeing a toast.
            if (allPermanentlyDenied) {
                XXPermissions.startPermissionActivity(activity, deniedPermissions)
            } else {
                activity.showToast("获取权限失败")
            }
        }

        override fun onGranted(grantedPermissions: List<String>, allGranted: Boolean) {
            // The gallery opens only when every requested permission was granted; a partial grant
            // shows a toast.
            if (allGranted) {
                activity.openGallery(activity.imageEngine)
            } else {
                activity.showToast("获取部分权限成功，但部分权限未正常授予")
            }
        }
    }


    /**
     * The maximum of three matches the adapter's maxCount, and setSelectedData preselects the
     * current images, so the result is the full new selection rather than an addition to it.
     */
    private fun openGallery(imageEngine: GlideImageEngine) {
        PictureSelector.create(this@SuggestionActivity) // 跳转到选择指定类型的资源面板
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true) // 是否可预览图片
            .setSelectorUIStyle(pictureStyle)
            .setMaxSelectNum(3)
            .setSelectedData(imageAdapter?.data)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(context, source, call)
            }) // 图片压缩
            .setImageEngine(imageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Adapter changes are posted to the UI thread before the list is touched.
                    runOnUiThread {
                        if (result != null) {
                            // When the result fills maxCount, one extra row is counted as removed.
                            // Example: the adapter holds 2 images and 3 are picked, so 3 rows are
                            // removed and 3 inserted; with 2 held and 2 picked, 2 are removed and
                            // 2 inserted.
                            val isMaxCount = imageAdapter != null && result.size == imageAdapter!!.maxCount
                            val dataSize = imageAdapter?.data?.size ?: 0
                            val originalSize = if (isMaxCount) dataSize + 1 else dataSize
                            imageAdapter?.notifyItemRangeRemoved(0, originalSize)
                            imageAdapter?.data?.clear()
                            imageAdapter?.data?.addAll(result)
                            imageAdapter?.notifyItemRangeInserted(0, result.size)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Builds the single style object shared by the gallery and the preview from three parts: the
     * main list, the title bar and the bottom bar.
     */
    private fun initPictureStyle() {
        pictureStyle = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
        selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
        selectMainStyle.selectNormalTextColor = ContextCompat.getColor(this, R.color.ps_color_53575e)
        selectMainStyle.selectNormalText = getString(R.string.ps_send)
        selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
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
        titleBarStyle.isHideCancelButton = true // 左侧取消的按钮隐藏起来
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg)
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_half_grey))
        bottomNavBarStyle.setBottomPreviewNormalText(getString(R.string.ps_preview))
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b))
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.setBottomPreviewSelectText(getString(R.string.ps_preview_num))
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_white))
        pictureStyle?.titleBarStyle = titleBarStyle
        pictureStyle?.bottomBarStyle = bottomNavBarStyle
        pictureStyle?.selectMainStyle = selectMainStyle
    }

    /**
     * Helpers used only by the compression engine that openGallery installs.
     */
    companion object {
        /**
         * create compress file name
         *
         * @param filePath 文件路径
         */
        private fun createCompressFileName(filePath: String): String {
            // This uses the first dot in the file name, so "a.tar.gz" yields ".tar.gz". A file name
            // with no dot gets ".jpg".
            val index = filePath.substringAfterLast("/").indexOf(".")
            // Only the last path segment is searched, so a dot in a directory name is ignored:
            // "/a.b/photo.jpg" gives segment "photo.jpg", index 5, suffix ".jpg".
            val realSuffix = if (index != -1) filePath.substringAfterLast("/").substring(index) else ".jpg"
            // The compressed file keeps the source suffix after a generated name with the "CMP_"
            // prefix.
            return DateUtils.getCreateFileName("CMP_") + realSuffix
        }

        /**
         * 是否需要压缩
         *
         * @param path 文件路径
         */
        private fun shouldCompress(path: String): Boolean {
            // && binds tighter than ||, so this is (image and not http) or (not gif). A local PNG
            // passes on the first part, an http PNG passes on the second, and an http GIF fails
            // both.
            return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(
                path
            )
        }


        /**
         * compress images
         *
         * @param source 需要压缩的图片数据源
         */
        private fun compressImages(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener?
        ) {
            // The results go back to the picker through call, keyed by source path: the compressed
            // file's absolute path on success, or null on error.
            Luban.with(context)
                .load(source)
                .ignoreBy(100) //忽略不压缩图片的大小
                .setRenameListener { source ->
                    createCompressFileName(source)
                }
                .filter {
                    // Paths for which shouldCompress returns false are skipped by Luban and get no
                    // compressed file from it.
                    shouldCompress(it)
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}

                    override fun onSuccess(source: String, compressFile: File) {
                        // The picker records this as the image's compressed path, which
                        // submitFeedback later prefers over the real path.
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        // A null result leaves the image without a compressed path, so its real
                        // path is submitted.
                        call?.onCallback(source, null)
                    }
                })
                .launch() //启动压缩
        }
    }

}

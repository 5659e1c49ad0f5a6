/*
 * Runs the feedback screen: a four-column grid of up to three attached pictures, a contact field
 * and a content field, submitted through SuggestionViewModel. Adding a picture first checks media
 * and camera permissions, asking through a dialog and PermissionResultHandler when either is
 * missing. It then opens the picture selector, which compresses chosen images through
 * compressImages and CompressCallback and replaces the grid contents with its result. On submit
 * the inputs are validated in a fixed order, and each picture contributes its compressed path or
 * else its real path. A true submit result closes the screen, and the selected list survives
 * recreation through saved state under the key selectorList.
 */
package com.velviren.driving.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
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
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.adapter.GridImageAdapter
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.databinding.ActivitySuggestionBinding
import com.velviren.driving.mvvm.SuggestionViewModel
import com.velviren.driving.utils.ContactValidator
import com.velviren.driving.utils.FullyGridLayoutManager
import com.velviren.driving.utils.ImageEngine
import compress.ImageCompressor
import dialog.DialogClickListener
import log.LogUtils
import permission.Permissions

/**
 * com.velviren.driving.activity
 * 建议与反馈
 */
class SuggestionActivity: BaseActivity<ActivitySuggestionBinding>() {

    /**
     * Rebuilt from scratch on every submit tap, holding one upload path per attached picture.
     */
    private var selectedFilePaths: MutableList<String> = mutableListOf()
    /**
     * Built once by initPictureStyle and shared by the gallery and preview screens; stays null
     * until initRecyclerView has run.
     */
    private var selectorStyle: PictureSelectorStyle? = null
    /**
     * Backing list handed to GridImageAdapter; it is refilled from saved state before the adapter
     * is created.
     */
    @JvmField
    val selectedMedia: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
    /**
     * Created on first access. PermissionResultHandler uses this engine when it opens the gallery
     * after a grant, while the click listeners use their own instance.
     */
    val mImageEngine by lazy { ImageEngine.create() }

    /**
     * Null until initRecyclerView runs; every use goes through safe calls, so anything attempted
     * before that is silently skipped.
     */
    private var adapter: GridImageAdapter? = null

    /**
     * Scoped to this activity by viewModels, so it and its submitResult outlive configuration
     * changes.
     */
    val viewModel: SuggestionViewModel by viewModels()

    override fun getTitleTitle(): String {
        return "建议与反馈"
    }

    /**
     * initRecyclerView must come first, because initListeners attaches the picture click handler
     * through adapter?., which would do nothing while the adapter is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView(savedInstanceState)
        initListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a copy of the adapter's items, or of selectedMedia when there is no adapter, under
        // the same selectorList key that initRecyclerView reads back.
        outState.putParcelableArrayList("selectorList", ArrayList<LocalMedia>(adapter?.data ?: selectedMedia))
    }

    private fun initRecyclerView(savedInstanceState: Bundle?) {
        // 3. 配置布局管理器（4列宽度）
        val layoutManager = FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        getBinding().rvPhoto?.layoutManager = layoutManager

        // 4. 解决RecyclerView刷新闪烁
        val itemAnimator = getBinding().rvPhoto.itemAnimator
        // Change animations are turned off so refreshed items swap in place instead of
        // cross-fading; the animator is treated as a SimpleItemAnimator.
        if (itemAnimator != null) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // 5. 添加间距装饰
        getBinding().rvPhoto?.addItemDecoration(
            GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8f), false)
        )

        // Restoring happens before the adapter is built because the adapter is constructed with
        // selectedMedia; a bundle without the key leaves the list untouched.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList<LocalMedia>("selectorList") != null) {
            selectedMedia.clear()
            savedInstanceState.getParcelableArrayList<LocalMedia>("selectorList")?.let {
                selectedMedia.addAll(it)
            }
        }
        // 7. 初始化并配置适配器
        adapter = GridImageAdapter(this, selectedMedia).apply {
            // 设置最大选择数量（3张）
            setSelectMax(3)
        }
        getBinding().rvPhoto?.adapter = adapter

        // The styles are prepared here, so selectorStyle is set before any click can open the
        // gallery or preview.
        initPictureStyle()
    }

    private fun initPictureStyle() {
        //------------------PictureSelectStyle------------------
        selectorStyle = PictureSelectorStyle()
        // The three style objects are filled independently and only attached to selectorStyle at
        // the end.
        val selectMainStyle = SelectMainStyle()
        //  // 是否显示数字编号
        selectMainStyle.isSelectNumberStyle = true
        //  // 预览界面是否显示数字编号
        selectMainStyle.isPreviewSelectNumberStyle = false
        // 预览界面底部列表是否显示已选列表
        selectMainStyle.isPreviewDisplaySelectGallery = true
        //  // 选择框背景资源
        selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
        // 预览界面选择框选中后背景资源
        selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        //  // 完成按钮未选中时背景资源
        selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        //  // 完成按钮未选中时文字色值
        selectMainStyle.selectNormalTextColor =
            ContextCompat.getColor(this, R.color.ps_color_53575e)
        //  // 完成文字内容
        selectMainStyle.selectNormalText = getString(R.string.ps_send)
        // 预览界面底部列表背景
        selectMainStyle.adapterPreviewGalleryBackgroundResource =
            R.drawable.ps_preview_gallery_bg
        //   // 预览界面底部列表item大小
        selectMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(this, 52f)
        //  // 预览界面已选文字内容
        selectMainStyle.previewSelectText = getString(R.string.ps_select)
        //  // 预览界面已选文字大小
        selectMainStyle.previewSelectTextSize = 14
        //  // 预览界面已选文字色值
        selectMainStyle.previewSelectTextColor =
            ContextCompat.getColor(this, R.color.ps_color_white)
        // 预览界面已选文字右边距
        selectMainStyle.previewSelectMarginRight = DensityUtil.dip2px(this, 6f)
        //  // 完成选中泡泡背景
        selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        //  // 完成泡泡文字内容
        selectMainStyle.selectText = getString(R.string.ps_send_num)
        //  // 完成泡泡文字色值
        selectMainStyle.selectTextColor = ContextCompat.getColor(this, R.color.ps_color_white)
        //  // 图片列表背景色
        selectMainStyle.mainListBackgroundColor =
            ContextCompat.getColor(this, R.color.ps_color_black)
        //  // 完成按钮是否置于标题栏
        selectMainStyle.isCompleteSelectRelativeTop = true
        //  // 预览界面选择按钮是否置于底部
        selectMainStyle.isPreviewSelectRelativeBottom = true
        //  // 列表item间距是否包含边缘
        selectMainStyle.isAdapterItemIncludeEdge = false
        val titleBarStyle = TitleBarStyle()
        //  // 隐藏取消按钮
        titleBarStyle.isHideCancelButton = true
        //  // 相册标题居左
        titleBarStyle.isAlbumTitleRelativeLeft = true
        //   // 相册标题背景
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        //  // 设置右侧箭头
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        //  // 预览界面返回图标
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

        //------------------底部导航栏------------------
        val bottomBarStyle = BottomNavBarStyle()
        //   // 底部导航栏背景色
        bottomBarStyle.bottomPreviewNarBarBackgroundColor =
            ContextCompat.getColor(this, R.color.ps_color_half_grey)
        //   // 预览按钮文字内容
        bottomBarStyle.bottomPreviewNormalText = getString(R.string.ps_preview)
        //  // 预览按钮文字色值
        bottomBarStyle.bottomPreviewNormalTextColor =
            ContextCompat.getColor(this, R.color.ps_color_9b)
        //  // 预览按钮文字大小
        bottomBarStyle.bottomPreviewNormalTextSize = 16
        // 不显示已选数量提示
        bottomBarStyle.isCompleteCountTips = false
        //   // 已选预览按钮文字内容
        bottomBarStyle.bottomPreviewSelectText = getString(R.string.ps_preview_num)
        // 已选预览按钮文字色值
        bottomBarStyle.bottomPreviewSelectTextColor =
            ContextCompat.getColor(this, R.color.ps_color_white)

        // selectorStyle was assigned at the top of this method, so these safe calls always apply.
        selectorStyle?.titleBarStyle = titleBarStyle
        selectorStyle?.bottomBarStyle = bottomBarStyle
        selectorStyle?.selectMainStyle = selectMainStyle
    }

    private fun initListeners() {
        // 监听提交结果
        viewModel.submitResult.observe(this) { success ->
            if (success) {
                // A false value is ignored by this observer, so a failed submit keeps the screen
                // open with its inputs intact.
                ToastUtils.show(this, "我们会尽快处理您的反馈")
                finish()
            }
        }

        // The checks run in order and stop at the first failure: empty contact, empty content, a
        // contact that is neither a phone number nor an email, then content under five characters.
        getBinding().btnSubmit?.setOnClickListener {
            val contact = getBinding().etContact?.text?.toString()
            val content = getBinding().etContent?.text?.toString()

            // 输入验证
            if (TextUtils.isEmpty(contact)) {
                ToastUtils.show(this, "请输入正确手机号码或邮箱")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(this, "请输入您建议")
                return@setOnClickListener
            }

            if (!ContactValidator.isPhoneNumber(contact) && !ContactValidator.isEmail(contact)) {
                ToastUtils.show(this, "输入正确手机号码或邮箱")
                return@setOnClickListener
            }
            // Length counts characters, so content "abcd" (4) is rejected and "abcde" (5) passes;
            // null would count as 0 but was already stopped by the empty check.
            if ((content?.length ?: 0) < 5) {
                ToastUtils.show(this, "输入的建议与反馈不能少于5个字")
                return@setOnClickListener
            }

            // 准备文件路径
            val selectorMedia = adapter?.data?.toList() ?: emptyList()
            // Cleared so that repeated taps, for example after a failed submit, don't append the
            // same paths again; the adapter data was copied with toList just before.
            selectedFilePaths.clear()

            for (localMedia in selectorMedia) {
                // 打印所有图片信息用于调试
                LogUtils.e("反馈", mapOf(
                    "filepath" to localMedia.availablePath,
                    "realPath" to localMedia.realPath,
                    "compressPath" to localMedia.compressPath
                ))
                // The compressed copy wins when present; an empty or null compressPath falls back
                // to realPath.
                val compressPath = localMedia.compressPath
                if (TextUtils.isEmpty(compressPath)) {
                    selectedFilePaths.add(localMedia.realPath)
                } else {
                    selectedFilePaths.add(compressPath)
                }
            }
            LogUtils.e("反馈", mapOf(
                "contact" to (contact ?: ""),
                "content" to (content ?: ""),
                "files" to selectedFilePaths.toString()
            ))
            // 调用ViewModel提交
            viewModel.submitSuggestion(
                contact = contact,
                content = content,
                filePaths = selectedFilePaths
            )
        }

        // A separate engine instance from mImageEngine, shared by the add and preview handlers
        // below.
        val imageEngine = ImageEngine.create()
        // 2. 设置图片选择事件处理器
        adapter?.setOnItemClickListener(object : GridImageAdapter.ImageAdapterListener {
            override fun onAddPicClick() {
                // Both media-image and camera permissions must already be granted to go straight
                // to the gallery. If either is missing, the explanatory dialog is shown first, and
                // the system request only follows its confirm button.
                if (Permissions.isGranted(this@SuggestionActivity, "android.permission.READ_MEDIA_IMAGES") && Permissions.isGranted(
                        this@SuggestionActivity,
                        "android.permission.CAMERA",
                    )
                ) {
                    openGallery3(imageEngine)
                } else {
                    showPermissionDialog()
                }
            }

            // Left empty, so this event has no effect on this screen.
            override fun onPreviewList(position: Int, data: ArrayList<LocalMedia>) {
            }

            // Previews from the tapped position over the adapter's current items, in full-screen
            // mode with the shared selector style.
            override fun onItemClick(v: View?, position: Int) {
                // 打开预览界面
                PictureSelector.create(this@SuggestionActivity)
                    .openPreview()
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(selectorStyle)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, adapter?.data)
            }
        })
    }

    /**
     * Shows the rationale before the system prompt; cancelling does nothing, so the permissions
     * can be requested again on the next add tap.
     */
    private fun showPermissionDialog() {
        CommonMessageDialog.newInstance("温馨提示", "${resources.getString(R.string.app_name)}需要您的相机和存储权限，用于图片的上传，是否同意?",
            object : DialogClickListener {
                override fun onConfirm() {
                    // The result is routed to PermissionResultHandler, which reopens the gallery
                    // on a full grant.
                    Permissions.with(this@SuggestionActivity)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .permission("android.permission.CAMERA")
                        .request(PermissionResultHandler(this@SuggestionActivity))
                }

                override fun onCancel() {}
            }).show(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * Public because PermissionResultHandler calls it after a grant. The picker starts with the
     * adapter's items preselected and caps the total at 3, matching setSelectMax(3), so its result
     * is the complete new list rather than additions.
     */
    fun openGallery3(imageEngine: ImageEngine) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setSelectorUIStyle(selectorStyle)
            // 最大选择数量
            .setMaxSelectNum(3)
            .setSelectedData(adapter?.data)
            // 图片压缩
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(context, source, call)
            })
            // 图片加载引擎
            .setImageEngine(imageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null result is ignored; otherwise the grid update is posted to the main
                // thread, since RecyclerView adapter notifications must run there.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // 处理结果
                    if (result != null) {
                        runOnUiThread {
                            refreshMedia(result, this@SuggestionActivity)
                        }
                    }
                }

                // Removes every old position, then inserts the new items. When the result fills
                // the limit, one position beyond the data size is also removed. With 2 items shown
                // and 3 returned, getSelectMax() is 3, so count is 2 + 1 = 3. With 1 item shown
                // and 2 returned, count is 1.
                private fun refreshMedia(result: ArrayList<LocalMedia>, host: SuggestionActivity) {
                    val totalNotify = adapter?.let {
                        result.size == it.getSelectMax()
                    } ?: false

                    // 根据条件计算刷新范围
                    val count = if (totalNotify)
                        (host.adapter?.data?.size ?: 0) + 1
                    else
                        host.adapter?.data?.size ?: 0

                    host.adapter?.notifyItemRangeRemoved(0, count)

                    // 更新数据集
                    host.adapter?.data?.clear()
                    // clear and addAll change the adapter's existing data list in place before the
                    // insert notification.
                    host.adapter?.data?.addAll(result)

                    // 触发界面刷新
                    host.adapter?.notifyItemRangeInserted(0, result.size)
                }

                // Cancelling the picker leaves the grid as it was.
                override fun onCancel() {
                }
            })
    }

    companion object {
        /**
         * Called by the picker's compress engine with the chosen image URIs; every result, success
         * or failure, reaches the picker through CompressCallback keyed by its source.
         */
        private fun compressImages(
            context: Context,
            list: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener
        ) {
            // Images below the ignoreBelow threshold of 100, and paths rejected by
            // isPreviewableImage, are passed over; compressed files are named by
            // buildCompressedName.
            ImageCompressor.with(context)
                .load(list)
                .ignoreBelow(100)
                .setRenameListener { filePath ->
                    // 压缩后的文件名
                    buildCompressedName(filePath)
                }
                .filter { isPreviewableImage(it) }
                .setCompressListener(CompressCallback(listener))
                .launch()
        }

        /**
         * Evaluates as (image and not http) or not GIF, because && binds tighter than ||. So any
         * path not seen as a GIF passes, and a GIF passes only when it is also seen as an image
         * and is not an http URL.
         */
        private fun isPreviewableImage(path: String): Boolean {
            // 需要压缩的条件：
            // 1. 本地图片
            // 2. 或不是GIF
            return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                    || !PictureMimeType.isUrlHasGif(path)
        }

        /**
         * Keeps the text from the last dot onward as the extension, or uses .jpg when the path has
         * no dot. For example, "/x/photo.png" becomes the CMP_-prefixed name from DateUtils plus
         * ".png", and "/x/photo" gets ".jpg".
         */
        private fun buildCompressedName(filePath: String): String {
            // 处理文件后缀
            val extension = filePath.lastIndexOf(".").takeIf { it != -1 }
                ?.let { filePath.substring(it) }
                ?: ".jpg"  // 默认fallback后缀

            // 生成文件名
            val timestamp = DateUtils.getCreateFileName("CMP_")

            // 组合最终文件名
            return "${timestamp}$extension"
        }
    }
}

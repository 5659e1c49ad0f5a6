/*
 * Manages photo attachments for one inspection item: a four-column grid of up to three images, a
 * permission check when the add tile is tapped, and an image-only picker whose chosen files are
 * compressed before they reach the grid. setupImageGrid must run first because it creates the
 * adapter, and bindAdapterCallbacks then attaches the click listener and builds the picker style.
 * A new pick replaces the grid's contents and is then passed to the InspectionEventListener with
 * the given group and child. The nested listener classes carry those same values through the
 * dialog and permission callbacks, so openGallery can still run after the user grants access.
 */
package com.velviren.driving.manager

import android.Manifest
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.utils.FullyGridLayoutManager
import com.velviren.driving.utils.GlideImageEngine
import app.listener.DecisionListener
import app.listener.InspectionEventListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

class PhotoPicker {

    /**
     * Null until setupImageGrid runs, and every later use goes through ?., so calls made before
     * setup silently do nothing.
     */
    private var adapter: GridImageAdapter? = null
    private var selectorStyle: PictureSelectorStyle? = null
    /**
     * Backing list used only when setupImageGrid receives a null mediaList.
     */
    private val selectedMedia: MutableList<LocalMedia> = ArrayList()

    /**
     * 配置图片网格
     */
    fun setupImageGrid(context: Context, recyclerView: RecyclerView?, mediaList: ArrayList<LocalMedia>?, fullScreen: Boolean = false) {
        val layoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        // Adds the spacing decoration only when none exists, so calling setup again on the same
        // RecyclerView does not stack the gaps.
        if (recyclerView != null && recyclerView.itemDecorationCount == 0) {
            val spacing = DensityUtil.dip2px(context, 8f)
            recyclerView.addItemDecoration(GridSpacingItemDecoration(4, spacing, false))
        }
        recyclerView?.layoutManager = layoutManager
        // The limit of 3 matches setMaxSelectNum(3) in openGallery, so change both together.
        adapter = GridImageAdapter(context, mediaList ?: selectedMedia, fullScreen).apply {
            setMaxCount(3)
        }
        recyclerView?.adapter = adapter
    }

    /**
     * 绑定适配器回调
     */
    fun bindAdapterCallbacks(activity: AppCompatActivity, listener: InspectionEventListener?, group: InspectionGroup?, child: InspectionChild?) {
        // Must run before the picker opens, because openGallery reads selectorStyle.
        initSelectorStyle(activity)
        val imageEngine = GlideImageEngine.getInstance()

        // Replaces any earlier listener, and does nothing if setupImageGrid has not yet created
        // the adapter.
        adapter?.setListener(object : GridImageAdapter.ImageActionListener {
            override fun onAddClick() {
                // The picker opens directly only when both permissions are already held; if either
                // is missing, the user sees the explanation dialog instead.
                if (XXPermissions.isGranted(activity, Manifest.permission.READ_MEDIA_IMAGES) &&
                    XXPermissions.isGranted(activity, Manifest.permission.CAMERA)
                ) {
                    openGallery(activity, imageEngine, listener, group, child)
                } else {
                    showPermissionDialog(activity, imageEngine, listener, group, child)
                }
            }

            override fun onItemClick(v: View?, position: Int) {
                val urls = ArrayList<String>()
                adapter?.data?.forEach { media ->
                    urls.add(media.compressPath)
                }
            }

            // Passes the adapter's remaining count and list unchanged, together with this item's
            // group and child.
            override fun onMediaRemoved(size: Int, list: ArrayList<LocalMedia>?, position: Int) {
                listener?.onPhotoResult(size, group, child, list)
            }
        })
    }

    /**
     * 启动图片选择器 (返回结果模式)
     */
    private fun openGallery(context: Context, engine: GlideImageEngine, listener: InspectionEventListener?, group: InspectionGroup?, child: InspectionChild?) {
        // Each pick shows only images, allows preview, and caps the choice at three; every
        // selected file goes through compressImages before onResult fires.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setSelectorUIStyle(selectorStyle)
            .setMaxSelectNum(3)
            .setCompressEngine(CompressFileEngine { ctx, list, callback ->
                compressImages(ctx, list, callback)
            })
            .setImageEngine(engine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        // 适配器添加图片
                        val hasExtra = adapter?.let { a -> it.size == a.maxCount } ?: false
                        val oldSize = adapter?.data?.size ?: 0
                        adapter?.notifyItemRangeRemoved(0, if (hasExtra) oldSize + 1 else oldSize)
                        // Clearing before addAll makes the new selection replace the old photos
                        // rather than add to them.
                        adapter?.data?.clear()
                        adapter?.data?.addAll(it)
                        adapter?.notifyItemRangeInserted(0, it.size)

                        // Called only after the adapter data has been swapped, so the listener and
                        // the grid hold the same selection.
                        listener?.onPhotosAdded(it, group, child)
                    }
                }

                // Cancelling leaves the grid and the listener untouched.
                override fun onCancel() {

                }
            })
    }

    /**
     * Confirming the dialog leads to ConfirmPermissionListener.onConfirm, which requests the
     * permissions.
     */
    private fun showPermissionDialog(activity: AppCompatActivity, engine: GlideImageEngine, listener: InspectionEventListener?, group: InspectionGroup?, child: InspectionChild?) {
        val dialog = CommonMessageDialog.newInstance(
            activity.resources.getString(R.string.dialog_1),
            activity.resources.getString(R.string.dialog_8),
            ConfirmPermissionListener(activity, this, engine, listener, group, child)
        )
        dialog.show(activity.supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * 初始化样式
     */
    private fun initSelectorStyle(context: Context) {
        // Builds a new style object on every call, replacing the earlier one.
        selectorStyle = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle().apply {
            isSelectNumberStyle = true
            isPreviewSelectNumberStyle = false
            isPreviewDisplaySelectGallery = true
            selectBackground = R.drawable.ps_default_num_selector
            previewSelectBackground = R.drawable.ps_preview_checkbox_selector
            selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
            selectNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_53575e)
            selectNormalText = context.getString(R.string.ps_send)
            adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 52f)
            previewSelectText = context.getString(R.string.ps_select)
            previewSelectTextSize = 14
            previewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
            previewSelectMarginRight = DensityUtil.dip2px(context, 6f)
            selectBackgroundResources = R.drawable.ps_select_complete_bg
            selectText = context.getString(R.string.ps_send_num)
            selectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
            mainListBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_black)
            isCompleteSelectRelativeTop = true
            isPreviewSelectRelativeBottom = true
            isAdapterItemIncludeEdge = false
        }

        val titleStyle = TitleBarStyle().apply {
            isHideCancelButton = true
            isAlbumTitleRelativeLeft = true
            titleAlbumBackgroundResource = R.drawable.ps_album_bg
            titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
            previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
        }

        val bottomBarStyle = BottomNavBarStyle().apply {
            bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_half_grey)
            bottomPreviewNormalText = context.getString(R.string.ps_preview)
            bottomPreviewNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_9b)
            bottomPreviewNormalTextSize = 16
            isCompleteCountTips = false
            bottomPreviewSelectText = context.getString(R.string.ps_preview_num)
            bottomPreviewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
        }

        // The three sub-styles are attached only after each is fully configured.
        selectorStyle?.setTitleBarStyle(titleStyle)
        selectorStyle?.setBottomBarStyle(bottomBarStyle)
        selectorStyle?.setSelectMainStyle(selectMainStyle)
    }

    /**
     * Holds everything openGallery needs, so the gallery can open once the dialog is confirmed and
     * the permission request finishes.
     */
    private class ConfirmPermissionListener(
        private val activity: AppCompatActivity,
        private val photoPicker: PhotoPicker,
        private val imageEngine: GlideImageEngine,
        private val listener: InspectionEventListener?,
        private val group: InspectionGroup?,
        private val child: InspectionChild?
    ) : DecisionListener {

        private class PermissionResultListener(
            private val photoPicker: PhotoPicker,
            private val activity: AppCompatActivity,
            private val imageEngine: GlideImageEngine,
            private val listener: InspectionEventListener?,
            private val group: InspectionGroup?,
            private val child: InspectionChild?
        ) : OnPermissionCallback {
            /**
             * With never true the system will not prompt again, so the settings page for the
             * denied permissions opens; otherwise only a toast is shown.
             */
            override fun onDenied(deniedList: List<String>, never: Boolean) {
                if (never) {
                    XXPermissions.startPermissionActivity(activity, deniedList)
                } else {
                    ToastUtils.show(activity, "获取权限失败")
                }
            }

            override fun onGranted(grantedList: List<String>, contain: Boolean) {
                // contain is true when every requested permission was granted, and only then does
                // the gallery open.
                if (contain) {
                    photoPicker.openGallery(activity, imageEngine, listener, group, child)
                } else {
                    ToastUtils.show(activity, "获取部分权限成功，但部分权限未正常授予")

                }
            }
        }

        override fun onConfirm() {
            val callback = PermissionResultListener(photoPicker, activity, imageEngine, listener, group, child)
            // Requests the same two permissions that onAddClick checks.
            XXPermissions.with(activity)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.CAMERA)
                .request(callback)
        }

        override fun onCancel() {
        }
    }

    /**
     * Turns Luban's per-file results into PictureSelector's key/value callback, keyed by the
     * source path.
     */
    private class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
        override fun onError(source: String, e: Throwable) {
            // A failed file still gets a callback, with a null path instead of a compressed one.
            listener?.onCallback(source, null)
        }

        override fun onSuccess(source: String, compressFile: File) {
            listener?.onCallback(source, compressFile.absolutePath)
        }

        override fun onStart() {}
    }

    companion object {
        // 辅助静态方法
        private fun compressImages(
            context: Context,
            list: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // Per Luban's ignoreBy, files under 100 KB are left uncompressed.
            Luban.with(context)
                .load(list)
                .ignoreBy(100)
                .setRenameListener { filePath ->
                    val indexOf = filePath.lastIndexOf(".")
                    // The original extension is kept, so a path ending in "photo.png" gives a
                    // "CMP_"-prefixed name ending in ".png"; a path with no dot gets ".jpg".
                    val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .filter { path -> shouldCompress(path) }
                .setCompressListener(CompressCallback(listener))
                .launch()
        }

        private fun shouldCompress(path: String): Boolean {
            // Luban compresses a path only when this returns true; the second clause lets any
            // non-GIF path through whatever the first clause gives.
            return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(path)
        }
    }
}

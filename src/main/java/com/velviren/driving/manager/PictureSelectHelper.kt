/*
 * Wires a four-column image grid to PictureSelector so the user can pick, preview and remove
 * images, and reports each committed selection to a MediaSelectListener. setupGrid must run first,
 * because it creates the adapter and engine that the later steps read. setResultCallback then
 * builds the picker style and attaches the listener; if it is called before setupGrid, the adapter
 * is null and no listener is attached. The add button opens the gallery with Luban compression,
 * and SelectResultCallback swaps the adapter's data for the new selection. The listener reads
 * style, engine and adapter from the helper at click time, so later reassignments take effect on
 * the next click.
 */
package com.velviren.driving.manager

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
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
import com.velviren.driving.R
import com.velviren.driving.ui.adapter.common.GridImageAdapter
import com.velviren.driving.utils.FullyGridLayoutManager
import com.velviren.driving.utils.GlideImageEngine
import app.listener.MediaSelectListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.ArrayList

class PictureSelectHelper {

    /**
     * Replaced on every setupGrid call and null before the first one, which turns listener
     * attachment and result handling into no-ops.
     */
    var adapter: GridImageAdapter? = null
        private set

    var engine: GlideImageEngine? = null
        private set

    /**
     * Built by applyStyle; until setResultCallback runs, null is what gets passed to
     * setSelectorUIStyle.
     */
    private var style: PictureSelectorStyle? = null
    /**
     * Fallback list given to the adapter when setupGrid receives no media list.
     */
    private val selectedMedia = ArrayList<LocalMedia>()

    // 1. 初始化 RecyclerView 和图片网格适配器（最大数量）
    fun setupGrid(
        context: Context,
        recyclerView: RecyclerView?,
        media: ArrayList<LocalMedia>?,
        maxSelectNum: Int,
        disabled: Boolean = false
    ) {

        // Four spans, matching the decoration's column count below; if the two differ, spacing is
        // computed for the wrong number of columns.
        val manager = FullyGridLayoutManager(context, 4, 1, false)
        // 添加网格间的间距装饰器，若 recyclerView 之前未加过则添加
        if (recyclerView != null && recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    4,  // 每行显示 4 列
                    DensityUtil.dip2px(context, 8f), // 间距 8dp
                    false  // 不包含边缘间距
                )
            )
        }
        // Stored so that onItemClick's preview uses this engine; the gallery instead gets the
        // instance fetched in setResultCallback.
        engine = GlideImageEngine.getInstance()
        recyclerView?.layoutManager = manager
        // 初始化适配器（注意处理 null 的情况）
        adapter = GridImageAdapter(context, media ?: selectedMedia, disabled).apply {
            setMaxCount(maxSelectNum) // 设置最大可选图片数量
        }
        recyclerView?.adapter = adapter
    }

    // 2. 设置拍照 / 图片选择后的回调逻辑
    fun setResultCallback(context: Context, callback: MediaSelectListener?) {
        // 设置自定义选择器样式
        applyStyle(context)

        // 获取图片加载引擎 GlideImageEngine 实例
        val engine = GlideImageEngine.getInstance()
        // 为适配器设置监听器，分别处理添加按钮点击和图片点击
        adapter?.setListener(PictureAdapterListener(context, this, engine, callback))
    }

    // 构建选择器样式
    private fun applyStyle(context: Context) {
        // Each call replaces the previous style object; the three sub-styles built below are
        // attached to it at the end.
        style = PictureSelectorStyle()

        val selectMainStyle = SelectMainStyle().apply {
            isSelectNumberStyle = true // 启用编号样式
            isPreviewSelectNumberStyle = false // 预览界面不显示编号
            isPreviewDisplaySelectGallery = true // 是否显示预览界面的图库

            // 选择框背景、文字配置
            selectBackground = R.drawable.ps_default_num_selector // 图库默认选择框背景
            previewSelectBackground = R.drawable.ps_preview_checkbox_selector // 预览界面复选框背景

            // 选择按钮默认状态样式
            selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
            selectNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_53575e)
            selectNormalText = context.getString(R.string.ps_send)

            // 预览底部图库选项
            adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 52f)

            previewSelectText = context.getString(R.string.ps_select)
            previewSelectTextSize = 14
            previewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
            previewSelectMarginRight = DensityUtil.dip2px(context, 6f)

            // 选择按钮选中状态样式
            selectBackgroundResources = R.drawable.ps_select_complete_bg
            selectText = context.getString(R.string.ps_send_num)
            selectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
            mainListBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_black)

            isCompleteSelectRelativeTop = true
            isPreviewSelectRelativeBottom = true
            isAdapterItemIncludeEdge = false
        }

        val selectTitleBarStyle = TitleBarStyle().apply {
            isHideCancelButton = true
            isAlbumTitleRelativeLeft = true
            titleAlbumBackgroundResource = R.drawable.ps_album_bg
            titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
            previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
        }

        val selectBottomNavBarStyle = BottomNavBarStyle().apply {
            bottomPreviewNarBarBackgroundColor =
                ContextCompat.getColor(context, R.color.ps_color_half_grey)
            bottomPreviewNormalText = context.getString(R.string.ps_preview)
            bottomPreviewNormalTextColor =
                ContextCompat.getColor(context, R.color.ps_color_9b)
            bottomPreviewNormalTextSize = 16
            isCompleteCountTips = false
            bottomPreviewSelectText = context.getString(R.string.ps_preview_num)
            bottomPreviewSelectTextColor =
                ContextCompat.getColor(context, R.color.ps_color_white)
        }

        // style was assigned just above, so this safe call always runs.
        style?.apply {
            setTitleBarStyle(selectTitleBarStyle)
            setBottomBarStyle(selectBottomNavBarStyle)
            setSelectMainStyle(selectMainStyle)
        }
    }


    /**
     * 图片选择器的适配器监听器，处理添加按钮点击、图片预览和删除操作。
     */

    private class PictureAdapterListener(
        private val context: Context,
        private val helper: PictureSelectHelper,
        private val engine: GlideImageEngine,
        private val callback: MediaSelectListener?
    ) : GridImageAdapter.ImageActionListener {

        /**
         * Opens an image-only gallery whose selection cap is the adapter's maxCount, falling back
         * to 1 when there is no adapter; the chosen images arrive in SelectResultCallback.
         */
        override fun onAddClick() {
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())  // 仅显示图片类型
                .isDisplayCamera(false)                 // 是否显示拍照按钮
                .isPreviewImage(true)                   // 支持预览图片
                .setSelectorUIStyle(helper.style)       // 应用样式
                .setMaxSelectNum(helper.adapter?.maxCount ?: 1) // 最大可选图片数量
                .setCompressEngine(CompressFileEngine { source, list, call ->
                    compressImages(source, list, call) // 压缩图片
                })
                .setImageEngine(engine)                 // 加载引擎
                .forResult(SelectResultCallback(helper, callback))  // 选中结果回调
        }

        /**
         * Previews the adapter's current data starting at the tapped position; the false argument
         * keeps the preview's delete option off.
         */
        override fun onItemClick(v: View?, position: Int) {
            PictureSelector.create(context)
                .openPreview()                          // 全屏预览
                .isHidePreviewDownload(false)           // 显示下载按钮
                .setImageEngine(helper.engine)          // 图片加载引擎
                .setSelectorUIStyle(helper.style)       // 预览 UI 样式
                .isPreviewFullScreenMode(true)          // 是否以全屏模式预览
                .startActivityPreview(
                    position,
                    false,
                    helper.adapter?.getData()
                )
        }

        /**
         * Passes a copy of the remaining list to the callback after a removal; a null list sends
         * nothing.
         */
        override fun onMediaRemoved(size: Int, list: ArrayList<LocalMedia>?, position: Int) {
            list?.let { callback?.onMediaCommitted(ArrayList<LocalMedia?>(it)) }
        }

        companion object {
            /**
             * 批量压缩图片，适用于 PictureSelector 的压缩引擎接口。
             */
            fun compressImages(
                context: Context,
                list: ArrayList<Uri>,
                call: OnKeyValueResultCallbackListener?
            ) {
                // Every file in list gets exactly one callback, from either onSuccess or onError.
                Luban.with(context)
                    .load(list)
                    .ignoreBy(100)
                    .setRenameListener { buildCompressName(it) }
                    .filter { needsCompress(it) }
                    .setCompressListener(CompressCallback(call))
                    .launch()
            }

            /**
             * 构建压缩后文件名（保留扩展名，前缀为 CMP_）。
             */
            private fun buildCompressName(filePath: String): String {
                // Searches the whole path and keeps everything from the last dot, so /sdcard/a.png
                // keeps .png, while a path with no dot gets .jpg.
                val dotIndex = filePath.lastIndexOf(".")
                val extName = if (dotIndex != -1) filePath.substring(dotIndex) else ".jpg"
                // The result is the CMP_ prefix, then the name generated by DateUtils, then the
                // kept extension.
                return DateUtils.getCreateFileName("CMP_") + extName
            }

            /**
             * 判断该路径的图片是否需要压缩。
             */
            private fun needsCompress(filePath: String): Boolean {
                return PictureMimeType.isUrlHasImage(filePath) && !PictureMimeType.isHasHttp(filePath) || !PictureMimeType.isUrlHasGif(
                    filePath
                )
            }

            /**
             * 压缩过程的回调监听器。
             */
            private class CompressCallback(
                private val call: OnKeyValueResultCallbackListener?
            ) : OnNewCompressListener {
                override fun onStart() {}

                /**
                 * Reports the compressed file's absolute path under its source path as the key.
                 */
                override fun onSuccess(source: String, compressFile: File) {
                    call?.onCallback(source, compressFile.absolutePath)
                }

                /**
                 * Reports null for the source so that key still gets its answer; the error itself
                 * is neither thrown nor logged.
                 */
                override fun onError(source: String, e: Throwable) {
                    call?.onCallback(source, null)
                }
            }
        }

        /**
         * 图片选择结果回调，处理图片替换和 UI 更新。
         */
        private class SelectResultCallback(
            private val helper: PictureSelectHelper,
            private val callback: MediaSelectListener?
        ) : OnResultCallbackListener<LocalMedia> {

            /**
             * A null result leaves the grid unchanged and skips the callback.
             */
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result != null) {
                    // When the result fills maxCount, the removal covers one extra position past
                    // the stored items. Example: maxCount 3 with 2 stored and 3 picked removes 3
                    // positions and inserts 3; with 1 picked it removes 2 and inserts 1.
                    val isClearOldData =
                        helper.adapter?.let { result.size == it.maxCount } ?: false
                    val changeCount = helper.adapter?.data?.size ?: 0
                    // Removal is notified with the old count before the data is cleared, then
                    // insertion with the new size, so the adapter sees one full swap rather than a
                    // refresh.
                    helper.adapter?.notifyItemRangeRemoved(
                        0,
                        if (isClearOldData) changeCount + 1 else changeCount
                    )
                    helper.adapter?.data?.clear()
                    helper.adapter?.data?.addAll(result)
                    helper.adapter?.notifyItemRangeInserted(0, result.size)
                    // The listener receives a copy, so changing that list does not change which
                    // items the adapter holds.
                    callback?.onMediaCommitted(ArrayList<LocalMedia?>(result))
                }
            }

            override fun onCancel() {
                // 用户取消时无操作
            }
        }
    }
}

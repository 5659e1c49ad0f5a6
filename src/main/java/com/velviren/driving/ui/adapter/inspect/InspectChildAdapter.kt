/*
 * Binds the InspectionChild items of one group, each either as an editable check row or as a
 * rectification row, chosen by the item type the multi-item adapter reports. Both paths go through
 * bindChildDetail. It ties the question EditText to the child model and to InspectionCacheManager,
 * and builds a PhotoPicker grid whose callbacks write photo results back onto the child and pass
 * them on to the outer listener. Thumb clicks are only registered here; InspectAdapter attaches
 * the handler that changes state. When mode is 2 the text box and question container are disabled,
 * and the same flag is passed on to the photo grid.
 */
package com.velviren.driving.ui.adapter.inspect

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.driving.R
import com.velviren.driving.manager.PhotoPicker
import com.velviren.driving.ui.adapter.common.ImageAdapter
import analytics.TagLogger
import app.listener.InspectionEventListener
import app.listener.InspectionPhotoListener

class InspectChildAdapter(
    val activity: AppCompatActivity,
    val group: InspectionGroup?,
    val mode: Int,
    val listener: InspectionPhotoListener?
) : BaseMultiItemQuickAdapter<InspectionChild, BaseViewHolder>(mutableListOf()) {

    companion object {
        private const val TYPE_CHILD = 0
        private const val TYPE_CHILD_UPDATE = 1
    }

    /**
     * The parent sets this to the last index, so that row hides child_view_line; -1 matches no
     * row.
     */
    var selectedPosition = -1

    init {
        addItemType(TYPE_CHILD, R.layout.layout_car_inspection_new_child_root)
        addItemType(TYPE_CHILD_UPDATE, R.layout.layout_update_car_inspection_new_chld)
    }

    override fun convert(helper: BaseViewHolder, item: InspectionChild?) {
        when (helper.itemViewType) {
            TYPE_CHILD -> bindChildView(helper, item)
            TYPE_CHILD_UPDATE -> bindUpdateChildView(helper, item)
        }
    }

    private fun bindChildView(helper: BaseViewHolder, item: InspectionChild?) {
        // 控制显示/隐藏
        helper.setGone(R.id.child_view_line, helper.adapterPosition != selectedPosition)
        // The photo grid is shown only for a non-null child whose expand flag is true.
        helper.setGone(R.id.rv_photo, item != null && item.expand)

        bindChildDetail(helper, item)
        when (item?.type) {
            "like" -> {
                helper.setImageResource(R.id.iv_child_like, R.mipmap.ic_like_clicked)
                helper.setImageResource(R.id.iv_child_unlike, R.mipmap.ic_unlike_default)
            }

            "unlike" -> {
                helper.setImageResource(R.id.iv_child_like, R.mipmap.ic_like_default)
                helper.setImageResource(R.id.iv_child_unlike, R.mipmap.ic_unlike_clicked)
            }

            else -> {
                helper.setImageResource(R.id.iv_child_like, R.mipmap.ic_like_default)
                helper.setImageResource(R.id.iv_child_unlike, R.mipmap.ic_unlike_default)
            }
        }

        helper.addOnClickListener(R.id.fl_child_like)
        helper.addOnClickListener(R.id.fl_child_unlike)
    }

    private fun bindUpdateChildView(helper: BaseViewHolder, item: InspectionChild?) {

        // et_question_full gets reformContext here, but bindChildDetail later rewrites it, so that
        // later text is what shows.
        helper.setText(R.id.tv_source_data, item?.context)
        helper.setText(R.id.et_question_full, item?.reformContext)

        // Builds a horizontal image list from each imgPath in imgsList on every bind; a null
        // imgsList gives an empty list.
        helper.getView<RecyclerView>(R.id.rv_update_photo).let { rv ->
            val adapter = ImageAdapter()
            rv?.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            rv?.adapter = adapter
            val listPhotos:MutableList<String?> = mutableListOf()
            item?.imgsList?.forEach{update ->
                listPhotos.add(update.imgPath)
            }
            adapter.setNewData(listPhotos)
            adapter.setOnItemChildClickListener { _, _, _ -> }
        }

        helper.getView<ConstraintLayout>(R.id.cl_question_full_root).let {
            // 根据模式设置是否可用
            it?.isEnabled = mode != 2
        }
        bindChildDetail(helper, item)
    }

    private fun bindChildDetail(helper: BaseViewHolder, item: InspectionChild?) {
        helper.setText(R.id.tv_check_child_title, item?.inspectDetail) // 巡检项目

        helper.getView<EditText>(R.id.et_question_full)?.let { etQuestionFull ->
            // 移除上次绑定的监听
            (etQuestionFull.getTag(R.id.et_question_full) as? TextWatcher)?.let {
                etQuestionFull.removeTextChangedListener(it)
            }
            // 监听输入框焦点变化
            etQuestionFull.setOnFocusChangeListener { v, hasFocus ->
                onQuestionFocusChanged(item, v, hasFocus)
            }
            // 根据模式设置输入框是否可编辑
            etQuestionFull.isEnabled = mode != 2

            // 没有整改内容时显示原内容
            val reformContext = item?.reformContext
            // reformContext wins when it has text; otherwise context is shown, or "" when both are
            // null. For example, reformContext null and context "abc" shows "abc".
            if (TextUtils.isEmpty(reformContext)) {
                etQuestionFull.setText(item?.context ?: "")
            } else {
                etQuestionFull.setText(reformContext)
            }
            // ✅ 光标指向最右侧
            etQuestionFull.setSelection(etQuestionFull.text?.length ?: 0)

            // 监听输入框文本变化
            val watcher = ChildTextWatcher(
                item,
                etQuestionFull,
                this
            )
            // The watcher is added after setText, so the text set by code does not fire it; the
            // tag lets the next bind remove it.
            etQuestionFull.addTextChangedListener(watcher)
            etQuestionFull.setTag(R.id.et_question_full, watcher)
        }

        // 设置输入框状态
        val isExpanded = item?.expand ?: false // 默认收起
        // The question area is visible only when expand is true, and a null child keeps it gone.
        helper.setGone(R.id.cl_question_full_root, isExpanded)

        // photo图片的adapter
        PhotoPicker().let {
            // A new PhotoPicker is made on every bind, fed rv_photo, the child's stored result
            // list and the mode-2 flag.
            it.setupImageGrid(
                mContext,
                helper.getView(R.id.rv_photo),
                item?.result,
                mode == 2
            )
            it.bindAdapterCallbacks(activity,  object :
                InspectionEventListener {

                override fun onPhotoResult(
                    requestCode: Int,
                    group: InspectionGroup?,
                    child: InspectionChild?,
                    result: ArrayList<LocalMedia>?
                ) {
                    // Code 0 clears photos and isFilled; any other code forwards the result, or an
                    // empty list when it is null. In both cases the result is stored and every row
                    // is redrawn.
                    if (requestCode == 0) {  // 如果是清空照片
                        child?.photos = null
                        child?.isFilled = false
                    } else {
                        listener?.onPhotosAdded(result ?: arrayListOf(), group, child)
                    }
                    child?.result = result
                    notifyDataSetChanged()
                }

                override fun onPhotosAdded(
                    result: ArrayList<LocalMedia>,
                    group: InspectionGroup?,
                    child: InspectionChild?
                ) {
                    // The result is stored on the child before the outer listener sees it.
                    child?.result = result
                    listener?.onPhotosAdded(result, group, child)
                    notifyDataSetChanged()
                }

            }, group, item)
        }
    }

    private fun onQuestionFocusChanged(
        item: InspectionChild?,
        view: View?,
        hasFocus: Boolean
    ) {
        // Only the flag is stored; ChildTextWatcher reads it to tell typing from text set by code.
        item?.hasFocus = hasFocus
    }


    // ========== TextWatcher 内部类 ==========
    private class ChildTextWatcher(
        private val child: InspectionChild?,
        private val text: EditText?,
        private val adapter: InspectChildAdapter
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Example: when reformContext is "ab" and the user deletes to "", both fields become "".
         * The next keystroke "c" updates only context, so the next bind shows context.
         */
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            child?.let {
                if (it.hasFocus) {
                    // Typed text goes into context, which the draft keeps and a reform uploads. The
                    // box shows reformContext while it holds text, so the text goes there too.
                    it.context = text
                    if (!TextUtils.isEmpty(it.reformContext)) it.reformContext = text
                    TagLogger.logTagMapDebug("更新数据", mapOf("id" to child?.id.toString(), "text" to this.text?.text.toString()))
                    if(adapter.group != null)
                        // Without a group the cache is not updated, though the child model still
                        // holds the new text.
                        child?.let { InspectionCacheManager.updateChildContext(adapter.group, it, text) }
                }
            }
        }
    }
}

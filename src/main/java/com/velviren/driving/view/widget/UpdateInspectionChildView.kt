/*
 * Renders one inspection child: its title, source text, an editable answer field, a horizontal
 * strip of existing image paths and a photo grid set up through PhotoPicker. bindChild runs on
 * every bind. It detaches the previous TextWatcher, restores the saved answer, and attaches a new
 * watcher that writes edits into groupList, the child and InspectionCacheManager. An edit is kept
 * only while positionMap marks the child's inspectDetail as focused and the EditText tag still
 * holds the bound positions. Tapping the title toggles the answer area for "unlike" children, and
 * inspectMode 2 disables the field.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.InspectionEventListener
import analytics.TagLogger
import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.velviren.driving.databinding.LayoutUpdateCarInspectionChldBinding
import com.velviren.driving.manager.PhotoPicker
import com.velviren.driving.ui.adapter.common.ImageAdapter

/**
 * 更新检测项视图，继承自ConstraintLayout
 */
class UpdateInspectionChildView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private val binding = LayoutUpdateCarInspectionChldBinding.inflate(LayoutInflater.from(context), this, true)
    
    private var photoManager: PhotoPicker? = null
    
    private var textWatcher: TextWatcher? = null
    
    fun bindChild(
        context: AppCompatActivity,
        group: InspectionGroup,
        child: InspectionChild,
        positionMap: MutableMap<String?, Any>,
        photoManager: PhotoPicker?,
        childPosition: Int,
        groupPosition: Int,
        groupList: MutableList<InspectionGroup>,
        mListener: InspectionEventListener?,
        inspectMode: Int
    ) {
        this.photoManager = photoManager
        binding.apply {
            tvCheckChildTitle.text = child.inspectDetail
            tvSourceData.text = child.context ?: ""
            textWatcher?.let { etQuestionFull.removeTextChangedListener(it) }
            etQuestionFull.setText(child.reformContext)
            // Puts the cursor at the end of the restored text, or at 0 when the text is null.
            etQuestionFull.setSelection(etQuestionFull.text?.length ?: 0)

            // Focus is stored under child.inspectDetail, so children that share an inspectDetail
            // share one flag.
            etQuestionFull.setOnFocusChangeListener { v, hasFocus ->
                recordFocus(positionMap, child, v, hasFocus)
            }

            // The watcher reads positions from this tag, so each bind overwrites it. The watcher
            // added by the previous bind is removed before the text is restored.
            etQuestionFull.tag = positionMap

            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    @Suppress("UNCHECKED_CAST")
                    val etQuestionFullTag = etQuestionFull.tag as MutableMap<String?, Any>
                    // The positions must be stored in the map with values whose string form is an
                    // integer. A missing key turns into "null", and toInt() then throws.
                    val tagGroupPosition = etQuestionFullTag["group_position"].toString().toInt()
                    val tagChildPosition = etQuestionFullTag["child_position"].toString().toInt()
                    // The watcher captured groupPosition and childPosition at bind time. If bind
                    // captured group 1, child 2 and the tag now holds child 3, the edit is
                    // dropped.
                    if (tagGroupPosition != groupPosition || tagChildPosition != childPosition) {
                        return
                    }

                    // 本地数据
                    val localGroup = groupList[groupPosition]

                    // A null detailList gives a null localChild, so nothing is saved. An index
                    // past the list end throws.
                    val localChild = localGroup.detailList?.get(childPosition)


                    val content = s?.toString() ?: ""
                    // Clearing the text marks the child unfilled; the cleared text is saved below.
                    if (TextUtils.isEmpty(content)) {
                        localChild?.isFilled = false
                    }
                    // The flag is looked up by localChild's inspectDetail, which recordFocus wrote
                    // on focus change.
                    val focused = etQuestionFullTag[localChild?.inspectDetail]

                    // Only a Boolean true counts, so a missing key or a false value skips saving.
                    if (localChild != null && focused is Boolean && focused) {

                        (localGroup.detailList as? MutableList)?.set(tagChildPosition, localChild)
                        localChild.reformContext = content
                        // Both text and photos are needed: "abc" with no photos leaves isFilled
                        // false.
                        localChild.isFilled = content.isNotEmpty() && !localChild.photos.isNullOrEmpty()
                        TagLogger.logTagMapDebug(
                            "更新数据",
                            mapOf(
                                "id" to localChild.id,
                                "text" to etQuestionFull.text.toString()
                            )
                        )
                        // The cache receives the bound child, not localChild, together with the
                        // new text.
                        InspectionCacheManager.updateChildContext(localGroup, child, content)
                    }
                }
            }.also { etQuestionFull.addTextChangedListener(it) }
            
            val adapter = ImageAdapter()
            
            rvUpdatePhoto.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvUpdatePhoto.adapter = adapter
            
            // Null paths are kept. A null imgsList yields an empty strip.
            val photos = mutableListOf<String?>()
            
            child.imgsList?.forEach { images ->
                photos.add(images.imgPath)
            }
            
            adapter.setNewData(photos)
            
            adapter.setOnItemChildClickListener { _, _, _ -> }
            
            // Whether the mode is 2 is passed to the grid setup.
            photoManager?.setupImageGrid(context, rvPhoto, child.result, inspectMode == 2)
            photoManager?.bindAdapterCallbacks(context, mListener, group, child)
            
            // Initial visibility follows child.expand. After that, ToggleClickListener changes the
            // view without updating expand.
            if (child.expand) {
                clQuestionFullRoot.visibility = View.VISIBLE
            } else {
                clQuestionFullRoot.visibility = View.GONE
            }
            
            tvCheckChildTitle.setOnClickListener(ToggleClickListener(child, this@UpdateInspectionChildView))
            
            updateEditable(inspectMode)
        }
    }
    
    /**
     * 更新编辑状态
     */
    fun updateEditable(inspectMode: Int) {
        binding.apply {
            // Mode 2 disables typing, so the watcher sees no user edits.
            etQuestionFull.isEnabled = inspectMode != 2
        }
    }
    
    companion object {
        
        // 记录焦点
        fun recordFocus(
            positionMap: MutableMap<String?, Any>,
            child: InspectionChild,
            view: View,
            hasFocus: Boolean
        ) {
            positionMap[child.inspectDetail] = hasFocus
        }
    }
    
    // 切换点击事件
    private class ToggleClickListener(
        private val child: InspectionChild,
        private val childView: UpdateInspectionChildView
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Other types ignore taps. An INVISIBLE root matches neither branch and stays
            // unchanged.
            if (child.type == "unlike") {
                if (childView.binding.clQuestionFullRoot.visibility == View.VISIBLE) {
                    childView.binding.clQuestionFullRoot.visibility = View.GONE
                } else if (childView.binding.clQuestionFullRoot.visibility == View.GONE) {
                    childView.binding.clQuestionFullRoot.visibility = View.VISIBLE
                }
            }
        }
    }
}

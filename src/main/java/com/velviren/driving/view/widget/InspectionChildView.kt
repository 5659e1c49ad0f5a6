/*
 * Renders one inspection checklist item: a title, a notes field, a photo grid and like/unlike
 * markers. A caller invokes bindChild for each item, which fills the views from an InspectionChild
 * and wires the listeners. The EditText's tag holds the caller's positionMap. The focus listener
 * writes to that map and the text watcher reads from it. Edits flow back into the child inside
 * groupList and into InspectionCacheManager only when the map's positions match this bind and the
 * field is recorded as focused. Like/unlike taps and photo callbacks go to InspectionEventListener
 * and PhotoPicker.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.TagLogger
import app.listener.InspectionEventListener
import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutCarInspectionChldBinding
import com.velviren.driving.manager.PhotoPicker

class InspectionChildView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 绑定布局
     */
    lateinit var binding: LayoutCarInspectionChldBinding

    /**
     * Watcher installed by the latest bindChild call, kept so the next call can detach it before
     * attaching its own.
     */
    private var childWatcher: TextWatcher? = null

    init {
        // Inflates with attachToParent true, so the layout's views become children of this
        // ConstraintLayout and binding is ready before bindChild runs.
        binding = LayoutCarInspectionChldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call removes the TextWatcher added by the previous bind before adding a new one, so
     * only the current item's watcher fires on edits.
     */
    fun bindChild(
        context: AppCompatActivity,
        group: InspectionGroup,
        child: InspectionChild,
        positionMap: MutableMap<String, Any>,
        photo: PhotoPicker?,
        childPosition: Int,
        groupPosition: Int,
        groupList: MutableList<InspectionGroup>,
        listener: InspectionEventListener?,
        width: Int
    ) {
        binding.apply {
            tvCheckChildTitle.text = child.inspectDetail
            // The old watcher is removed before the text is replaced below, so setText for this
            // item cannot push its text into the previously bound item.
            childWatcher?.let { binding.etQuestionFull.removeTextChangedListener(it) }
            childWatcher = null
            // A null context is treated as empty, and the field is cleared rather than left
            // showing the previous item's text.
            val content = child.context ?: ""
            if (content.isNotEmpty()) {
                TagLogger.logTagMapDebug("输入框", hashMapOf("detail" to child.inspectDetail.toString(), "text" to content))
                etQuestionFull.setText(content)
            } else {
                binding.etQuestionFull.editableText?.clear()
            }
            // Places the cursor at the end of whatever text was just set, or at 0 when the field
            // is empty.
            binding.etQuestionFull.setSelection(binding.etQuestionFull.text?.length ?: 0)

            // Focus state goes into positionMap under the item's inspectDetail. afterTextChanged
            // only saves when that entry is true, so text set by code while the field is unfocused
            // is not stored.
            binding.etQuestionFull.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(positionMap, child, v, hasFocus)
            }
            // The watcher reads positions back from this tag at edit time instead of using values
            // captured here.
            binding.etQuestionFull.tag = positionMap
            val etChildWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val tagMap = binding.etQuestionFull.tag as MutableMap<String?, Any>
                    // Both keys must be present and numeric: a missing key becomes the string
                    // "null", and toInt then throws NumberFormatException.
                    val gPosition = tagMap["group_position"].toString().toInt()
                    val cPosition = tagMap["child_position"].toString().toInt()
                    // Only react to edits for the item this view is currently bound to
                    if (gPosition != groupPosition || cPosition != childPosition) {
                        return
                    }
                    val text = s?.toString() ?: ""
                    // Empty text is written back too, so clearing the field clears the stored
                    // context.
                    if (s != null) {
                        // Example: groupPosition 2, childPosition 1, positionMap
                        // {group_position=2, child_position=1, Brakes=true}, where Brakes is this
                        // child's inspectDetail. The new text goes into
                        // groupList[2].detailList[1].context and to
                        // InspectionCacheManager.updateChildContext.
                        val currentGroup = groupList[groupPosition]
                        val currentChild = currentGroup.detailList?.get(childPosition)
                        val focused = tagMap[currentChild?.inspectDetail]
                        if (currentChild != null) {
                            if (focused is Boolean && focused) {
                                (currentGroup.detailList as? MutableList)?.set(cPosition, currentChild)
                                currentChild.context = text
                                TagLogger.logTagMapDebug("更新数据", hashMapOf("id" to currentChild.id, "text" to binding.etQuestionFull.text.toString()))
                                InspectionCacheManager.updateChildContext(currentGroup, child, text)
                            }
                        }
                    }

                }
            }
            binding.etQuestionFull.addTextChangedListener(etChildWatcher)
            childWatcher = etChildWatcher
            // The photo grid and its callbacks are set up only when a PhotoPicker is supplied;
            // with null the grid is left untouched.
            photo?.setupImageGrid(context, binding.rvPhoto, child.result)
            photo?.bindAdapterCallbacks(
                context,
                listener,
                group,
                child
            )
            // "like" or "unlike" highlights exactly one icon; any other type, including null,
            // shows both as default.
            if (child.type == "like") {
                binding.ivChildLike.setImageResource(R.mipmap.ic_like_clicked)
                binding.ivChildUnlike.setImageResource(R.mipmap.ic_unlike_default)
            } else if (child.type == "unlike") {
                binding.ivChildLike.setImageResource(R.mipmap.ic_like_default)
                binding.ivChildUnlike.setImageResource(R.mipmap.ic_unlike_clicked)
            } else {
                binding.ivChildLike.setImageResource(R.mipmap.ic_like_default)
                binding.ivChildUnlike.setImageResource(R.mipmap.ic_unlike_default)
            }
            // Visibility is set in both branches so the expanded state of a previously bound item
            // never carries over.
            if (child.expand) {
                binding.clQuestionFullRoot.visibility = View.VISIBLE
            } else {
                binding.clQuestionFullRoot.visibility = View.GONE
            }
            binding.tvCheckChildTitle.setOnClickListener(ExpandToggleListener(child, this@InspectionChildView))
            binding.flChildUnlike.setOnClickListener { v ->
                onUnlikeClick(listener, group, child, v)
            }
            binding.flChildLike.setOnClickListener { v ->
                onLikeClick(listener, group, child, v)
            }
        }

    }

    /**
     * Toggles the notes area only for items whose type is "unlike", read at tap time; a title tap
     * on any other item does nothing. Only VISIBLE and GONE are switched, so INVISIBLE stays as it
     * is.
     */
    private class ExpandToggleListener(
        private val data: InspectionChild, private val childView: InspectionChildView
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            if (data.type == "unlike") {
                if (childView.binding.clQuestionFullRoot.visibility == View.VISIBLE) {
                    childView.binding.clQuestionFullRoot.visibility = View.GONE
                } else if (childView.binding.clQuestionFullRoot.visibility == View.GONE) {
                    childView.binding.clQuestionFullRoot.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Stores hasFocus under inspectDetail, or under an empty key when inspectDetail is null.
         */
        private fun onFocusChanged(
            positionMap: MutableMap<String, Any>,
            child: InspectionChild,
            view: View,
            hasFocus: Boolean
        ) {
            positionMap[child.inspectDetail.orEmpty()] = hasFocus
        }


        /**
         * Unlike taps go to onChildChecked and like taps, below, go to onChildRemoved; with a null
         * listener both do nothing.
         */
        private fun onUnlikeClick(
            listener: InspectionEventListener?, group: InspectionGroup, child: InspectionChild, v: View
        ) {
            listener?.onChildChecked(group, child)
        }

        private fun onLikeClick(
            listener: InspectionEventListener?, group: InspectionGroup, child: InspectionChild, v: View
        ) {
            listener?.onChildRemoved(group, child)
        }
    }


}

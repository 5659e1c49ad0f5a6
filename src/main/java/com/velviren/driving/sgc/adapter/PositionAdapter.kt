/*
 * Shows an editable list of route points: the first row gets a start marker, the last an end
 * marker, and middle rows show their index as a waypoint number. Typed text and focus changes go
 * to the callbacks from setCallbacks, keyed by the row's current adapter position. moveItem,
 * removeItem and refreshAll change or redraw the data list, and since markers depend on position,
 * rows whose role changes keep old markers until rebound.
 */
package com.velviren.driving.sgc.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.RoutePointBean
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import app.listener.PositionEditListener
import java.util.Collections

class PositionAdapter :
    BaseQuickAdapter<RoutePointBean, BaseViewHolder>(R.layout.item_position), PositionEditListener {

    private var locationInputCallback: ((Int, String) -> Unit)? = null
    private var focusChangeCallback: ((boolean: Boolean, index: Int) -> Unit)? = null

    /**
     * Collections.swap exchanges just the two entries: moving 0 to 2 puts the old item 2 at index
     * 0 and leaves index 1 in place.
     */
    override fun moveItem(fromIndex: Int, toIndex: Int) {
        Collections.swap(data, fromIndex, toIndex)
        notifyItemMoved(fromIndex, toIndex)
    }

    /**
     * Rows are not rebound here, so removing the last point leaves the new last row without its
     * end marker until refreshAll runs.
     */
    override fun removeItem(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Until this runs both callbacks are null, and edits and focus changes are dropped.
     */
    fun setCallbacks(
        locationInput: (index: Int, text: String) -> Unit,
        focusListener: (boolean: Boolean, index: Int) -> Unit,
    ) {
        this.locationInputCallback = locationInput
        this.focusChangeCallback = focusListener
    }

    override fun convert(holder: BaseViewHolder, item: RoutePointBean?) {
        if (item != null) {
            val position = holder.absoluteAdapterPosition
            val tvPoint = holder.getView<AppCompatImageView>(R.id.tv_point)
            val tvWay = holder.getView<AppCompatTextView>(R.id.tv_way)
            val flDelete = holder.getView<View>(R.id.fl_delete)
            val etName = holder.getView<AppCompatEditText>(R.id.et_name)
            holder.addOnClickListener(R.id.fl_delete)
            (etName.getTag(R.id.et_name) as? TextWatcher)?.let { etName.removeTextChangedListener(it) }
            if (TextUtils.isEmpty(item.inputContent)) {
                etName.setText("")
                etName.setHint("${item.content}")
            } else {
                etName.setText("${item.inputContent}")
                etName.setSelection(item.inputContent?.length ?: 0)
            }
            // With a single row the position is 0, so that row gets the start marker; the first
            // row also requests focus on every bind.
            if (holder.absoluteAdapterPosition == 0) {
                tvPoint.show()
                tvWay.hide()
                etName.requestFocus()
                tvPoint.setImageResource(R.mipmap.ic_point_start)
            } else if (holder.absoluteAdapterPosition == itemCount - 1) {
                tvPoint.show()
                tvWay.hide()
                tvPoint.setImageResource(R.mipmap.ic_point_end)
            } else {
                tvPoint.hide()
                tvWay.show()
            }
            if (item.deleteStatus) {
                flDelete.show()
            } else {
                flDelete.hide()
            }
            tvWay.text = "$position"
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    var input = s?.toString() ?: ""
                    if (!TextUtils.isEmpty(input)) {
                        // The position is read when the text changes, not at bind, so after a move
                        // it reports the row's current index; empty text is never reported.
                        locationInputCallback?.invoke(holder.absoluteAdapterPosition, input)
                    }
                }
            }
            etName.addTextChangedListener(watcher)
            etName.setTag(R.id.et_name, watcher)
            etName.setOnFocusChangeListener { v, hasFocus ->
                focusChangeCallback?.invoke(hasFocus, holder.absoluteAdapterPosition)
            }

        }
    }


    fun moveAndNotify(fromIndex: Int, toIndex: Int) {
        notifyItemMoved(fromIndex, toIndex)
        // notifyItemMoved alone doesn't rebind, so the target row is also marked changed, with
        // fromIndex as payload, to refresh its marker and number.
        notifyItemChanged(toIndex, fromIndex)
    }

    override fun refreshAll() {
        notifyDataSetChanged()
    }
}

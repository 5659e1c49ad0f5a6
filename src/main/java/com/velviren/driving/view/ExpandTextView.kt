package com.velviren.driving.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first lines folded; a tap tells the listener whether it is open, and the
 * owner opens or folds it with setExpand.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface ClickListener {
        fun onClick()
        fun onExpand(isExpand: Boolean)
    }

    private var expanded = false
    private var listener: ClickListener? = null

    init {
        setExpand(false)
        setOnClickListener {
            listener?.onClick()
            listener?.onExpand(expanded)
        }
    }

    fun setClickListener(listener: ClickListener?) {
        this.listener = listener
    }

    fun setExpand(expand: Boolean) {
        expanded = expand
        maxLines = if (expand) Int.MAX_VALUE else FOLDED_LINES
        ellipsize = if (expand) null else TextUtils.TruncateAt.END
    }

    fun setCurrentText(text: CharSequence?) {
        setText(text)
    }

    private companion object {
        const val FOLDED_LINES = 3
    }
}

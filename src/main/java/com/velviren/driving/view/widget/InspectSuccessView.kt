/*
 * Shows one line of text: the given title followed by a fixed success suffix, set through setData.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The result of a submitted vehicle inspection.
 */
class InspectSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setData(title: String?) {
        // A null title gives the suffix alone, through orEmpty.
        text = "${title.orEmpty()}提交成功"
    }
}

/*
 * Inflates layout_no_data into this ConstraintLayout at construction to show an empty-data
 * placeholder; the two-argument inflate with a non-null root attaches the views itself.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R

class DrivingNoData @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_no_data, this)
    }
}

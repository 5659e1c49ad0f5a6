/*
 * Inflates the risk tab layout into this ConstraintLayout when constructed, then calls initViews,
 * which runs after inflation so any child lookups there find the inflated views.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R

/**
 * 风险tab view
 */
class DangerousTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_dangerous_tab_view, this)
        initViews()

    }

    private fun initViews(){

    }
}

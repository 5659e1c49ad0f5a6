/*
 * Builds its layout in code. onCreate sets a padded vertical LinearLayout with a spinner above
 * messageView. setMessage writes straight into messageView, which exists from construction, so a
 * message can be set before or after the dialog is created.
 */
package com.velviren.core.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.velviren.core.base.BaseProgressDialog

/**
 * The progress dialog of the base screens: a spinner over the message.
 */
class LoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    BaseProgressDialog(context, themeResId) {

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp converted to pixels: density 2 gives 32 px, density 2.75 gives 44.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(messageView)
        })
    }

    override fun setMessage(message: CharSequence) {
        messageView.text = message
    }
}

/*
 * Builds the dialog body in code: a white vertical panel with rounded corners that holds a centred
 * title, a message and a horizontal row with one clickable text for each label-and-action pair.
 * The caller decides what each button does.
 */
package com.velviren.driving.comm.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The content of the message dialogs: a title, a message and a row of buttons, built in code.
 */
internal object MessageDialogViews {
    fun build(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        buttons: List<Pair<CharSequence, () -> Unit>>
    ): View {
        val density = context.resources.displayMetrics.density
        // Converts dp to pixels with the screen density and truncates. At density 2.75, dp(12) is
        // 33 and dp(20) is 55.
        fun dp(value: Int) = (value * density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The bottom padding is 12 dp against 20 dp on the other sides; the button texts below
            // add 10 dp of vertical padding of their own.
            setPadding(dp(20), dp(20), dp(20), dp(12))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(12).toFloat()
            }
            addView(TextView(context).apply {
                text = title
                textSize = 17f
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                text = message
                textSize = 14f
                setTextColor(Color.parseColor("#666666"))
                setPadding(0, dp(12), 0, dp(16))
            })
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                // Each button gets zero width and weight 1, so the row's width is split equally:
                // two buttons take half each. An empty list leaves the row empty.
                buttons.forEach { (label, action) ->
                    addView(TextView(context).apply {
                        text = label
                        textSize = 15f
                        gravity = Gravity.CENTER
                        setTextColor(Color.parseColor("#0D5F64"))
                        setPadding(0, dp(10), 0, dp(10))
                        // The action runs on every tap; any closing of the dialog is left to the
                        // action, as MessageDialog's action does.
                        setOnClickListener { action() }
                    }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                }
            })
        }
    }
}

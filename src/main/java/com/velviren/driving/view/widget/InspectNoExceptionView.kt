package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A past inspection that found nothing wrong: its title and time.
 */
class InspectNoExceptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setData(title: String?, time: String?) {
        text = "${title.orEmpty()} ${time.orEmpty()} 无异常"
    }
}

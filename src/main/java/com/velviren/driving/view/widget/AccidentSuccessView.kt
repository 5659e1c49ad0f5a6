/*
 * Shows a success message for a submitted report and leads on to its list. setData writes the
 * message, labels the button and makes the button open AccidentListActivity with the same title
 * and type, so the list screen receives exactly what this view was given.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velviren.driving.databinding.LayoutAccidentSuccessBinding
import com.velviren.driving.ui.activity.accident.AccidentListActivity

/**
 * The result of a submitted accident (type 0) or near-miss (type 1) report, with a way to its list.
 */
class AccidentSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent true, so its views are children of this frame as
     * soon as the view is constructed.
     */
    val binding = LayoutAccidentSuccessBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(title: String?, type: Int) {
        binding.tvAccidentSuccess.text = "${title.orEmpty()}提交成功"
        binding.btnCheckAccidentList.text = "查看记录"
        binding.btnCheckAccidentList.setOnClickListener {
            context.startActivity(
                Intent(context, AccidentListActivity::class.java).putExtra("title", title).putExtra("type", type)
            )
        }
    }
}

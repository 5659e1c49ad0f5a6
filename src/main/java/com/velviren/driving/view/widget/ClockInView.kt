/*
 * Shows this month's clock-in distance against a target. bindTopNumber reads the target from the
 * shared MainManager.userInfo config and writes the same finished distance into two texts and a
 * progress bar whose max is that target.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.gyf.cactus.core.manager.MainManager
import android.widget.TextView
import android.widget.ProgressBar
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber

class ClockInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val tv_clock_in by lazy { findViewById<TextView>(R.id.tv_clock_in) }
    private val tv_driving_distance by lazy { findViewById<TextView>(R.id.tv_driving_distance) }
    private val pb_clock_in by lazy { findViewById<ProgressBar>(R.id.pb_clock_in) }


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_clock_in_view, this)
        initViews()
    }

    fun bindTopNumber(data: RouteTopNumber) {

        val userInfo = MainManager.userInfo?.userConfig
        // 本月目标公里数，未设置或不大于0时取1000
        val targetKm = (userInfo?.feelingTask?.toInt() ?: 1000).takeIf { it > 0 } ?: 1000

        // finishDistance is truncated with toInt, so 12.9 km shows as 12, and the same truncated
        // value feeds both texts and the bar's progress.
        tv_clock_in?.text = "您本月已打卡" + data.finishDistance.toInt() + "公里，目标为" + targetKm + "公里。"
        tv_driving_distance?.text = "${data.finishDistance.toInt()}/${targetKm}公里"
        pb_clock_in?.let {
            it.max = targetKm
            // ProgressBar caps progress at max, so a distance past the target shows a full bar
            // while the texts still give the real number.
            it.progress = data.finishDistance.toInt()
        }
    }

    private fun initViews() {

    }

}

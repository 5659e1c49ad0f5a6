/*
 * Shows progress toward a driving distance target. bindData reads the target from the user config,
 * fills the target and completed texts and the progress bar, and colours the bar by whether the
 * target is met. It also saves that completion flag in DrivingStorage. Tapping anywhere on the
 * view opens a message dialog built from the same target and the last bound distance.
 */
package com.velviren.driving.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.driving.store.DrivingStorage
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.ext.formatNumber
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.LayoutCenterActionClockBinding

class CenterActionClockView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutCenterActionClockBinding
    /**
     * Kept so the click dialog can show the distance from the most recent bindData.
     */
    private var routeData: RouteTopNumber? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = LayoutCenterActionClockBinding.inflate(LayoutInflater.from(context), this, true)

        setupClickListener()
    }

    fun bindData(data: RouteTopNumber) {
        routeData = data
        // 计算目标驾驶距离
        val userInfo = MainManager.userInfo
        val drivingTask = userInfo?.userConfig?.feelingTask?.toInt() ?: 1000
        // The target falls back to 1000 when the user, config or value is missing, and also when
        // it is zero or negative. For example, a stored 0 becomes 1000.
        val feelingTask = if (drivingTask > 0) drivingTask else 1000

        binding.tvTarget.setText("$feelingTask")
        binding.tvComplete.setText("${data.finishDistance.formatNumber()}")
        // The fractional part is dropped for the bar, so 12.7 shows as 12.
        binding.pbClock.progress = data.finishDistance.toInt()
        // The bar uses one colour once the target is reached and another before that. For example,
        // 1000 against a target of 1000 counts as reached.
        if (data.finishDistance >= feelingTask) {
            binding.pbClock.setProgressStartColor(Color.parseColor("#006066"))
            binding.pbClock.setProgressEndColor(Color.parseColor("#006066"))
        } else {
            binding.pbClock.setProgressStartColor(Color.parseColor("#EE9F4C"))
            binding.pbClock.setProgressEndColor(Color.parseColor("#EE9F4C"))
        }
        binding.pbClock.max = feelingTask
        val finishDistance = routeData?.finishDistance?.toInt() ?: 0
        val isTargetComplete = finishDistance >= feelingTask
        // Persists completion on every bind, so the stored flag follows the latest data.
        DrivingStorage.setTargetComplete(isTargetComplete)
    }

    fun showDetailDialog() {

        val userInfo = MainManager.userInfo
        val drivingTask = userInfo?.userConfig?.feelingTask?.toInt() ?: 1000
        val feelingTask = if (drivingTask > 0) drivingTask else 1000
        // Shows 0 if bindData has not run yet.
        val finishDistance = routeData?.finishDistance?.toInt() ?: 0
        // Only a context that is directly an AppCompatActivity can show the dialog; otherwise the
        // tap is ignored.
        if (context is AppCompatActivity) {
            val activity = context as AppCompatActivity
            MessageDialog.show(
                activity.supportFragmentManager,
                resources.getString(R.string.dialog_1),
                resources.getString(R.string.dialog_17).format(finishDistance.toString(), feelingTask.toString())
            )
        }
    }

    @SuppressLint("CheckResult")
    fun setupClickListener() {
        setOnClickListener {
            showDetailDialog()
        }
    }
}

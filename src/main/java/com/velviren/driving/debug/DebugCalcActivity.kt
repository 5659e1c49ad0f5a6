/*
 * Debug calculator that turns a distance and five event counts into a driving score out of 100 and
 * shows it in a toast. Each input widget pushes its latest value into a field through a callback,
 * and the button reads all six fields at the moment it is clicked.
 */
package com.velviren.driving.debug

import android.os.Bundle
import android.view.View
import analytics.TagLogger
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivityDrivingCalcScoreBinding

class DebugCalcActivity : BaseActivity<ActivityDrivingCalcScoreBinding>(ActivityDrivingCalcScoreBinding::inflate) {
    override fun initListeners() {
    }

    override fun initData() {
    }
    /**
     * All start at 0 and hold only the last value each callback reported, so clicking before the
     * distance has been set stops at the zero-distance check.
     */
    var distance = 0f
    var sharpSlowdown = 0f
    var accelerate = 0f
    var angle = 0f
    var distracted = 0f
    var overSpeed = 0f
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.calcDistance?.setValueChangedCallback { value ->
            distance = value
        }
        viewBinding.calcSharpslowdown?.setValueChangedCallback { value ->
            sharpSlowdown = value
        }
        viewBinding.calcAccelerate?.setValueChangedCallback { value ->
            accelerate = value
        }
        viewBinding.calcAngle?.setValueChangedCallback { value ->
            angle = value
        }
        viewBinding.calcDistracted?.setValueChangedCallback { value ->
            distracted = value
        }
        viewBinding.calcOverSpeed?.setValueChangedCallback { value ->
            overSpeed = value
        }
        viewBinding.btnCalc?.setOnClickListener { onCalcClick(it) }
    }

    override fun getTitleTitle(): String = "计算驾驶分数"

    private fun onCalcClick(view: View?) {
        val allScore = 100f
        // Without this guard, 100 divided by 0 gives Infinity, or NaN when a count is also 0, and
        // NaN passes none of the caps below.
        if (distance == 0f) {
            ToastUtils.showToast(this, "距离不能为0")
            return
        }
        // Each penalty is 100 / distance times its count, doubled for hard braking and angle, then
        // capped at 30, 20, 20, 20 and 10, which sum to 100, so the score cannot drop below 0.
        // Example: distance 50, sharpSlowdown 10, angle 3, accelerate 5, distracted 0 and
        // overSpeed 2 give 40 (capped to 30), 12, 10, 0 and 4, so the score is 44.
        var sharpslowdownScore = allScore / distance * sharpSlowdown * 2
        var angleScore = allScore / distance * angle * 2
        var accelerateScore = allScore / distance * accelerate
        var distractedScore = allScore / distance * distracted
        var overSpeedScore = allScore / distance * overSpeed

        if (sharpslowdownScore > 30) {
            sharpslowdownScore = 30f
        }

        if (angleScore > 20) {
            angleScore = 20f
        }

        if (accelerateScore > 20) {
            accelerateScore = 20f
        }

        if (distractedScore > 20) {
            distractedScore = 20f
        }

        if (overSpeedScore > 10) {
            overSpeedScore = 10f
        }

        val allTotalScore = allScore - sharpslowdownScore - accelerateScore - distractedScore - angleScore - overSpeedScore
        TagLogger.logValueDebug("sharpslowdownScore:$sharpslowdownScore,angleScore:$angleScore,accelerateScore:$accelerateScore,distractedScore:$distractedScore,overSpeedScore:$overSpeedScore")
        ToastUtils.showToast(this, "当前得分：${allTotalScore}")
    }
}

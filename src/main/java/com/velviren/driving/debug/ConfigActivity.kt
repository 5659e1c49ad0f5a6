/*
 * Debug screen that shows the distracted-driving count and the hard-braking count read from
 * DrivingPreferences, filling the labels once when the view is set up.
 */
package com.velviren.driving.debug

import android.annotation.SuppressLint
import android.os.Bundle
import app.driving.prefs.DrivingPreferences
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityDrivingConfigBinding

class ConfigActivity : BaseActivity<ActivityDrivingConfigBinding>(ActivityDrivingConfigBinding::inflate) {
    override fun initListeners() {
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.tvDistractedCount?.text = "分神次数：${DrivingPreferences.drivingDistractedCount}"
        viewBinding.tvSharpCount?.text = "急刹车次数：${DrivingPreferences.drivingSharpCount}"
    }

    override fun getTitleTitle(): String = ""
}

/*
 * Walks the user through a five-page device-optimization guide, tracked by the mutable step
 * counter that updateStep renders. The main button drives the flow. On step 1 it requests the
 * battery optimization exemption and leaves BatteryPermissionCallback to advance the counter when
 * the request returns; on later steps it advances directly. initView skips step 1 when the
 * exemption is already granted. A second button opens StableActivity and is hidden on the last
 * page.
 */
package com.velviren.driving.ui.activity.user

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.hide
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityOptimizeBinding
import com.velviren.driving.ui.activity.common.StableActivity
import app.driving.prefs.DrivingPreferences
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import permission.LocationPermissionHelper
import java.io.Serializable
import java.util.concurrent.TimeUnit

class OptimizeActivity : BaseActivity<ActivityOptimizeBinding>(ActivityOptimizeBinding::inflate) {
    /**
     * Current page, from 1 to 5; any value of 6 or more makes updateStep finish the activity.
     * BatteryPermissionCallback also increments it from outside.
     */
    var step = 1

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // cannot skip a page or fire two permission requests.
        viewBinding.btnProcess.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Step 1 does not change the counter here; it moves only when the callback
                // decides, so an ordinary denial leaves the user on the battery page to try again.
                if (step == 1) {
                    XXPermissions.with(this@OptimizeActivity)
                        .permission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        .request(BatteryPermissionCallback(this@OptimizeActivity))
                } else {
                    // Pressing on step 5 makes this 6, so updateStep finishes the screen instead
                    // of drawing a page.
                    step++
                    updateStep()
                }
            }
        viewBinding?.btnCheck?.also {
            it.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    openStableActivity()
                }
        }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        if (XXPermissions.isGranted(this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            // When the battery optimization exemption is already granted the flow starts at step 2
            // and the battery page is never shown.
            step++
        }
        updateStep()
    }

    /**
     * Redraws the page for the current step and must run after every change to step, because
     * nothing else refreshes the views. For example, step 3 sets the title to "Step 3/5" with the
     * optimize_3 text and image.
     */
    fun updateStep() {
        if (step >= 6) {
            finish()
            return
        }
        viewBinding.tvStepTitle?.text = "Step $step/5"
        when (step) {
            1 -> {
                viewBinding.tvStep?.text = "电池优化"
                viewBinding.tvStepContent?.text = resources.getString(R.string.optimize_1)
                viewBinding.ivStep?.setImageResource(R.mipmap.ic_optimize_1)
                viewBinding.btnProcess?.text = "设置"
            }
            2 -> {
                viewBinding.tvStep?.text = "省电模式"
                viewBinding.tvStepContent?.text = resources.getString(R.string.optimize_2)
                viewBinding.ivStep?.setImageResource(R.mipmap.ic_optimize_2)
                viewBinding.btnProcess?.text = "知道了"
            }
            3 -> {
                viewBinding.tvStep?.text = "允许后台活动"
                viewBinding.tvStepContent?.text = resources.getString(R.string.optimize_3)
                viewBinding.ivStep?.setImageResource(R.mipmap.ic_optimize_3)
                viewBinding.btnProcess?.text = "知道了"
            }
            4 -> {
                viewBinding.tvStep?.text = "自启动"
                viewBinding.tvStepContent?.text = resources.getString(R.string.optimize_4)
                viewBinding.ivStep?.setImageResource(R.mipmap.ic_optimize_4)
                viewBinding.btnProcess?.text = "知道了"
            }
            5 -> {
                viewBinding.tvStep?.text = "设置完成"
                viewBinding.tvStepContent?.text = resources.getString(R.string.optimize_5)
                viewBinding.ivStep?.setImageResource(R.mipmap.ic_optimize_5)
                viewBinding.btnProcess?.text = "完成"
                // The guide is marked as done as soon as the final page is shown, not when its
                // button is pressed.
                DrivingPreferences.isDrivingOptimize = true
                viewBinding?.btnCheck?.hide()
            }
        }
    }

    /**
     * Builds an explicit intent for StableActivity and copies each name-value pair into its
     * extras. The first matching when branch wins, so String is matched before CharSequence, and
     * Array or ArrayList before the general Serializable case.
     */
    private fun openStableActivity(vararg params: Pair<String, Any?>) {
        val intent = Intent(this, StableActivity::class.java)
        // Each pair becomes an extra of the matching type; other values are skipped
        params.forEach { (name, value) ->
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        startActivity(intent)
    }

    /**
     * Advances the guide once the exemption request resolves. Granting moves on to step 2, and so
     * does a permanent denial, so a user who blocked the request is not stuck.
     */
    class BatteryPermissionCallback(private val activity: OptimizeActivity) : OnPermissionCallback {
        override fun onGranted(permissions: List<String>?, all: Boolean) {
            activity.step++
            activity.updateStep()
        }

        override fun onDenied(permissions: List<String>?, never: Boolean) {
            if (never) {
                activity.step++
                activity.updateStep()
            }
        }
    }

    /**
     * Fixed screen title returned through the base activity's title hook.
     */
    override fun getTitleTitle(): String = "优化设备设置"
}

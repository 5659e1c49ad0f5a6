/*
 * Shows a completion screen whose button counts down from countdownSeconds, relabelling itself
 * each tick. The activity closes when the countdown ends or the button is tapped.
 */
package com.velviren.driving.sgc.activities

import android.annotation.SuppressLint
import android.os.Bundle

import com.jakewharton.rxbinding4.view.clicks

import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivitySgcCompleteBinding
import com.velviren.driving.utils.countDown

import java.util.concurrent.TimeUnit

class SGCCompleteActivity : BaseActivity<ActivitySgcCompleteBinding>(ActivitySgcCompleteBinding::inflate) {

    @JvmField
    val countdownSeconds = 5

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun getTitleTitle(): String {
        return ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The start callback shows the full count. The next callback gets the current remaining
        // value as this, so a 5-second run relabels the button down from 5. The end callback
        // finishes the screen.
        countDown(
            time = countdownSeconds,
            start = {
                viewBinding.btnNext.text = "返回（${countdownSeconds}s）"
            },
            end = {
                finish()
            },
            next = {
                viewBinding.btnNext.text = "返回（${this}s）"
            }
        )
    }

    override fun initData() {

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes only the first tap in each one-second window, so rapid taps don't
        // call finish repeatedly.
        viewBinding.btnNext.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                finish()
            }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}

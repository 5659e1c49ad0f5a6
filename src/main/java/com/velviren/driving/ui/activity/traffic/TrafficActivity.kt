/*
 * Presents three cards that each open a different traffic screen, passing the card's label text
 * under the "title" extra. Each card's clicks are throttled with throttleFirst, so only the first
 * click in any one-second window launches an activity and rapid taps cannot stack duplicate
 * screens. The title comes from a string resource, while initView and initData do nothing.
 */
package com.velviren.driving.ui.activity.traffic

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityTrafficBinding
import java.util.concurrent.TimeUnit

class TrafficActivity : BaseActivity<ActivityTrafficBinding>(ActivityTrafficBinding::inflate) {
    override fun getTitleTitle() = resources.getString(R.string.course_39)

    override fun initView(bundle: Bundle?) {
    }

    override fun initData() {
    }

    /**
     * CheckResult is suppressed because the Disposables returned by the three subscribe calls are
     * not kept.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.cardShorthand.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The extra carries the TextView's current text as a CharSequence, so the next
                // screen's title follows whatever the label shows.
                startActivity(
                    Intent(this, TrafficShorthandActivity::class.java).putExtra(
                        "title", viewBinding.tvShortHand.text
                    )
                )
            }

        viewBinding.cardTest.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(
                    Intent(this, TrafficTestActivity::class.java).putExtra(
                        "title", viewBinding.tvTest.text
                    )
                )
            }

        viewBinding.cardStudy.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(
                    Intent(this, TrafficCenterActivity::class.java).putExtra(
                        "title", viewBinding.tvStudyCenter.text
                    )
                )
            }
    }

}

/*
 * Contact page whose only behaviour is a throttled tap on the phone text, which opens the dialer
 * with a fixed number.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityLoveInteractBinding
import java.util.concurrent.TimeUnit

/**
 * 联系我们
 */
class LoveInteractActivity : BaseActivity<ActivityLoveInteractBinding>({
    ActivityLoveInteractBinding.inflate(it)
}) {

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Taps within one second of the first are dropped, so one dialer screen opens per burst.
        viewBinding.tvPhone.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe {
            dialPhone(it)
        }
    }

    /**
     * 拨打电话
     */
    private fun dialPhone(it: Any?) {
        val intent = Intent(Intent.ACTION_CALL);
        // Overwrites ACTION_CALL, so the dialer opens prefilled and the user must place the call.
        intent.action = Intent.ACTION_DIAL;
        intent.data = Uri.parse("tel:02100000000");
        startActivity(intent)
    }

    override fun getTitleTitle(): String {
        return "联系我们"
    }


}

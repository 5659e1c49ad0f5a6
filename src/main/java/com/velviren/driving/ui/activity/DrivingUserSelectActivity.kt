/*
 * Lets the user pick between a personal and a company entry. Personal opens LoginActivity with
 * idType 1, and company opens DrivingInviteCodeActivity. The screen also listens on
 * RxNPBusUtils.rxBus for a "login" string and closes itself when one arrives, so it leaves the
 * back stack after a successful login. The onDestroy override pairs that subscription's
 * addTo(this) with unregister(this).
 */
package com.velviren.driving.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityDrivingUserSelectBinding
import com.velviren.driving.ui.activity.common.DrivingInviteCodeActivity
import com.velviren.driving.ui.activity.common.LoginActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import io.reactivex.rxjava3.functions.Consumer
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

class DrivingUserSelectActivity :
    BaseActivity<ActivityDrivingUserSelectBinding>(ActivityDrivingUserSelectBinding::inflate) {

    override fun isShowTitle(): Boolean = false

    override fun statusBarColor(): Int = R.color.tran

    override fun initData() {}
    override fun initView(bundle: Bundle?) {}
    override fun getTitleTitle(): String = ""


    @SuppressLint("CheckResult")
    override fun initListeners() {
        // 个人
        viewBinding.flPersonal.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // throttleFirst drops taps within one second of the first, so a double tap opens only
            // one LoginActivity.
            startActivity(Intent(this, LoginActivity::class.java).apply {
                putExtra("idType", 1)
            })
        }

        // 公司
        viewBinding.flCompany.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Unlike the personal path, no extra is passed here.
            startActivity(Intent(this, DrivingInviteCodeActivity::class.java))
        }

        //注册 监听登录成功
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe(object : Consumer<String> {
                override fun accept(t: String) {
                    // Only the exact string "login" finishes the screen; any other String on the
                    // bus is ignored.
                    if (t == "login") {
                        finish()
                    }
                }
            }
            ).addTo(this)
    }

    override fun onDestroy() {
        // This runs before super.onDestroy() and uses the same activity key as addTo(this).
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

}

/*
 * Shows a company privacy policy fetched through UserViewModel and holds the agree button locked
 * during a countdown. onCreate builds the timer, wires the observer and then requests the content,
 * so each result hides the loading layer and starts the countdown. A result shows HTML only while
 * the network is connected; otherwise the no-network retry state repeats the request. Agreeing
 * saves the flag in PrivacySettings and opens a main screen; disagreeing logs the app out.
 */
package com.velviren.driving.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.viewModels
import com.gyf.cactus.core.manager.l_2
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityCompanyPrivacyBinding
import com.velviren.driving.huawei.HuaweiManActivity
import com.velviren.driving.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import page.PageHost
import settings.PrivacySettings

class CompanyPrivacyActivity : BaseActivity<ActivityCompanyPrivacyBinding>(), PageHost {

    val userViewModel by viewModels<UserViewModel>()

    var countDownTimer: CountDownTimer? = null

    override fun isMainColor(): Boolean = true

    override fun isShowTitle(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before any result can arrive, so the observer's countDownTimer?.start() finds a
        // timer instead of skipping on null.
        initCountDownTimer()
        initListeners()
        loadPrivacy()
    }

    fun loadPrivacy() {
        visible(mViewBinding.flLoading)
        userViewModel.getCompanyPrivacy()
    }

    fun initListeners() {
        userViewModel.privacyContentModel.observe(this) {
            dismissLoading()
            // Connectivity is checked when the result arrives, not when it is requested; an empty
            // string while connected leaves the text unchanged.
            if (NetWorkUtils.isConnected()) {
                if (!TextUtils.isEmpty(it)) {
                    // 设置 HTML 内容
                    mViewBinding.tvPrivacy.text = Html.fromHtml(it)
                }
            }else{
                // 无网络时显示重试状态，重试时重新加载
                showNoNetwork {
                    // The retry shows the loading layer again and repeats the request, and its
                    // result comes back through this same observer.
                    visible(mViewBinding.flLoading)
                    userViewModel.getCompanyPrivacy()
                }
            }
            // Runs on both branches, so the countdown also starts when only the retry state is
            // visible.
            gone(mViewBinding.flLoading)
            countDownTimer?.start()
        }
        // 设置点击事件监听器
        mViewBinding.btnAgree.setOnClickListener {
            PrivacySettings.instance.setAgreed(true)
            navigateToMain()
        }

        mViewBinding.btnDisagree.setOnClickListener {
            // 不同意隐私协议
            App.instance().logOut()
        }
    }

    fun navigateToMain() {
        // HuaweiManActivity is opened when l_2.a.J2() is true, MainNavActivity otherwise; both use
        // FLAG_ACTIVITY_NEW_TASK and this screen finishes.
        if (l_2.a.J2()) {
            startActivity(Intent(this, HuaweiManActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            finish()
        } else {
            startActivity(Intent(this, MainNavActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            finish()
        }
    }

    override fun statusBarColor(): Int {
        return R.color.tran
    }

    override fun getTitleTitle(): String {
        return "公司隐私政策"
    }

    override val statusLayout: StatusLayout
        get() = mViewBinding.statusPrivacy

    fun initCountDownTimer() {
        // The first tick gets about 10050 ms, so 10050 / 1000 - 1 gives 9 and the label shows 9s;
        // once the value reaches 0, the label keeps its last count until onFinish.
        countDownTimer = object : CountDownTimer(10050, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //大于0说明没结束，要显示倒计时
                val secondsRemaining = millisUntilFinished / 1000 - 1
                if (secondsRemaining > 0) {
                    mViewBinding.btnAgree.text = "我已阅读并同意(" + secondsRemaining + "s)"
                }
                // Disabled again on every tick, so the button stays locked until onFinish.
                mViewBinding.btnAgree.isEnabled = false
                mViewBinding.btnAgree.isClickable = false
                mViewBinding.btnAgree.setBackgroundResource(R.drawable.shape_privacy_agree_default)
            }

            override fun onFinish() {
                mViewBinding.btnAgree.text = "我已阅读并同意"
                mViewBinding.btnAgree.isEnabled = true
                mViewBinding.btnAgree.isClickable = true
                mViewBinding.btnAgree.setBackgroundResource(R.drawable.shape_privacy_agree)
            }

        }
    }


    override fun onDestroy() {
        // Cancelled and cleared so that no further ticks reach the view binding after destruction.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back moves the whole task to the background instead of finishing, so back does
                // not dismiss this screen.
                moveTaskToBack(true)
                true
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }
}

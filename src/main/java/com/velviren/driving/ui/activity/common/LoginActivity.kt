/*
 * Runs a phone-or-email login screen where the user requests a verification code, optionally
 * enters an invite code, and signs in. Click handlers check the input fields and call
 * UserViewModel, and five collectors started in initData react to its results. A successful login
 * runs in order: store the session fields in DrivingPreferences, save the privacy version, fetch
 * user info, then open the next screen and finish. A non-empty invite code adds a check first, and
 * only its success leads on to login.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.isPhoneNumber
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityNewLoginBinding
import com.velviren.driving.huawei.HuaweiManActivity
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.utils.SmsCountDownTimer
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.driving.prefs.DrivingPreferences
import app.driving.store.DrivingStorage
import app.notification.NotificationHelper
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity<ActivityNewLoginBinding>(ActivityNewLoginBinding::inflate) {

    /**
     * Every request goes through this view model, and every result comes back through one of its
     * streams collected in initData.
     */
    val userViewModel: UserViewModel by viewModels()

    /**
     * Built in initView, started when a code request returns 200 or when a stored countdown
     * remains, and cancelled in onDestroy.
     */
    private var countDownTimer: SmsCountDownTimer? = null

    /**
     * Only toggleAgreement changes this, and onLoginClicked stops while it is false.
     */
    private var agreementChecked = false

    /**
     * Read once from the launch intent and defaults to 0. It is always sent as the last login
     * argument, separate from the per-request idType worked out from the account text.
     */
    val idType: Int by lazy {
        intent.getIntExtra("idType", 0)
    }

    /**
     * Empty when the extra is missing; otherwise it is placed in the invite field by initView.
     */
    val inviteCode: String by lazy {
        intent.getStringExtra("inviteCode")?.trim() ?: ""
    }

    override fun getTitleTitle(): String {
        return ""
    }


    override fun isShowTitle(): Boolean {
        return false
    }

    /**
     * Each collector runs inside repeatOnLifecycle(STARTED), so it stops at onStop and starts
     * again at onStart. Because LiveData.asFlow emits the current value when collection starts, a
     * restarted collector can receive the latest result again.
     */
    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.smsCodeModel.asFlow().collect {
                    dismissPD()
                    // Only code 200 starts the countdown. Any other code, or a null result, just
                    // shows msg when it is non-empty.
                    if (it?.code == 200) {
                        countDownTimer?.start()
                    } else {
                        if (!TextUtils.isEmpty(it?.msg)) {
                            ToastUtils.show(this@LoginActivity, it?.msg ?: "")
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.loginModel.asFlow().collect {
                    // A null result ends the attempt. On success the progress dialog stays up,
                    // because the chain continues through the privacy and user-info collectors
                    // below.
                    if (it != null) {
                        DrivingPreferences.currentPosition = 2
                        DrivingPreferences.token = it.accessToken
                        DrivingPreferences.userId = it.userId
                        DrivingPreferences.idType = it.idType
                        DrivingStorage.setStepUserId(it.userId)
                        DrivingPreferences.drivingInviteCode = it.inviteCode ?: ""
                        collectUserInfo()
                        // The outcome arrives on privacyStatusModel and decides whether user info
                        // is fetched.
                        userViewModel.saveUserPrivacy(DrivingPreferences.privacyVersion)
                    } else {
                        dismissPD()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.privacyStatusModel.asFlow().collect { success ->
                    if (success == true)
                        userViewModel.fetchUserInfo()
                    else {
                        dismissPD()
                        ToastUtils.show(this@LoginActivity, "网络错误")
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any emission, whatever its value, ends the chain. It marks the app logged in and
                // navigates away.
                userViewModel.userInfo.asFlow().collect {
                    App.instance.login = true
                    dismissPD()
                    // Skipped when drivingManager is null.
                    MainManager.drivingManager?.onModeChange(DrivingPreferences.drivingMode)
                    RxNPBusUtils.post("login")
                    navigateAfterLogin()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Fires only after onLoginClicked has sent an invite code for checking. False or
                // null only dismisses the dialog.
                userViewModel.inviteCodeStatus.asFlow().collect { isSuccess ->
                    dismissPD()
                    if (isSuccess == true) {
                        // The fields are read again here, so login sends whatever the views hold
                        // once the check finishes.
                        val etPhone = viewBinding.etPhone.text?.toString()?.trim() ?: ""
                        val etVerificationCode = viewBinding.etCode.text?.toString()?.trim() ?: ""
                        val etInviteCode = viewBinding.etInvite.text?.toString()?.trim() ?: ""
                        val idType = if (!isPhoneNumber(etPhone)) 3 else 1
                        showPD()
                        userViewModel.login(idType, etPhone, etVerificationCode, etInviteCode, this@LoginActivity.idType)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst drops repeat taps within one second, so a double tap sends one request.
        viewBinding.tvGetCode.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onSendCodeClicked(it)
            }


        viewBinding.btnCommit.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onLoginClicked(it)
            }

        viewBinding.flBack.setOnClickListener {
            onBackClicked(it)
        }

        viewBinding.tvPrivacy.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openPrivacyPage(it)
        }

        viewBinding.tvService.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openServicePage(it)
        }

        viewBinding.cbAgreement.setOnClickListener {
            toggleAgreement(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar.statusBarColor(R.color.tran)
            .statusBarAlphaColor(true).recoverBar()

        // Example: a stored value of 0 or less gives a 60000 timer that waits for a code request.
        // A stored 25000 builds a 25000 timer and starts it at once, so an earlier countdown
        // carries on.
        val remindTime = DrivingPreferences.remindTime
        val finalTime = if (remindTime <= 0) {
            60000L
        } else {
            remindTime
        }

        countDownTimer = SmsCountDownTimer(viewBinding.tvGetCode, finalTime, 1000L)
        if (remindTime > 0) {
            countDownTimer?.start()
        }
        // Prefers userAccount and falls back to userPersonalAccount when it is empty.
        if (TextUtils.isEmpty(DrivingPreferences.userAccount)) {
            viewBinding.etPhone.setText(DrivingPreferences.userPersonalAccount)
        } else {
            viewBinding.etPhone.setText(DrivingPreferences.userAccount)
        }

        if (!TextUtils.isEmpty(inviteCode)) {
            viewBinding.etInvite.setText(inviteCode)
            // Puts the cursor after the prefilled code.
            viewBinding.etInvite.setSelection(inviteCode.length)
        }
        initListeners()
    }

    fun onSendCodeClicked(view: Any?) {
        val account = viewBinding.etPhone.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, "请输入手机号或邮箱")
            return
        }
        if (!isPhoneNumber(account) && !isEmail(account)) {
            ToastUtils.show(this, "请输入正确手机号或邮箱")
            return
        }
        val idType = if (isPhoneNumber(account)) 1 else 3
        // The smsCodeModel collector dismisses this dialog.
        showPD()
        userViewModel.sendCode(idType, account, "login")
    }

    /**
     * Checks run in order: empty account, account format, empty code, agreement. The first failure
     * shows a toast and returns. An empty invite code logs in directly; otherwise login waits on
     * the inviteCodeStatus collector.
     */
    fun onLoginClicked(view: Any?) {
        val etPhone = viewBinding.etPhone.text?.toString()?.trim() ?: ""
        val etVerificationCode = viewBinding.etCode.text?.toString()?.trim() ?: ""
        val etInviteCode = viewBinding.etInvite.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(etPhone)) {
            ToastUtils.show(this, "请输入手机号或邮箱")
            return
        }
        if (!isPhoneNumber(etPhone) && !isEmail(etPhone)) {
            ToastUtils.show(this, "请输入正确手机号或邮箱")
            return
        }
        if (TextUtils.isEmpty(etVerificationCode)) {
            ToastUtils.show(this, "请输入验证码")
            return
        }
        if (!agreementChecked) {
            ToastUtils.show(this, "请阅读并勾选协议")
            return
        }

        if (TextUtils.isEmpty(etInviteCode)) {
            // Gives the same result as in onSendCodeClicked: 1 for a phone number, 3 for anything
            // else.
            val idType = if (!isPhoneNumber(etPhone)) 3 else 1
            showPD()
            userViewModel.login(idType, etPhone, etVerificationCode, etInviteCode, this.idType)
        } else {
            showPD()
            userViewModel.checkInviteCode(etInviteCode)
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so setBounds must come first or the
     * icon is not drawn.
     */
    fun toggleAgreement(view: View) {
        agreementChecked = !agreementChecked
        if (agreementChecked) {
            val drawable = resources.getDrawable(R.mipmap.ic_paymethod_selected)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            viewBinding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
        } else {
            val drawable = resources.getDrawable(R.mipmap.ic_paymethod_default)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            viewBinding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so the timer stops updating tvGetCode once the screen
        // is being torn down.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    fun openPrivacyPage(view: Any?) {
        val intent = Intent(this, WebViewActivity::class.java)
        // The URL joins privacy_url, privacyVersion, "/" and privacy_name. It uses the same
        // version that saveUserPrivacy sends during login.
        intent.putExtra(
            "url",
            resources.getString(com.velviren.driving.R.string.privacy_url) + DrivingPreferences.privacyVersion +
                    "/" + resources.getString(com.velviren.driving.R.string.privacy_name)
        )
        intent.putExtra("title", "隐私政策")
        startActivity(intent)
    }

    fun openServicePage(view: Any?) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", resources.getString(com.velviren.driving.R.string.service_url))
        intent.putExtra("title", "服务协议")
        startActivity(intent)
    }

    fun navigateAfterLogin() {
        // An exact match against this fixed code picks the destination activity. Both branches
        // reset loginNotificationSent, start the activity and finish, so back does not return to
        // login.
        if (DrivingPreferences.drivingInviteCode == "LFSHTSSS") {
            NotificationHelper.loginNotificationSent = false
            val intent = Intent(this, HuaweiManActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } else {
            NotificationHelper.loginNotificationSent = false
            val intent = Intent(this, MainNavActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Called from the loginModel collector right after the session fields are stored.
     */
    fun collectUserInfo() {
        userViewModel.collectionUserInfo()
    }
}

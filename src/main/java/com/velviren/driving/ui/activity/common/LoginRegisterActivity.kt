/*
 * Runs the login and registration screen: a login form and a register form share one container and
 * are swapped by tab, and their callbacks are checked here before the shared UserViewModel is
 * asked to send a code, log in or register. Results come back through four flows that are
 * collected while the activity is started. A code result resets the form that asked for it, and a
 * login result stores the token and ids and requests user info. The user-info result then chooses
 * between a privacy screen and a home screen. The progress dialog shown before each request is
 * dismissed by the matching result handler, so after login it stays up until user info arrives.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.user.bean.LoginModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.isAccountFormat
import com.velviren.core.ext.isAccountValid
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityLoginBinding
import com.velviren.driving.huawei.HuaweiManActivity
import com.velviren.driving.mvvm.bean.SmsModel
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.fragment.LoginFragment
import com.velviren.driving.ui.fragment.RegisterFragment
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.db.UserRecordDb
import app.driving.prefs.DrivingGuidePrefs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.listener.MultiValueListener
import app.listener.ResultCodeListener
import app.notification.NotificationHelper
import app.driving.prefs.DrivingPreferences
import com.jakewharton.rxbinding4.view.clicks
import app.driving.store.DrivingStorage
import java.util.concurrent.TimeUnit

class LoginRegisterActivity : BaseActivity<ActivityLoginBinding>({ inflater -> com.velviren.driving.databinding.ActivityLoginBinding.inflate(inflater) }) {

    private val viewModel: UserViewModel by viewModels()

    // Read from the launching intent, defaulting to 1; with 1, login demands a non-empty invite
    // code, while other values skip that check, and the value is also passed on to
    // viewModel.login.
    private val userType by lazy { intent.getIntExtra("userType", 1) }
    // May be null; it prefills the register form's pendingText and is sent as the invite code by
    // the e-mail login callback.
    private val inviteCode by lazy { intent.getStringExtra("inviteCode") }

    // Starts false whenever the activity is created and flips on each checkbox click; every login
    // and register request is refused while it is false, but code requests are not.
    private var agreed = false

    // Set by initFragments; the result collectors reach the forms through these with safe calls.
    private var loginFragment: LoginFragment? = null
    private var registerFragment: RegisterFragment? = null
    // Index 0 is the login form and 1 the register form, the same indices switchTab and
    // updateTabStyle use.
    private val fragments = mutableListOf<Fragment>()
    // Starts at -1 so the first switchTab(0) is not skipped by its equality guard.
    private var currentTab = -1

    // Handles each send-code result: the dialog is dismissed first, so it closes on success and
    // failure alike.
    private class SmsCodeCollector(
        private val activity: LoginRegisterActivity
    ) : FlowCollector<SmsModel?> {
        override suspend fun emit(value: SmsModel?) {
            handleSmsResult(value)
        }

        private suspend fun handleSmsResult(model: SmsModel?) {
            activity.dismissPD()
            // A null model or any code other than 200 counts as failure; a null model has no msg,
            // so it fails without a toast. On success, source "register" resets the register form
            // and any other source resets the login form.
            if (model != null && model.code == 200) {
                // 获取验证码成功
                if (model.source == "register") {
                    activity.registerFragment?.resetView()
                } else {
                    activity.loginFragment?.resetLoginView()
                }
            } else {
                // 获取验证码失败
                if (!TextUtils.isEmpty(model?.msg)) {
                    val message: String = model?.msg.orEmpty()
                    ToastUtils.showToast(
                        activity,
                        message
                    )
                }
            }
        }
    }

    // Handles each login result, keeping the dialog open on success so that UserInfoCollector can
    // close it.
    private class LoginCollector(
        private val activity: LoginRegisterActivity
    ) : FlowCollector<LoginModel?> {
        override suspend fun emit(value: LoginModel?) {
            handleLoginResult(value)
        }

        private suspend fun handleLoginResult(model: LoginModel?) {
            // A non-null model sets currentPosition to 2, stores token, user id and invite code
            // (empty when the model's code is null), then requests user info; a null model only
            // dismisses the dialog.
            if (model != null) {
                DrivingPreferences.currentPosition = 2
                DrivingPreferences.token = model.accessToken
                DrivingPreferences.userId = model.userId
                DrivingStorage.setStepUserId(model.userId)
                DrivingPreferences.drivingInviteCode = model.inviteCode ?: ""
                activity.collectUserInfo()
                activity.viewModel.fetchUserInfo()
                // The token is saved with a prefix, so an access token "abc" is stored as "Bearer
                // abc".
                UserRecordDb.saveUserToken(model.userId, "Bearer ${model.accessToken}")
            } else {
                activity.dismissPD()
            }
        }
    }

    // Handles the user-info result that a successful login triggers, and decides where the user
    // goes next.
    private class UserInfoCollector(
        private val activity: LoginRegisterActivity
    ) : FlowCollector<UserInfoData?> {
        override suspend fun emit(value: UserInfoData?) {
            handleUserInfo(value)
        }

        private suspend fun handleUserInfo(data: UserInfoData?) {
            activity.dismissPD()
            // The safe call skips the mode change when drivingManager is null.
            MainManager.drivingManager?.onModeChange(DrivingPreferences.drivingMode)
            // Only privacy equal to 1 with no stored agreement opens CompanyPrivacyActivity, and
            // this activity is not finished then; null data or any other value goes home.
            if (data?.privacy == 1 && !DrivingGuidePrefs.isPrivacyAgreed()) {
                // 需要同意隐私协议
                val intent = Intent(activity, CompanyPrivacyActivity::class.java)
                activity.startActivity(intent)
            } else {
                // 正常流程，进入主页面
                activity.navigateToHome()
            }
        }
    }

    // Clearing first keeps the list at two entries; new fragment instances are created on every
    // call, which is why switchTab removes copies the fragment manager restored.
    private fun initFragments() {
        fragments.clear()

        // 初始化登录fragment
        val fragment = LoginFragment.newInstance(
            1,
            object : ResultCodeListener {
                override fun onResultWithMessage(
                    status: Int,
                    message: String?
                ) {
                    // Code requests from the login form are tagged "login", which SmsCodeCollector
                    // uses to reset the login form.
                    handleSmsCodeRequest(status, message, "login")
                }

                override fun onResultWithExtras(
                    status: Int,
                    message: String?,
                    extra: String?,
                    details: String?
                ) {
                    // The fragment's own extra value is used as the invite code here, unlike the
                    // e-mail callback below.
                    handleLoginRequest(status, message, extra, details)
                }

                // The e-mail form: its e-mail and password, with the invite code the screen was opened with.
                override fun onResultWithDetails(status: Int, message: String?, details: String?) {
                    handleLoginRequest(status, message, inviteCode, details)
                }
            }
        )
        loginFragment = fragment
        fragments.add(fragment)

        // 初始化注册fragment
        val register = RegisterFragment.create(1, object : MultiValueListener {
            override fun onCodeMessage(key: Int, value: String?) {
                // The key becomes the status passed to sendCode, and the source "register" routes
                // the result back to this form.
                handleSmsCodeRequest(key, value, "register")
            }

            // The second argument is not used; the non-null assertions hold because checkRegister
            // returns true only when both values are non-empty.
            override fun onThreeValues(key: String?, value: String?, extraValue: String?) {
                // phone, invite code, code
                if (checkRegister(key, extraValue)) viewModel.registerByPhone(key!!, extraValue!!, "")
            }

            // The password and invite code may be null and are sent as empty strings.
            override fun onFourValues(key: String?, value: String?, id: String?, name: String?) {
                // e-mail, invite code, password, code
                if (checkRegister(key, name)) viewModel.registerByEmail(key!!, name!!, id ?: "", value ?: "")
            }
        })
        // Set before the fragment is added, so the form has the invite code from the start.
        register.pendingText = inviteCode
        registerFragment = register
        fragments.add(register)

    }

    // The account must be non-empty and pass both isAccountFormat and isAccountValid; the dialog
    // is shown and the request sent only then, with status and source forwarded unchanged.
    private fun handleSmsCodeRequest(
        status: Int,
        message: String?,
        source: String?
    ) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast(this, "请输入手机号或邮箱")
        } else if (message != null && message.isAccountFormat() && message.isAccountValid()) {
            showPD()
            viewModel.sendCode(status, message ?: "", source ?: "")
        } else {
            ToastUtils.showToast(this, "请输入正确手机号或邮箱")
        }
    }

    // The checks run in a fixed order and the first failure shows its toast and returns, so an
    // empty code with the agreement unticked only asks for the code. The invite-code check applies
    // only when userType is 1.
    private fun handleLoginRequest(
        status: Int,
        message: String?,
        extra: String?,
        details: String?
    ) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast(this, "请输入手机号或邮箱")
            return
        }
        if (!message!!.isAccountFormat()) {
            ToastUtils.showToast(this, "请输入正确手机号或邮箱")
            return
        }
        if (!message!!.isAccountValid()) {
            ToastUtils.showToast(this, "请输入正确手机号或邮箱")
            return
        }
        if (TextUtils.isEmpty(details)) {
            ToastUtils.showToast(this, "请输入验证码")
            return
        }
        if (TextUtils.isEmpty(extra) && userType == 1) {
            ToastUtils.showToast(this, "请输入邀请码")
            return
        }
        if (!agreed) {
            ToastUtils.showToast(this, "请阅读并勾选协议")
            return
        }
        showPD()
        viewModel.login(status, message, details ?: "", extra ?: "", userType)
    }

    /** The account and code checks of both register forms; shows the progress dialog when they pass. */
    private fun checkRegister(account: String?, code: String?): Boolean {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(this, "请输入手机号或邮箱")
        } else if (!account!!.isAccountFormat() || !account.isAccountValid()) {
            ToastUtils.showToast(this, "请输入正确手机号或邮箱")
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码")
        } else if (!agreed) {
            ToastUtils.showToast(this, "请阅读并勾选协议")
        } else {
            showPD()
            return true
        }
        return false
    }

    // Re-selecting the current tab does nothing; otherwise every other added form is hidden and
    // the target is shown, or added on its first visit.
    private fun switchTab(index: Int) {
        if (currentTab == index) return

        currentTab = index
        val trans = supportFragmentManager.beginTransaction()
        // Copies restored by the fragment manager after a recreation have no listener; they are
        // removed, so only the current instances stay.
        for (restored in supportFragmentManager.fragments) {
            if (restored !in fragments && (restored is LoginFragment || restored is RegisterFragment)) {
                trans.remove(restored)
            }
        }
        // Only added fragments are hidden; a form never opened has nothing to hide.
        for (i in fragments.indices) {
            if (i != index) {
                val fragment = fragments[i]
                if (fragment.isAdded) trans.hide(fragment)
            }
        }

        val fragment = fragments[index]
        if (fragment.isAdded) {
            trans.show(fragment)
        } else {
            trans.add(R.id.fragment_container, fragment)
        }
        // commitAllowingStateLoss lets the switch commit even after state has been saved, as can
        // happen when a register result arrives late.
        trans.commitAllowingStateLoss()
        updateTabStyle()
    }

    // Tab 0 highlights the login label and underline; any other value highlights register.
    private fun updateTabStyle() {
        if (currentTab == 0) {
            viewBinding.tvLogin.setTextColor(resources.getColor(R.color.color_0D5F64))
            viewBinding.tvRegister.setTextColor(resources.getColor(R.color.color_667667))
            viewBinding.tvRegister.typeface = Typeface.DEFAULT
            viewBinding.tvLogin.typeface = Typeface.DEFAULT_BOLD
            viewBinding.lineLogin.visibility = View.VISIBLE
            viewBinding.lineRegister.visibility = View.GONE
        } else {
            viewBinding.lineLogin.visibility = View.GONE
            viewBinding.lineRegister.visibility = View.VISIBLE
            viewBinding.tvRegister.typeface = Typeface.DEFAULT_BOLD
            viewBinding.tvLogin.typeface = Typeface.DEFAULT
            viewBinding.tvLogin.setTextColor(resources.getColor(R.color.color_667667))
            viewBinding.tvRegister.setTextColor(resources.getColor(R.color.color_0D5F64))
        }
    }

    // Each collector runs in lifecycleScope; repeatOnLifecycle cancels collection when the
    // activity drops below STARTED and starts it again on each return.
    override fun initData() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.smsCodeModel.asFlow()
                    .collect(SmsCodeCollector(this@LoginRegisterActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginModel.asFlow()
                    .collect(LoginCollector(this@LoginRegisterActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A registered account logs in from the login tab.
                viewModel.registerModel.asFlow().collect { success ->
                    dismissPD()
                    // A null or false result only dismisses the dialog.
                    if (success == true) {
                        ToastUtils.showToast(this@LoginRegisterActivity, "注册成功")
                        switchTab(0)
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userInfo.asFlow()
                    .collect(UserInfoCollector(this@LoginRegisterActivity))
            }
        }
    }

    // throttleFirst passes the first click and drops further clicks within one second; back and
    // the checkbox are not throttled, so a fast double tap on the checkbox toggles twice.
    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.llLogin.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { value ->
                onLoginClick(value)
            }
        viewBinding.llRegister.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { value ->
                onRegisterClick(value)
            }
        viewBinding.flBack.setOnClickListener{
            onBackClick(it)
        }
        // 隐私政策点击
        viewBinding.tvPrivacy.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { value ->
                onPrivacyClick(value)
            }

        // 用户服务协议点击
        viewBinding.tvService.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { value ->
                onServiceClick(value)
            }

        //checkbox点击
        viewBinding.cbAgreement.setOnClickListener{
            onAgreementClick(it)
        }
    }

    // Fragments must exist before switchTab(0) indexes the list, and listeners are attached after
    // the first tab is shown.
    override fun initView(savedInstanceState: Bundle?) {
        initFragments()
        switchTab(0)
        initListeners()
    }

    override fun getTitleTitle(): String {
        return ""
    }

    // The screen draws its own tabs and back button, so the base title is hidden and its text left
    // empty.
    override fun isShowTitle(): Boolean = false

    private fun onLoginClick(v: Any) {
        hideKeyboardAndSwitch(0)
    }

    private fun onRegisterClick(v: Any) {
        hideKeyboardAndSwitch(1)
    }

    // The keyboard is hidden before the switch so it does not stay over the newly shown form.
    private fun hideKeyboardAndSwitch(index: Int) {
        hideSoftInput()
        switchTab(index)
    }

    private fun onBackClick( cb: View) {
        finish()
    }


    //隐私
    private fun onPrivacyClick(v: Any) {
        // The URL joins base, version and name, so base "B", version "3" and name "p.html" give
        // "B3/p.html".
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(
            "url", resources.getString(R.string.privacy_url) +
                    DrivingPreferences.privacyVersion + "/" + resources.getString(R.string.privacy_name)
        )
        intent.putExtra("title", "隐私政策")
        startActivity(intent)
    }

    private fun onServiceClick(v: Any) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", resources.getString(R.string.service_url))
        intent.putExtra("title", "服务协议")
        startActivity(intent)
    }

    // setBounds is required because setCompoundDrawables draws with the bounds it is given; the
    // drawable is sized to its minimum width and height.
    private fun onAgreementClick(cb: View) {
        agreed = !agreed

        if (agreed){
            val drawable=resources.getDrawable(R.mipmap.ic_paymethod_selected)
            drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            viewBinding.cbAgreement.setCompoundDrawables(drawable,null,null,null)
        }else{
            val drawable=resources.getDrawable(R.mipmap.ic_paymethod_default)
            drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            viewBinding.cbAgreement.setCompoundDrawables(drawable,null,null,null)

        }
    }

    // Called by LoginCollector just before fetchUserInfo.
    private fun collectUserInfo() {
        viewModel.collectionUserInfo()
    }

    private fun navigateToHome() {
        // Only this exact stored invite code leads to a different home activity; both branches
        // reset loginNotificationSent, start a new task and finish this screen.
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

    override fun onDestroy() {
        super.onDestroy()
    }

    // Returns the color resource the base activity uses for the status bar.
    override fun statusBarColor(): Int {
        return R.color.tran
    }
}

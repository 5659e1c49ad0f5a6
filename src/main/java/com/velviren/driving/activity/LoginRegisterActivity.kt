package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import callback.LoginCallback
import callback.RegisterCallback
import clicks.ViewClicks
import com.gyf.cactus.core.manager.CactusManager
import com.umeng.analytics.MobclickAgent
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.isPhoneNumber
import com.velviren.core.ext.toast
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityLoginBinding
import com.velviren.driving.fragment.LoginFragment
import com.velviren.driving.fragment.RegisterFragment
import com.velviren.driving.huawei.HuaweiManActivity
import com.velviren.driving.utils.AppUtils
import com.velviren.driving.viewmodel.UserViewModel
import device.DeviceBrand
import java.util.concurrent.TimeUnit
import privacy.PrivacyState
import statusbar.StatusBarHelper
import store.MessageUnreadCounts
import tracker.UserTracker

class LoginRegisterActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Kept so the view-model observers can call into the login fragment after it has been created
     * by initFragments.
     */
    private var loginFragment: LoginFragment? = null
    private var registerFragment: RegisterFragment? = null
    /**
     * Toggled only by onAgreementClick and starts false. Every login and register path checks it
     * and stops with a toast while it is false.
     */
    private var agreed = false
    /**
     * Starts at -1 so that the first showFragment(0) call passes the equality guard and actually
     * adds the login fragment.
     */
    private var currentIndex = -1
    /**
     * Index 0 holds the login fragment and index 1 holds the register fragment. showFragment and
     * updateTabStyles rely on this order.
     */
    private val fragments = mutableListOf<Fragment>()

    val viewModel: UserViewModel by viewModels()

    override fun getTitleTitle(): String {
        return ""
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    /**
     * initView runs before observeViewModel, so both fragments already exist when any observer
     * fires and calls into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the status bar transparent and switches its icons to the dark style.
        StatusBarHelper.setDarkFont(getStatusBar().statusBarColor(R.color.tran), true)
            .init()

        initView()

        observeViewModel()
    }

    /**
     * initFragments must run before showFragment(0), because showFragment indexes into the
     * fragments list.
     */
    fun initView() {
        initFragments()
        showFragment(0)
        bindClicks()
    }

    fun observeViewModel() {
        // A true result switches to the login tab, calls submitLogin on the login fragment and
        // shows a success toast. A false or null result only closes the progress dialog.
        viewModel.registerModel.observe(this) {
            dismissPD()
            if (it == true) {
                showFragment(0)
                loginFragment?.submitLogin()
                toast(this, "注册成功")
            }
        }
        // This is the last step of a login. If the user's privacy flag is 1 and PrivacyState is
        // not confirmed, CompanyPrivacyActivity opens and this activity stays alive. Otherwise,
        // including when the info is null, jumpToMain runs.
        viewModel.userInfo.observe(this@LoginRegisterActivity) {
            dismissPD()
            if (it != null && it.privacy == 1 && !PrivacyState.isConfirmed()) {
                startActivity(Intent(this@LoginRegisterActivity, CompanyPrivacyActivity::class.java))
            } else {
                jumpToMain()
            }
        }
        // On success the progress dialog stays open until the userInfo observer dismisses it. A
        // null result ends the attempt and closes the dialog.
        viewModel.loginModel.observe(this@LoginRegisterActivity) {
            if (it != null) {

                // Inside run, loginType, accessToken, userId, inviteCode and profileId resolve
                // against MessageUnreadCounts. A null invite code is stored as an empty string.
                MessageUnreadCounts.run {
                    loginType = 2
                    accessToken = it.accessToken
                    userId = it.userId
                    UserTracker.setLoginUsrId(it.userId)
                    inviteCode = it.inviteCode ?: ""
                    MobclickAgent.onProfileSignIn(profileId)
                }

                // Runs after the token and user id are stored, so both the collection call and
                // getUserInfo run with the new session values.
                collectUserInfo()

                viewModel.getUserInfo()
            } else {
                dismissPD()
            }
        }
        // Only a non-null result with code 200 counts as success. The source field tells the two
        // cases apart: "register" refreshes the register view and anything else clears the login
        // view. A failure whose msg is empty shows nothing.
        viewModel.smsCodeModel.observe(this) {
            dismissPD()
            val success = it != null && it.code == 200
            if (success) {
                if (it?.source == "register") {
                    registerFragment?.refreshRegisterView()
                } else {
                    loginFragment?.clearLoginView()
                }
            } else if (!TextUtils.isEmpty(it?.msg)) {
                toast(this, it?.msg ?: "")
            }
        }
    }

    /**
     * Clearing first keeps the list at exactly two entries if this is called again.
     */
    fun initFragments() {
        fragments.clear()
        loginFragment = LoginFragment.newInstance(object : LoginCallback {
            // Tag 1 means a phone account and any other tag means email. A missing account and a
            // malformed account get different toasts. After validation passes, the "login" source
            // is sent with the request and comes back in smsCodeModel.
            override fun onSendCode(tag: Int, account: String?) {
                if (tag == 1) {
                    if (TextUtils.isEmpty(account)) {
                        toast(this@LoginRegisterActivity, "请输入手机号")
                        return
                    } else if (TextUtils.isEmpty(account) || !isPhoneNumber(account!!)) {
                        toast(this@LoginRegisterActivity, "请输入正确手机号码")
                        return
                    }
                } else {
                    if (TextUtils.isEmpty(account)) {
                        toast(this@LoginRegisterActivity, "请输入邮箱号")
                        return
                    } else if (TextUtils.isEmpty(account) || !isEmail(account!!)) {
                        toast(this@LoginRegisterActivity, "请输入正确邮箱")
                        return
                    }
                }
                showPD()
                viewModel.sendCode(tag, account ?: "", "login")
            }

            // Checks run in this order: account present, account format for the tag, code present,
            // agreement ticked. The first failing check shows a toast and nothing is sent.
            override fun onCodeLogin(tag: Int, account: String?, code: String?) {
                if (TextUtils.isEmpty(account)) {
                    toast(this@LoginRegisterActivity, if (tag == 1) "请输入手机号" else "请输入邮箱号")
                    return
                } else if (TextUtils.isEmpty(account) || !(if (tag == 1) isPhoneNumber(account!!) else isEmail(account!!))) {
                    toast(this@LoginRegisterActivity, if (tag == 1) "请输入正确手机号码" else "请输入正确邮箱")
                    return
                } else if (TextUtils.isEmpty(code)) {
                    toast(this@LoginRegisterActivity, "请输入验证码")
                    return
                } else if (!agreed) {
                    toast(this@LoginRegisterActivity, "请阅读并勾选协议")
                } else {
                    showPD()
                    viewModel.login(tag, account ?: "", code ?: "")
                }
            }

            // The account is always validated as an email, whatever the tag is, yet the tag is
            // still passed to login. A password must be at least 6 characters, so "12345" is
            // rejected.
            override fun onPasswordLogin(tag: Int, account: String?, pwd: String?) {
                if (TextUtils.isEmpty(account)) {
                    toast(this@LoginRegisterActivity, "请输入邮箱")
                    return
                } else if (TextUtils.isEmpty(account) || !isEmail(account!!)) {
                    toast(this@LoginRegisterActivity, "邮箱格式错误")
                    return
                } else if (TextUtils.isEmpty(pwd)) {
                    toast(this@LoginRegisterActivity, "请输入密码")
                    return
                } else if ((pwd?.length ?: 0) < 6) {
                    toast(this@LoginRegisterActivity, "密码至少是6位")
                    return
                } else if (!agreed) {
                    toast(this@LoginRegisterActivity, "请阅读并勾选协议")
                } else {
                    showPD()
                    viewModel.login(tag, account ?: "", pwd ?: "")
                }
            }
        })
        // These validations mirror the login callbacks. Sends use the "register" source, so a
        // successful send refreshes the register view.
        registerFragment = RegisterFragment.newInstance(object : RegisterCallback {
            override fun onSendCode(tag: Int, account: String?) {
                if (tag == 1) {
                    if (TextUtils.isEmpty(account)) {
                        toast(this@LoginRegisterActivity, "请输入手机号")
                        return
                    } else if (TextUtils.isEmpty(account) || !isPhoneNumber(account!!)) {
                        toast(this@LoginRegisterActivity, "请输入正确手机号码")
                        return
                    }
                } else {
                    if (TextUtils.isEmpty(account)) {
                        toast(this@LoginRegisterActivity, "请输入邮箱号")
                        return
                    } else if (TextUtils.isEmpty(account) || !isEmail(account!!)) {
                        toast(this@LoginRegisterActivity, "请输入正确邮箱")
                        return
                    }
                }
                showPD()
                viewModel.sendCode(tag, account ?: "", "register")
            }

            // Unlike the login checks, the code is checked before the password here. A present
            // invite code goes through verifyInviteCode, and a blank one goes through the
            // exemption branch below.
            override fun onEmailRegister(account: String?, inviteCode: String?, pwd: String?, code: String?) {
                if (TextUtils.isEmpty(account)) {
                    toast(this@LoginRegisterActivity, "请输入邮箱")
                    return
                } else if (TextUtils.isEmpty(account) || !isEmail(account!!)) {
                    toast(this@LoginRegisterActivity, "邮箱格式错误")
                    return
                } else if (TextUtils.isEmpty(code)) {
                    toast(this@LoginRegisterActivity, "请输入验证码")
                    return
                } else if (TextUtils.isEmpty(pwd)) {
                    toast(this@LoginRegisterActivity, "请输入密码")
                    return
                } else if ((pwd?.length ?: 0) < 6) {
                    toast(this@LoginRegisterActivity, "密码至少是6位")
                    return
                } else if (!agreed) {
                    toast(this@LoginRegisterActivity, "请阅读并勾选协议")
                    return
                } else if (TextUtils.isEmpty(inviteCode)) {
                    // Without an invite code only exempt devices may register, using the default code
                    if (DeviceBrand.isWhitelisted() || AppUtils.isInviteExempt(this@LoginRegisterActivity)) {
                        // The fixed value in prefix is passed where an invite code would go.
                        var prefix = "LFSTTDSS"
                        viewModel.registerByEmail(account ?: "", prefix, code ?: "", pwd ?: "")
                    } else {
                        toast(this@LoginRegisterActivity, "请输入邀请码")
                    }
                } else {
                    // Passes the account, invite code, verification code and password together, so
                    // registration can go ahead once the invite code is checked.
                    showPD()
                    viewModel.verifyInviteCode(account ?: "", inviteCode ?: "", code ?: "", pwd ?: "")
                }
            }

            // Phone registration takes no password. The explicit null check smart-casts account to
            // a non-null String, so no !! is needed below.
            override fun onPhoneRegister(account: String?, inviteCode: String?, code: String?) {
                if (TextUtils.isEmpty(account)) {
                    toast(this@LoginRegisterActivity, "请输入手机号")
                    return
                } else if (account == null || !isPhoneNumber(account)) {
                    toast(this@LoginRegisterActivity, "请输入正确手机号码")
                    return
                } else if (TextUtils.isEmpty(code)) {
                    toast(this@LoginRegisterActivity, "请输入验证码")
                    return
                } else if (!agreed) {
                    toast(this@LoginRegisterActivity, "请阅读并勾选协议")
                    return
                } else if (TextUtils.isEmpty(inviteCode)) {
                    if (DeviceBrand.isWhitelisted() || AppUtils.isInviteExempt(this@LoginRegisterActivity)) {
                        // Same exemption rule as email registration, with the same fixed value in
                        // place of an invite code.
                        viewModel.registerByPhone(account, "LFSTTDSS", code ?: "")
                    } else {
                        toast(this@LoginRegisterActivity, "请输入邀请码")
                    }
                } else {
                    showPD()
                    // Passes an empty password, because phone registration collects none.
                    viewModel.verifyInviteCode(account, inviteCode ?: "", code ?: "", "")
                }
            }
        })
        // Both fragments were assigned just above. Adding them in this order fixes index 0 as
        // login and index 1 as register.
        fragments.add(loginFragment!!)
        fragments.add(registerFragment!!)
    }

    /**
     * The subscriptions' return values are discarded, which is what the CheckResult suppression
     * covers. Each tab and link click stream is throttled over a one-second window. The agreement
     * checkbox uses a plain listener, so every tap toggles it.
     */
    @SuppressLint("CheckResult")
    fun bindClicks() {
        val unit = TimeUnit.SECONDS
        ViewClicks.clicks(getBinding().llLogin).throttle(1L, unit).subscribe {
            onLoginClick(it)
        }
        ViewClicks.clicks(getBinding().llRegister).throttle(1L, unit).subscribe {
            onRegisterClick(it)
        }
        ViewClicks.clicks(getBinding().tvPrivacy).throttle(1L, unit).subscribe {
            onPrivacyClick(it)
        }
        ViewClicks.clicks(getBinding().tvService).throttle(1L, unit).subscribe {
            onServiceClick(it)
        }
        getBinding().cbAgreement.setOnClickListener {
            onAgreementClick(it)
        }
    }

    /**
     * Flips agreed and swaps the left compound drawable to match. setBounds is required because
     * setCompoundDrawables draws using the drawable's own bounds, and a drawable with no bounds
     * would not show.
     */
    fun onAgreementClick(view: View) {
        agreed = !agreed
        if (agreed) {
            val selectedDrawable = resources.getDrawable(R.mipmap.ic_paymethod_selected)
            selectedDrawable.setBounds(
                0, 0, selectedDrawable.minimumWidth, selectedDrawable.minimumHeight
            )
            getBinding().cbAgreement.setCompoundDrawables(selectedDrawable, null, null, null)
        } else {
            val defaultDrawable = resources.getDrawable(R.mipmap.ic_paymethod_default)
            defaultDrawable.setBounds(0, 0, defaultDrawable.minimumWidth, defaultDrawable.minimumHeight)
            getBinding().cbAgreement.setCompoundDrawables(defaultDrawable, null, null, null)
        }
    }

    /**
     * Chooses HuaweiManActivity when CactusManager.isHuaweiDevice() is true and MainNavActivity
     * otherwise. Both branches start it with FLAG_ACTIVITY_NEW_TASK and then finish this screen,
     * so back does not return to login.
     */
    fun jumpToMain() {
        if (CactusManager.isHuaweiDevice()) {
            Intent(this, HuaweiManActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(it)
            }
            finish()
        } else {
            Intent(this, MainNavActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(it)
            }
            finish()
        }
    }

    /**
     * Hides the keyboard before switching, so it does not stay over the newly shown form.
     */
    private fun onLoginClick(o: Any?) {
        hideSoftInput()
        showFragment(0)
    }

    private fun onRegisterClick(o: Any?) {
        hideSoftInput()
        showFragment(1)
    }

    /**
     * WebViewActivity reads the page address from the "url" extra and the header from the "title"
     * extra.
     */
    private fun onPrivacyClick(o: Any?) {
        val intent = Intent(this@LoginRegisterActivity, WebViewActivity::class.java)
        intent.putExtra("url", resources.getString(R.string.privacy_url))
        intent.putExtra("title", "隐私政策")
        startActivity(intent)
    }

    private fun onServiceClick(o: Any?) {
        val intent = Intent(this@LoginRegisterActivity, WebViewActivity::class.java)
        intent.putExtra("url", resources.getString(R.string.service_url))
        intent.putExtra("title", "服务协议")
        startActivity(intent)
    }

    /**
     * Asking for the tab already shown returns without a transaction. For example, the first call
     * with 0 passes because currentIndex is -1, and a second call with 0 returns at once.
     */
    fun showFragment(index: Int) {
        if (currentIndex == index) return
        currentIndex = index

        val transaction = supportFragmentManager.beginTransaction()

        // Copies restored by the fragment manager are removed, so only the current instances stay.
        for (restored in supportFragmentManager.fragments) {
            // Fragments the manager restored after recreation are not in the fragments list.
            // Removing them stops stale copies from overlapping the new ones in the container.
            if (restored !in fragments && (restored is LoginFragment || restored is RegisterFragment)) {
                transaction.remove(restored)
            }
        }

        // Only fragments that are already added can be hidden. The register fragment is not added
        // until it is first shown.
        for (i in fragments.indices) {
            if (i != index) {
                val fragment = fragments[i]
                if (fragment.isAdded) {
                    transaction.hide(fragment)
                }
            }
        }

        val fragment = fragments[index]
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fragment_container, fragment)
        }

        // Lets the switch commit even after the activity's state has been saved, for example when
        // an observer fires late. The cost is that the change may not survive a restore.
        transaction.commitAllowingStateLoss()

        // Runs after currentIndex is updated, so the tab styling matches the fragment just shown.
        updateTabStyles()
    }

    /**
     * Index 0 highlights the login tab. Any other value highlights the register tab with bold
     * text, the accent colour and a visible underline.
     */
    fun updateTabStyles() {
        if (currentIndex == 0) {
            getBinding().tvLogin.setTextColor(resources.getColor(R.color.color_0D5F64))
            getBinding().tvRegister.setTextColor(resources.getColor(R.color.color_667667))

            getBinding().tvRegister.setTypeface(Typeface.DEFAULT)
            getBinding().tvLogin.setTypeface(Typeface.DEFAULT_BOLD)

            getBinding().lineLogin.visibility = View.VISIBLE
            getBinding().lineRegister.visibility = View.GONE
        } else {
            getBinding().lineLogin.visibility = View.GONE
            getBinding().lineRegister.visibility = View.VISIBLE

            getBinding().tvRegister.setTypeface(Typeface.DEFAULT_BOLD)
            getBinding().tvLogin.setTypeface(Typeface.DEFAULT)

            getBinding().tvLogin.setTextColor(resources.getColor(R.color.color_667667))
            getBinding().tvRegister.setTextColor(resources.getColor(R.color.color_0D5F64))
        }
    }

    /**
     * Only delegates to the base class and releases nothing of its own.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Delegates to the view model's collectionUserInfo. The loginModel observer calls it once the
     * session values are stored.
     */
    fun collectUserInfo() {
        viewModel.collectionUserInfo()
    }

}

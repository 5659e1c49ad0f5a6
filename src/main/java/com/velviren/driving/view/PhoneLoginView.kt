/*
 * Phone-number login form with phone, invite and code inputs, a get-code view, a commit button and
 * a link that switches to email login. The constructor inflates the binding, hands the get-code
 * view to the inherited timer, prefills a saved account and wires throttled clicks. Clicks go to
 * the listener and switch callback passed to setListener, and until that call every click does
 * nothing. The host calls startCountDown to run the inherited timer.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.ext.hasContent
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.databinding.LayoutPhoneLoginBinding
import app.driving.prefs.DrivingPreferences
import java.util.concurrent.TimeUnit
import app.listener.ResultCodeListener

class PhoneLoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseTimer(context, attrs, defStyleAttr) {

    private var listener: ResultCodeListener? = null
    private var switchListener: (() -> Unit)? = null
    private lateinit var binding: LayoutPhoneLoginBinding

    init {
        binding = LayoutPhoneLoginBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        bindClicks()
    }

    fun initView() {
        startSendSmsTimer(binding.tvGetCode)
        // fillSavedPhone repeats this same check, so the prefill can be run again after
        // construction.
        if (DrivingPreferences.userAccount.hasContent()) {
            binding.etPhone?.setText(DrivingPreferences.userAccount)
        }
    }

    /**
     * 填充已保存的手机号
     */
    fun fillSavedPhone() {
        if (DrivingPreferences.userAccount.hasContent()) {
            binding.etPhone?.setText(DrivingPreferences.userAccount)
        }
    }

    /**
     * 更新邮箱登录按钮的显示状态
     */
    fun updateEmailLoginVisibility(emailSwitch: Int) {
        // Only exactly 1 shows the link; 0, -1 or any other value hides it.
        if (emailSwitch == 1) {
            binding.tvEmailLogin.show()
        } else {
            binding.tvEmailLogin.hide()
        }
    }

    @SuppressLint("CheckResult")
    fun bindClicks() {
        binding.tvEmailLogin.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onEmailLoginClick)
        binding.tvGetCode.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onGetCodeClick)
        binding.btnCommit.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCommitClick)
    }

    private fun onEmailLoginClick(obj: Any?) {
        switchListener?.invoke()
    }

    private fun onGetCodeClick(obj: Any?) {
        // Passes code 1 with the phone text, which is null if the field or its text is null; no
        // validation happens here.
        listener?.onResultWithMessage(1, binding.etPhone?.text?.toString())
    }

    private fun onCommitClick(obj: Any?) {
        // Commit also sends code 1, so the listener tells get-code and commit apart by the method
        // called, not by the code.
        listener?.onResultWithExtras(
            1,
            binding.etPhone?.text?.toString(),
            binding.etInvite?.text?.toString(),
            binding.etCode?.text?.toString()
        )
    }

    /**
     * 设置监听器
     */
    fun setListener(listener: ResultCodeListener?, tabChangeListener: () -> Unit) {
        this.listener = listener
        this.switchListener = tabChangeListener
    }

    fun startCountDown() {
        // If the inherited sendSmsTimerUtils is null, this does nothing.
        sendSmsTimerUtils?.start()
    }


}

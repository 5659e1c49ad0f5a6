/*
 * Phone registration form built like the phone login view, with phone, optional invite code and
 * email-code inputs, a get-code view, a commit button and a link back to phone login. The
 * constructor inflates the binding, hands the get-code view to the inherited timer, sets the
 * invite hint and wires throttled clicks. Clicks go to a MultiValueListener and a switch callback
 * supplied through setListener, and until that call they do nothing.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.databinding.LayoutPhoneRegisterBinding
import java.util.concurrent.TimeUnit
import app.listener.MultiValueListener

class PhoneRegisterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseTimer(context, attrs, defStyleAttr) {

    private var listener: MultiValueListener? = null
    private var switchListener: (() -> Unit)? = null
    private lateinit var binding: LayoutPhoneRegisterBinding

    init {
        binding = LayoutPhoneRegisterBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        bindClicks()
    }

    fun initView() {
        startSendSmsTimer(binding.tvGetCode)
        binding.etInvite?.hint = "请输入邀请码"
    }

    /**
     * 更新邀请码输入框的显示状态
     */
    fun updateInviteVisibility(inviteSwitch: Int, inviteCode: String?) {
        // Only 1 shows the invite box and the login link and fills in the code; any other value
        // hides both but leaves the invite field's current text in place.
        if (inviteSwitch == 1) {
            binding.clInvite.show()
            binding.tvPhoneLogin.show()
            binding.etInvite.setText(inviteCode)
        } else {
            binding.clInvite.hide()
            binding.tvPhoneLogin.hide()
        }
    }

    @SuppressLint("CheckResult")
    fun bindClicks() {
        binding.tvPhoneLogin.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onPhoneLoginClick)
        binding.tvGetCode.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onGetCodeClick)
        binding.btnCommit.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCommitClick)
    }

    private fun onPhoneLoginClick(obj: Any?) {
        switchListener?.invoke()
    }

    private fun onGetCodeClick(obj: Any?) {
        listener?.onCodeMessage(1, binding.etPhone?.text?.toString())
    }

    private fun onCommitClick(obj: Any?) {
        // The third value is read from etEmailCode, and the invite text is sent even when the
        // invite box is hidden.
        listener?.onThreeValues(
            binding.etPhone?.text?.toString(),
            binding.etInvite?.text?.toString(),
            binding.etEmailCode?.text?.toString()
        )
    }

    /**
     * 设置监听器
     */
    fun setListener(listener: MultiValueListener?, tabChangeListener: () -> Unit) {
        this.listener = listener
        this.switchListener = tabChangeListener
    }

    fun startCountDown() {
        // If the inherited sendSmsTimerUtils is null, this does nothing.
        sendSmsTimerUtils?.start()
    }


}

/*
 * Email registration panel built on BaseTimer. initViews binds the get-code button to BaseTimer
 * through startSendSmsTimer, and the init block runs it before the listeners are attached. Tapping
 * get-code asks the listener for a code for the typed email and then starts sendSmsTimerUtils, and
 * submit sends all four fields. The invite row appears only when updateInviteVisibility is given
 * 1. Every button is throttled to one click per second.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.databinding.LayoutEmailRegisterBinding
import app.listener.MultiValueListener
import java.util.concurrent.TimeUnit

class EmailRegisterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseTimer(context, attrs, defStyleAttr) {

    /**
     * The property must stay above the init block, because initViews and initListeners read it
     * during construction.
     */
    private val binding: LayoutEmailRegisterBinding =
        LayoutEmailRegisterBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: MultiValueListener? = null
    private var tabChangeListener: (() -> Unit)? = null

    init {
        initViews()
        initListeners()
    }


    fun resetState() {
    }

    /**
     * 更新邀请码显示状态
     */
    fun updateInviteVisibility(invitationRequired: Int, superiorCode: String?) {
        // Any value other than 1 hides the row. Hiding does not clear etInvite, so submit still
        // sends any text set earlier.
        if (invitationRequired == 1) {
            binding.clInvite.show()
            // A null superiorCode leaves the field empty.
            binding.etInvite.setText(superiorCode)
        } else {
            binding.clInvite.hide()
        }
    }

    /**
     * 设置监听器
     */
    fun setListener(listener: MultiValueListener?, tabChangeListener: () -> Unit) {
        this.listener = listener
        this.tabChangeListener = tabChangeListener
    }

    @SuppressLint("CheckResult")
    private fun initListeners() {
        // 切换到手机注册
        binding.tvPhoneRegister.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                tabChangeListener?.invoke()
            }

        // 获取邮箱验证码
        binding.tvGetEmailCode.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                listener?.onCodeMessage(
                    2, binding.etEmail.text?.toString()
                )
                // Starts after the listener call whether or not a listener is set or the email is
                // empty, and the ?. skips it when sendSmsTimerUtils is null.
                sendSmsTimerUtils?.start()
            }

        // 注册提交
        binding.btnCommit.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // Argument order is email, invite code, password, then verification code; a receiver
            // that expects another order will mix up the fields.
            listener?.onFourValues(
                binding.etEmail.text?.toString(),
                binding.etInvite.text?.toString(),
                binding.etPwd.text?.toString(),
                binding.etEmailCode.text?.toString()
            )
        }
    }

    fun initViews() {
        // Runs in init, before initListeners, so the get-code button is bound to the timer before
        // it can be clicked.
        startSendSmsTimer(binding.tvGetEmailCode)
        binding.etInvite.hint = "请输入邀请码"
    }

}

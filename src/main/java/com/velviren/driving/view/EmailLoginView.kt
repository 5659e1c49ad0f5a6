/*
 * Email and password login panel. When it is built, it fills the email field from the saved
 * account if that value passes isValid. Three buttons are throttled to one click per second. They
 * switch to the phone tab, open FindPasswordActivity, or hand the raw email and password to the
 * listener. Nothing is checked here, and the tab and submit taps do nothing until setListener has
 * been called.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.ext.isValid
import com.velviren.driving.databinding.LayoutEmailLoginBinding
import com.velviren.driving.ui.activity.common.FindPasswordActivity
import app.driving.prefs.DrivingPreferences
import app.listener.ResultCodeListener
import java.util.concurrent.TimeUnit

class EmailLoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated when the property is initialised, which comes before the init block, so
     * fillSavedEmail and initListeners can use it.
     */
    private val binding: LayoutEmailLoginBinding =
        LayoutEmailLoginBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: ResultCodeListener? = null
    private var tabChangeListener: (() -> Unit)? = null

    init {
        fillSavedEmail()
        initListeners()
    }

    /**
     * 设置监听器
     */
    fun setListener(listener: ResultCodeListener?, tabChangeListener: () -> Unit) {
        this.listener = listener
        this.tabChangeListener = tabChangeListener
    }

    @SuppressLint("CheckResult")
    private fun initListeners() {
        // 切换到手机登录
        binding.tvPhoneLogin.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                tabChangeListener?.invoke()
            }

        // 忘记密码
        binding.tvFindPassword.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(context, FindPasswordActivity::class.java)
                context.startActivity(intent)
            }

        // 邮箱登录提交
        binding.btnCommit.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // Fields are passed unchecked, so an empty email or password arrives as "", and the
            // first argument is always 2.
            listener?.onResultWithDetails(
                2, binding.etEmail.text?.toString(), binding.etPwd.text?.toString()
            )
        }
    }

    private fun fillSavedEmail() {
        if (DrivingPreferences.userAccount.isValid()) {
            binding.etEmail.setText(DrivingPreferences.userAccount)
        }
    }

    /**
     * Same check as fillSavedEmail; when the saved account is not valid, the field keeps whatever
     * text it already has.
     */
    fun refreshSavedEmail() {
        if (DrivingPreferences.userAccount.isValid()) {
            binding.etEmail.setText(DrivingPreferences.userAccount)
        }
    }
}

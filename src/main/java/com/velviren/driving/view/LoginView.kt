/*
 * Shows a login form made of two panels, emailLogin and phoneLogin, and keeps one of them visible
 * at a time. On construction it picks the panel from the saved account. setClickListener gives
 * both panels the same listener and a swap action that moves to the other panel. The remaining
 * methods pass refresh, countdown and mode requests on to the panels.
 */
package com.velviren.driving.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.core.ext.isEmail
import com.velviren.driving.databinding.LayoutLoginBinding
import app.listener.ResultCodeListener
import app.driving.prefs.DrivingPreferences

class LoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutLoginBinding
    private var listener: ResultCodeListener? = null

    init {
        binding = LayoutLoginBinding.inflate(LayoutInflater.from(context), this, true)
        // binding must be inflated before this call, because reSetLoginView reads binding and the
        // lateinit field would throw if it were still unset.
        reSetLoginView()
        initViews()
    }

    /**
     * 初始化View
     */
    fun initViews() {
    }

    /**
     * 设置点击事件
     */
    fun setClickListener(listener: ResultCodeListener?) {
        this.listener = listener
        // The trailing lambda hides emailLogin and shows phoneLogin, so the email panel switches
        // the form to phone login whenever it runs the action.
        binding.emailLogin?.setListener(listener) {
            binding.phoneLogin?.visibility = View.VISIBLE
            binding.emailLogin?.visibility = View.GONE
        }
        // this.listener is the same value as listener, which was assigned just above; this lambda
        // does the reverse swap, back to the email panel.
        binding.phoneLogin?.setListener(this.listener) {
            binding.phoneLogin?.visibility = View.GONE
            binding.emailLogin?.visibility = View.VISIBLE
        }
    }

    /**
     * 重置登录界面
     */
    fun reSetLoginView() {
        // A saved account that passes isEmail shows emailLogin; any other value (a phone number,
        // or none) shows phoneLogin. Exactly one of the two panels stays visible.
        if (isEmail(DrivingPreferences.userAccount)) {
            binding.emailLogin?.visibility = VISIBLE
            binding.phoneLogin?.visibility = GONE
        } else {
            binding.emailLogin?.visibility = GONE
            binding.phoneLogin?.visibility = VISIBLE
        }
    }

    /**
     * 重置邮箱登录界面的输入
     */
    fun resetAccountLogin() {
        // Makes the same two calls as resetLoginInput, refreshing the saved values in both panels
        // whichever one is visible.
        binding.emailLogin?.refreshSavedEmail()
        binding.phoneLogin?.fillSavedPhone()
    }

    /**
     * 重置登录输入
     */
    fun resetLoginInput() {
        binding.emailLogin?.refreshSavedEmail()
        binding.phoneLogin?.fillSavedPhone()
    }

    /**
     * 刷新短信验证码登录
     */
    fun refreshLoginMessageView() {
        // The countdown starts only while the phone panel is showing; if the email panel is
        // visible, this call does nothing.
        if (binding.phoneLogin?.visibility == View.VISIBLE) {
            binding.phoneLogin?.startCountDown()
        }
    }

    /**
     * 切换界面
     */
    fun setEmailPhoneEvent(type: Int) {
        // type goes to phoneLogin unchanged; the meaning of each value is decided there.
        binding.phoneLogin?.updateEmailLoginVisibility(type)
    }
}

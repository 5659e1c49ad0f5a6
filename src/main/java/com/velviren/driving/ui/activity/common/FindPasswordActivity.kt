/*
 * Resets a password by email: the user first requests an email code, then submits the email, new
 * password and code. Each action checks its input, shows a progress dialog and passes the values
 * to FindPwdViewModel. Results come back on two view-model channels, whose flows are collected
 * only while the screen is started. Each collector hides the dialog. A successful code send starts
 * the countdown, and a successful reset closes the screen.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivityFindPasswordBinding
import com.velviren.driving.mvvm.viewmodel.FindPwdViewModel
import com.velviren.driving.utils.SmsCountDownTimer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FindPasswordActivity : BaseActivity<ActivityFindPasswordBinding>(ActivityFindPasswordBinding::inflate) {

    /**
     * Stays null until initView builds it. onDestroy cancels it so it stops ticking once the
     * screen is gone.
     */
    var countDownTimer: SmsCountDownTimer? = null

    val viewModel: FindPwdViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Runs 60 000 ms in 1 000 ms steps, which makes 60 ticks on the get-code text view.
        countDownTimer = SmsCountDownTimer(viewBinding.tvGetEmailCode, 60 * 1000L, 1 * 1000L)
    }

    override fun initData() {

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.btnCommit.setOnClickListener { handleCommit(it) }
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // sends one code request.
        viewBinding.tvGetEmailCode.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { requestEmailCode(it) }
        // 重置密码结果
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the screen drops below STARTED and starts
            // again when it returns, so results are not handled while the screen is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getResetPwdChannel().flow.collect(ResetPasswordCollector(this@FindPasswordActivity))
            }
        }
        // 发送邮箱验证码结果
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSendEmailChannel().flow.collect(CodeSentCollector(this@FindPasswordActivity))
            }
        }
    }

    private fun handleCommit(view: View) {
        val email = viewBinding.etEmail.text?.toString() ?: ""
        val pwd = viewBinding.etPwd.text?.toString() ?: ""
        val emailCode = viewBinding.etEmailCode.text?.toString() ?: ""
        // The checks run in order and stop at the first failure. For example, a 5-character
        // password with an empty code shows only the length message.
        if (email.isEmpty()) {
            ToastUtils.show(this@FindPasswordActivity, "请输入邮箱")
            return
        } else if (!isEmail(email)) {
            ToastUtils.show(this@FindPasswordActivity, "无效邮箱")
            return
        } else if (pwd.isEmpty()) {
            ToastUtils.show(this@FindPasswordActivity, "请输入密码")
            return
        } else if (pwd.length < 6) {
            ToastUtils.show(this@FindPasswordActivity, "密码至少是6位")
            return
        } else if (emailCode.isEmpty()) {
            ToastUtils.show(this@FindPasswordActivity, "请输入验证码")
            return
        }
        // The dialog stays up until ResetPasswordCollector receives a result.
        showPD()
        viewModel.findPwd(email, pwd, emailCode)
    }

    private fun requestEmailCode(value: Any?) {
        val email = viewBinding.etEmail.text?.toString() ?: ""
        if (email.isEmpty()) {
            ToastUtils.show(this@FindPasswordActivity, "请输入邮箱")
            return
        } else if (!isEmail(email)) {
            ToastUtils.show(this@FindPasswordActivity, "无效邮箱")
            return
        }
        showPD()
        viewModel.sendEmailCode(email)
    }

    override fun getTitleTitle(): String {
        return "重置密码"
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    internal class ResetPasswordCollector(private val activity: FindPasswordActivity) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            onResetResult(value)
        }

        /**
         * Any value other than true, null included, is shown as a server error and keeps the
         * screen open.
         */
        suspend fun onResetResult(result: Boolean?) {
            activity.dismissPD()
            if (result == true) {
                ToastUtils.show(activity, "重置成功")
                activity.finish()
            } else {
                ToastUtils.show(activity, "服务报错")
            }
        }
    }

    internal class CodeSentCollector(private val activity: FindPasswordActivity) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            onCodeSent(value)
        }

        suspend fun onCodeSent(result: Boolean?) {
            activity.dismissPD()
            // On false or null the countdown stays idle, so the user can ask for another code
            // straight away.
            if (result == true) {
                activity.countDownTimer?.start()
            }
        }
    }
}

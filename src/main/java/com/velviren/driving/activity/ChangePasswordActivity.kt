/*
 * Runs a password reset in three steps, driven by vm.state: the user enters an e-mail, then the
 * e-mail code, then the new password twice. The layout calls onQuery through the bound view, and
 * onQuery checks the current step. It either advances the step locally or sends a request through
 * pwdViewModel with a progress dialog. Two flows, collected only while STARTED, dismiss that
 * dialog, move from step 0 to 1, or finish after a successful reset.
 */
package com.velviren.driving.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivityChangePasswordBinding
import com.velviren.driving.mvvm.viewmodel.FindPwdViewModel
import kotlinx.coroutines.launch

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>(ActivityChangePasswordBinding::inflate), ChangePasswordView {

    val vm: ChangePasswordViewModel by lazy {
        ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
    }

    /** Sends the e-mail code and sets the new password. */
    val pwdViewModel: FindPwdViewModel by viewModels()

    private var mode: Int = 1


    override fun getTitleTitle(): String {
        return ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Needed so the LiveData fields in vm update the bound layout.
        viewBinding.lifecycleOwner = this
        viewBinding.view = this
        viewBinding.viewModel = vm
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A sent code moves on to the code step.
                pwdViewModel.getSendEmailChannel().flow.collect { sent ->
                    dismissPD()
                    // Only true advances; false or null leaves step 0 with the dialog closed.
                    if (sent == true) vm.state.value = 1
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pwdViewModel.getResetPwdChannel().flow.collect { changed ->
                    dismissPD()
                    if (changed == true) {
                        ToastUtils.show(this@ChangePasswordActivity, "修改成功")
                        finish()
                    }
                }
            }
        }
    }

    override fun initListeners() {
    }

    /**
     * The layout's three steps, by vm.state: 0 e-mail (etEmail, bound to confirmPassword), 1 the
     * e-mail code (smsCode), 2 the new password twice (oldPassword, newPassword).
     */
    override fun onQuery() {
        // The e-mail and code are read on every step, because the last step sends both with the
        // password.
        val email = vm.confirmPassword.value?.toString()?.trim() ?: ""
        val code = vm.smsCode.value?.toString()?.trim() ?: ""
        when (vm.state.value) {
            0 -> if (email.isEmpty()) {
                ToastUtils.show(this, "请输入邮箱")
            } else if (!isEmail(email)) {
                ToastUtils.show(this, "无效邮箱")
            } else {
                showPD()
                pwdViewModel.sendEmailCode(email)
            }

            // The code is only checked for being non-empty here; it goes to the server in findPwd.
            1 -> if (code.isEmpty()) ToastUtils.show(this, "请输入验证码") else vm.state.value = 2

            else -> {
                val pwd = vm.oldPassword.value?.toString() ?: ""
                // A five-character password such as "12345" stops here; the second entry must then
                // match it exactly.
                if (pwd.length < 6) {
                    ToastUtils.show(this, "密码至少是6位")
                } else if (pwd != (vm.newPassword.value?.toString() ?: "")) {
                    ToastUtils.show(this, "两次密码不一致")
                } else {
                    showPD()
                    pwdViewModel.findPwd(email, pwd, code)
                }
            }
        }
    }

}

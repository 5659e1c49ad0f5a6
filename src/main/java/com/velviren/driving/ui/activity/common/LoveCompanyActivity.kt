/*
 * Binds the user's account to a company using an invite code. The text field keeps inviteCode set
 * to the trimmed input. The throttled confirm button shows a progress dialog and calls
 * UserViewModel.bindCompany. BindResultCollector collects bindCompanyStatus while the activity is
 * at least STARTED. On a true result it opens LoginActivity, clears MainManager and
 * DrivingPreferences data, and calls App.instance.finishAllAct().
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.App
import com.velviren.driving.databinding.ActivityLoveCompanyBinding
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.LogUtils
import app.driving.prefs.DrivingPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class LoveCompanyActivity : BaseActivity<ActivityLoveCompanyBinding>(ActivityLoveCompanyBinding::inflate) {

    private val userViewModel: UserViewModel by viewModels()
    /**
     * Starts empty, so pressing confirm before typing anything shows the prompt toast instead of
     * sending a request.
     */
    private var inviteCode: String? = ""

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again when it
            // returns.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.bindCompanyStatus.asFlow().collect(BindResultCollector(this@LoveCompanyActivity))
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.evInvite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming makes whitespace-only input count as empty, so "  " becomes "" and is
                // rejected at the check below.
                inviteCode = s?.trim()?.toString()
            }
        })
        // Clicks on the confirm button are throttled to one per second
        viewBinding.btnConfirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // TextUtils.isEmpty is true for both null and "", so either case shows the toast and
            // returns before showPD.
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.showToast(this, "请输入企业邀请码")
                return@subscribe
            }
            showPD()
            userViewModel.bindCompany(inviteCode)
        }
    }

    override fun getTitleTitle(): String {
        return "绑定企业"
    }

    class BindResultCollector(private val activity: LoveCompanyActivity) :
        FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // A null emission is treated as a failed binding, because only an exact true passes.
            onBindResult(value == true)
        }

        // After a successful binding the user has to log in again
        private suspend fun onBindResult(result: Boolean) {
            // The progress dialog shown before the request is closed for both results; a false
            // result leaves the user on this screen.
            activity.dismissPD()
            if (result) {
                ToastUtils.showToast(activity, "绑定成功，请重新登录")
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
                MainManager.clearData()
                DrivingPreferences.clearAll()
                App.instance.finishAllAct()
                LogUtils.debug("退出")
            }
        }
    }

}

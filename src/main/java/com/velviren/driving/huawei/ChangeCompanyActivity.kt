/*
 * Lets the user rebind their account to another company by entering an invitation code. A click on
 * the next button is throttled, the code is checked, a progress dialog is shown and the request
 * goes to UserViewModel. The result comes back on changeCompanyModel's flow, which is collected
 * only while the activity is started and is routed through ResultCollector to onChangeResult. On
 * success, stored data is wiped and the app restarts at the login screen.
 */
package com.velviren.driving.huawei

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.visible
import com.velviren.core.ext.gone
import com.velviren.driving.App
import com.velviren.driving.databinding.ActivityChangeCompanyBinding
import com.velviren.driving.ui.activity.common.LoginActivity
import com.velviren.driving.viewmodel.UserViewModel
import app.driving.prefs.DrivingPreferences
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class ChangeCompanyActivity :
    BaseActivity<ActivityChangeCompanyBinding>(ActivityChangeCompanyBinding::inflate) {

    private val userViewModel: UserViewModel by viewModels()

    override fun initData() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts each time
            // it returns there.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.changeCompanyModel.flow().collect(ResultCollector(this@ChangeCompanyActivity))
            }
        }
    }

    class ResultCollector(
        private val activity: ChangeCompanyActivity,
    ) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // Null and false both count as failure, and a failure only dismisses the progress
            // dialog.
            activity.onChangeResult(value == true)
        }
    }

    private suspend fun onChangeResult(ok: Boolean) {
        dismissPD()
        if (ok) {
            ToastUtils.showToast(this, "切换成功，请重新登录")
            // Local session data is cleared before login is launched, and then every other open
            // activity is finished.
            MainManager.clearData()
            DrivingPreferences.clearAll()
            startActivity(Intent(this, LoginActivity::class.java))
            App.instance.finishAllAct()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val companyName = MainManager.userInfo?.companyName
        // isEmpty treats null and "" alike, so the note is hidden when the user has no company.
        if (!TextUtils.isEmpty(companyName)) {
            viewBinding?.tvNote?.visible()
            viewBinding?.tvNote?.text = "说明：如您需要重新绑定公司，请输入新公司邀请码重新绑定。"
        } else {
            viewBinding?.tvNote?.gone()
        }
    }

    override fun getTitleTitle(): String {
        return "绑定公司"
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // double tap sends a single request.
        viewBinding.btnNext.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { submitCompanyChange() }
    }

    private fun submitCompanyChange() {
        // Trimming makes an input of only spaces count as empty.
        val invitationCode = viewBinding.evInvite.text.toString().trim()
        if (TextUtils.isEmpty(invitationCode)) {
            ToastUtils.showToast(this, "请输入公司邀请码")
            return
        }
        showPD()
        userViewModel.changeCompany(invitationCode.trim())
    }
}

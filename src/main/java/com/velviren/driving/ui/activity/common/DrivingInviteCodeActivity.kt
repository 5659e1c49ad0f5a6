/*
 * Activity where the user enters a company invite code before logging in. The field starts with
 * the code stored in DrivingPreferences, and every edit copies the trimmed text into inviteCode.
 * Confirm rejects an empty code with a toast. Otherwise it shows a progress dialog and asks
 * UserViewModel to check the code. The result arrives through inviteCodeStatus, and a true value
 * opens LoginActivity with the code, while Skip opens it with an empty code.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.driving.prefs.DrivingPreferences
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityInviteCodeCheckBinding
import com.velviren.driving.viewmodel.UserViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 公司码活动
 */
class DrivingInviteCodeActivity : BaseActivity<ActivityInviteCodeCheckBinding>(ActivityInviteCodeCheckBinding::inflate) {

    private val userViewModel: UserViewModel by viewModels()
    /**
     * Holds the trimmed field text that submitInviteCode checks and that InviteStatusCollector
     * forwards; initView overwrites the initial empty string with the stored code.
     */
    private var inviteCode: String? = ""

    override fun getTitleTitle(): String = ""

    override fun statusBarColor(): Int = R.color.transparent

    override fun isShowTitle(): Boolean = false

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the activity is at least STARTED; it is cancelled on
                // stop and restarted on the next start, so statuses are handled only in the
                // foreground.
                userViewModel.inviteCodeStatus.asFlow().collect(InviteStatusCollector(this@DrivingInviteCodeActivity))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.evInvite.setText(DrivingPreferences.drivingInviteCode)
        inviteCode = DrivingPreferences.drivingInviteCode
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {

        viewBinding.flBack.setOnClickListener(::onBackClick)

        viewBinding.evInvite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Trimming turns " AB12 " into "AB12", and whitespace-only input becomes "", which
                // submitInviteCode rejects.
                inviteCode = s?.trim()?.toString()
            }
        })

        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap sends only one check.
        viewBinding.btnConfirm.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::submitInviteCode)

        viewBinding.btnSkipLogin.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::skipToLogin)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun submitInviteCode(unit: Unit) {
        // TextUtils.isEmpty is true for both null and "", so either case stops here before the
        // dialog is shown.
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.show(this, "请输入企业邀请码")
            return
        }
        // The dialog is dismissed in InviteStatusCollector once a status arrives, whether it is
        // true or false.
        showPD()
        userViewModel.checkInviteCode(inviteCode)
    }

    private fun skipToLogin(unit: Unit) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("idType", 0)
        // Unlike the confirm path, this always sends an empty invite code.
        intent.putExtra("inviteCode", "")
        this@DrivingInviteCodeActivity.startActivity(intent)
    }

    class InviteStatusCollector(private val activity: DrivingInviteCodeActivity) : FlowCollector<Boolean?> {
        private suspend fun onInviteStatus(inviteStatus: Boolean) {
            activity.dismissPD()
            if (inviteStatus) {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("idType", 0)
                // a null code is left out of the extras
                activity.inviteCode?.let { intent.putExtra("inviteCode", it) }
                activity.startActivity(intent)
            }
        }

        override suspend fun emit(value: Boolean?) {
            // A null status counts as false, so it only dismisses the dialog without navigating.
            onInviteStatus(value == true)
        }
    }

}

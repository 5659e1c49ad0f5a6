/*
 * Shows a company privacy policy that UserViewModel fetches, and asks the user to agree or refuse
 * before going on. initData shows the loading overlay and requests the text. initListeners
 * collects the view model's flow, and each value it emits passes through PrivacyCollector, which
 * either renders the text as HTML or shows an error view with a retry. initView runs a countdown
 * that keeps the agree button disabled until it ends. Agreeing stores a flag and opens the main
 * screen, while refusing opens LoginActivity and calls App's finishAllAct.
 */
package com.velviren.driving.ui.activity.common

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityCompanyPrivacyBinding
import com.velviren.driving.huawei.HuaweiManActivity
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.utils.countDown
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import app.driving.prefs.DrivingPreferences
import app.driving.prefs.DrivingGuidePrefs
import app.listener.StatusTitleHost
import kotlinx.coroutines.launch

class CompanyPrivacyActivity : BaseActivity<ActivityCompanyPrivacyBinding>({
    ActivityCompanyPrivacyBinding.inflate(it)
}), StatusTitleHost {

    val userViewModel: UserViewModel by viewModels()

    // Passed to countDown as its time and also used in the first button label, so 10 gives
    // "(10s)".
    private var countdown = 10


    override fun initData() {
        viewBinding.flLoading.visible()
        userViewModel.getCompanyPrivacy()
    }

    override fun initListeners() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns,
            // so emitted content only touches views while the screen is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                userViewModel.privacyContentModel.flow().collect(PrivacyCollector(this@CompanyPrivacyActivity))
            }
        }

        viewBinding.btnAgree.setOnClickListener {
            DrivingGuidePrefs.setPrivacyAgreed(true)
            navigateToMain()

        }
        viewBinding.btnDisagree.setOnClickListener {
            val intent = Intent(this@CompanyPrivacyActivity, LoginActivity::class.java)
            startActivity(intent)
            App.instance.finishAllAct()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 跳到后台
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 跳转至主页面
     */
    fun navigateToMain(){
        // A fixed invite code stored in DrivingPreferences routes to a separate activity, and any
        // other value goes to MainNavActivity. Both branches start a new task and finish this
        // screen.
        if(DrivingPreferences.drivingInviteCode == "LFSHTSSS"){
            val intent = Intent(this@CompanyPrivacyActivity, HuaweiManActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }else{
            val intent = Intent(this@CompanyPrivacyActivity, MainNavActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }


    override fun getStatusLayout(): StatusLayout {
        return viewBinding.statusPrivacy
    }

    override fun getTitleTitle(): String {
        return "公司隐私政策"
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun isMainColor(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // start disables the button and shows the full count, next relabels it with the value the
        // lambda receives as this on each tick, and end restores the enabled look.
        countDown(
            time = countdown,
            start = {
                viewBinding.btnAgree.isEnabled = false
                viewBinding.btnAgree.isClickable = false
                viewBinding.btnAgree.setBackgroundResource(R.drawable.shape_privacy_agree_default)
                viewBinding.btnAgree.text = "我已阅读并同意(${countdown}s)"
            },
            next = {
                viewBinding.btnAgree.text = "我已阅读并同意(${this}s)"
            },
            end = {
                viewBinding.btnAgree.text = "我已阅读并同意"
                viewBinding.btnAgree.isEnabled = true
                viewBinding.btnAgree.isClickable = true
                viewBinding.btnAgree.setBackgroundResource(R.drawable.shape_privacy_agree)
            }
        )

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun statusBarColor(): Int {
        return R.color.tran
    }

    private inner class PrivacyCollector(
        private val activity: CompanyPrivacyActivity
    ) : kotlinx.coroutines.flow.FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            onPrivacyContent(value)
        }

        /**
         * Connectivity is checked when a value arrives, not taken from the value. With a network
         * and an empty or null value, the old text stays. The overlay is hidden in both branches.
         */
        private fun onPrivacyContent(value: String?) {
            activity.showComplete()
            if (NetWorkUtils.isNetworkAvailable(activity)) {
                if (!TextUtils.isEmpty(value)) {
                    activity.viewBinding.tvPrivacy.text = Html.fromHtml(value)
                }
            } else {
                activity.showError {
                    activity.viewBinding.flLoading.visible()
                    // A retry shows the overlay again and re-requests, and the new result arrives
                    // through this same collector.
                    activity.userViewModel.getCompanyPrivacy()
                }
            }
            activity.viewBinding.flLoading.gone()
        }
    }
}

/*
 * Shows a splash screen that makes sure the user has accepted the current privacy policy, then
 * sends them to the guide, login or main screen. On create it asks the view model for the server's
 * privacy version and collects two of its flows while the screen is started. The version flow
 * either moves on at once, when the stored accepted version matches, or shows the privacy dialog.
 * The status flow reports whether saving a logged-in user's acceptance worked. Every route out
 * runs initApp first and then finishes this activity.
 */
package com.velviren.driving.ui.activity.user

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import app.driving.prefs.DrivingGuidePrefs
import app.immersion.ImmersionBarProvider
import app.listener.SimpleChoiceListener
import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.core.base.BaseProgressDialog
import com.velviren.core.ext.ToastUtils
import com.velviren.core.widget.LoadingDialog
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.DialogPrivacy
import com.velviren.driving.huawei.HuaweiManActivity
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.driving.ui.activity.common.LoginActivity
import com.velviren.driving.ui.activity.starter.DrivingGuideActivity
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private val immersionBar by lazy {
        ImmersionBarProvider.forActivity(this)
    }
    private val progressDialog by lazy {
        createProgressDialog()
    }
    private val userViewModel: UserViewModel by viewModels()
    /**
     * The policy shown in the dialog, taken from the server model or a default bean; its version
     * is the one stored once the user accepts.
     */
    private var privacy: PrivacyBean? = null
    /**
     * Created once and reused, so repeated version emissions do not stack new dialog instances.
     */
    private var privacyDialog: DialogPrivacy? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarAlphaColor(true)
            .recoverBar()
        // Read here only for logging; navigateNext reads it again when routing.
        val guide = DrivingGuidePrefs.isDrivingGuideShown()
        LogUtils.debug("splash_","guide:${guide},token:${!TextUtils.isEmpty(DrivingPreferences.token)},userId:${DrivingPreferences.userId}")
        // The answer arrives through privacyVersionModel, which initData collects.
        userViewModel.getPrivacyVersion()
        initData()
    }

    fun initData() {
        // Each flow gets its own coroutine because collect suspends. repeatOnLifecycle stops
        // collecting below STARTED and starts again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.privacyVersionModel.flow()
                    .collect(PrivacyVersionCollector(this@SplashActivity))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.privacyStatusModel.flow()
                    .collect(PrivacyStatusCollector(this@SplashActivity))
            }
        }
    }

    /**
     * A non-cancelable call installs the cancel listener, and a cancelable call clears it. The
     * default call shows "加载中..." and ignores back presses and outside touches.
     */
    fun showPD(msg: String = "加载中...", cancelable: Boolean = false) {
        if (!cancelable) {
            progressDialog.setOnCancelListener {
                onDialogCancel(it)
            }
        } else {
            progressDialog.setOnCancelListener(null)
        }

        progressDialog.setCanceledOnTouchOutside(cancelable)
        progressDialog.setCancelable(cancelable)
        progressDialog.setMessage(msg)
        // The dialog is not shown twice, and never on an activity that is finishing.
        if (!progressDialog.isShowing && !isFinishing) {
            progressDialog.show()
        }
    }

    fun onDialogCancel(dialog: DialogInterface) {
        // Cancelling the progress dialog needs no extra handling.
    }

    fun dismissPD() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * A nested class rather than an inner one, so it holds the activity explicitly and hands each
     * emitted value to onPrivacyChanged.
     */
    class PrivacyVersionCollector(private val activity: SplashActivity) :
        FlowCollector<PrivacyBean?> {

        override suspend fun emit(value: PrivacyBean?) {
            activity.onPrivacyChanged(value)
        }

    }

    private suspend fun onPrivacyChanged(model: PrivacyBean?) {
        LogUtils.debug("did_driving","version:${model?.privacyVersion},config:${DrivingPreferences.privacyVersion},token:${!TextUtils.isEmpty(DrivingPreferences.token)}")
        if (model != null) {
            privacy = model
            // The non-empty check stops an empty stored version from counting as accepted. For
            // example, server "v2" against stored "v1" shows the dialog.
            if (model.privacyVersion == DrivingPreferences.privacyVersion && !TextUtils.isEmpty(DrivingPreferences.privacyVersion)) {
                navigateNext()
            } else {
                showPrivacyDialog()
            }
        } else {
            // With no server model, a user without a token gets the default "v1" dialog, while a
            // logged-in user moves on without one.
            if (TextUtils.isEmpty(DrivingPreferences.token)) {
                initPrivacy()
            } else {
                navigateNext()
            }
        }
    }

    class PrivacyStatusCollector(private val activity: SplashActivity) : FlowCollector<Boolean?> {

        override suspend fun emit(value: Boolean?) {
            // Both null and false are handled as a failed save.
            activity.onPrivacyStatusChanged(value == true)
        }

    }

    private suspend fun onPrivacyStatusChanged(model: Boolean) {
        // The progress dialog is closed in both cases. On failure the privacy dialog stays open so
        // the user can confirm again.
        dismissPD()
        if (model) {
            // Falls back to "v1" when no policy was kept.
            DrivingPreferences.privacyVersion = privacy?.privacyVersion ?: "v1"
            privacyDialog?.dismissAllowingStateLoss()
            navigateNext()
        } else {
            ToastUtils.show(this, "网络错误，稍后再试")
        }
    }

    /**
     * Sets the protection flag and starts the SDKs. It runs at the start of every route out, after
     * consent has been given or found.
     */
    fun initApp() {
        DrivingPreferences.isProtection = true
        TagLogger.logTagMapDebug("授权隐私协议", mutableMapOf())
        App.instance.initSdk()
    }

    fun initPrivacy() {
        privacy = PrivacyBean().apply {
            privacyVersion = "v1"
        }
        showPrivacyDialog()
    }

    fun showPrivacyDialog() {
        if (privacyDialog == null) {
            // On confirm, a logged-in user's acceptance is saved through the view model and the
            // code waits on the status flow. Without a token, the version is stored locally and
            // navigation goes on at once. Cancelling closes the app screen.
            privacyDialog = DialogPrivacy.newInstance(privacy, false, object : SimpleChoiceListener {
                override fun onConfirm() {
                    if (!TextUtils.isEmpty(DrivingPreferences.token)) {
                        showPD()
                        userViewModel.saveUserPrivacy(privacy?.privacyVersion)
                    } else {
                        DrivingPreferences.privacyVersion = privacy?.privacyVersion ?: "v1"
                        privacyDialog?.dismissAllowingStateLoss()
                        navigateNext()
                    }
                }

                override fun onCancel() {
                    finish()
                }
            })
        }
        privacyDialog?.run {
            // commitAllowingStateLoss avoids an exception if the state has already been saved.
            if (!isAdded && !isDestroyed) {
                supportFragmentManager.beginTransaction()
                    .add(this, "distractedPassengerDialog")
                    .commitAllowingStateLoss()
            }
        }

    }

    fun createProgressDialog(): BaseProgressDialog {
        return LoadingDialog(this, R.style.Theme_ProgressDialog)
    }

    /**
     * The order is: guide if it has not been shown, then login if there is no token, otherwise the
     * main screen with currentPosition set to 2.
     */
    fun navigateNext() {
        initApp()
        if (!DrivingGuidePrefs.isDrivingGuideShown()) {
            openGuide()
        } else {
            if (TextUtils.isEmpty(DrivingPreferences.token)) {
                openLogin()
            } else {
                DrivingPreferences.currentPosition = 2
                openMain()
            }
        }
    }

    /**
     * Each open method starts a new task and finishes the splash screen, so it is not left on the
     * back stack.
     */
    fun openGuide() {
        val intent = Intent(this, DrivingGuideActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun openMain() {
        // A stored invite code equal to this fixed value opens a different activity instead of
        // MainNavActivity.
        if (DrivingPreferences.drivingInviteCode == "LFSHTSSS") {
            val intent = Intent(this, HuaweiManActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, MainNavActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

    }
}

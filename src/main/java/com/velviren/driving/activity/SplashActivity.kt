/*
 * Decides where the app goes at launch. Without stored privacy consent it shows a consent dialog.
 * Confirming enables and initialises the SDKs, records consent and opens the login screen, while
 * cancelling just finishes this activity. With consent, a non-empty stored token sets login type 2
 * and opens the main screen, and an empty one opens login. Every route the code takes from here
 * finishes this activity.
 */
package com.velviren.driving.activity

import analytics.LogUtils
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import callback.DialogCallback
import com.gyf.cactus.core.manager.l_2
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.DialogPrivicy
import com.velviren.driving.huawei.HuaweiManActivity
import privacy.PrivacyManager
import settings.MessageUnreadCounts
import statusbar.SystemBarHelper

class SplashActivity : AppCompatActivity() {

    private val immersionBar by lazy { SystemBarHelper.with(this) }
    /**
     * Created once and reused, so repeated showPrivacyDialog calls keep a single callback and a
     * single dialog instance.
     */
    private var privacyDialog: DialogPrivicy? = null


    private fun goToLogin() {
        val intent = Intent(this, LoginRegisterActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    private fun initSdkAfterConsent() {
        PrivacyManager.setSdkEnabled(true)
        LogUtils.onEvent("授权隐私协议", mutableMapOf())
        App.getInstance().initSdk()
    }

    private fun showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = DialogPrivicy.newInstance(object : DialogCallback {
                override fun onConfirm() {
                    // The SDKs are enabled and initialised before consent is stored and before
                    // leaving for the login screen.
                    initSdkAfterConsent()
                    PrivacyManager.setPrivacyAgreed(true)
                    goToLogin()
                }

                override fun onCancel() {
                    finish()
                }
            })
        }

        privacyDialog?.let { dialog ->
            if (!dialog.isAdded && !isDestroyed) {
                supportFragmentManager.beginTransaction()
                    .add(dialog, "distractedPassengerDialog")
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun goToMain(){
        // Opens HuaweiManActivity when l_2.J2() returns true, and MainNavActivity otherwise.
        if (l_2.J2()){
            val intent = Intent(this, HuaweiManActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }else{
            val intent = Intent(this, MainNavActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        immersionBar.statusBarColor(R.color.tran).statusBarDarkFont(true).init()
        if (PrivacyManager.isPrivacyAgreed()) {
            // TextUtils.isEmpty treats both null and "" as empty, so either value sends the user
            // to login.
            if(!TextUtils.isEmpty(MessageUnreadCounts.getToken())){
                MessageUnreadCounts.setLoginType(2)
                goToMain()
            }else{
                goToLogin()
            }
        } else {
            showPrivacyDialog()
        }
    }
}

/*
 * Shows the about screen: on creation it fills the version label and wires the rows, the logo and
 * a bus listener, while the base-class init hooks stay empty. Rows open the introduction or
 * privacy screens through a reified helper that copies key-value pairs into intent extras, and one
 * row asks UpdateChecker for an update. The logo counts taps across the activity's life and opens
 * the driving debug screen on every tenth tap. A String bus message "UPDATE_TOAST" shows a toast,
 * and the activity unregisters from RxNPBusUtils in onDestroy before the base teardown.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivityAboutBinding
import com.velviren.driving.debug.DrivingDebugActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import com.umeng.analytics.MobclickAgent
import java.io.Serializable
import java.util.concurrent.TimeUnit
import update.UpdateChecker
import io.reactivex.rxjava3.functions.Consumer
import com.jakewharton.rxbinding4.view.clicks

class AboutActivity: BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
    override fun initListeners() {}

    override fun getTitleTitle(): String = "关于我们"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showVersion()
        bindEvents()
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    fun bindEvents() {
        // The safe call lets the layout omit this row, in which case no click handler is set.
        viewBinding.meViewCommon1?.let {
            it.setOnClickListener {
                    v -> onUpdateClick(v)
            }
        }

        // throttleFirst passes the first click and drops any further clicks within the next
        // second, so a quick double tap opens one screen, not two.
        viewBinding.meViewCommon2.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            startActivity<IntroductionActivity>("id" to "")
        }

        viewBinding.meViewCommon3.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            MobclickAgent.onEvent(this, "pirvacy")
            startActivity<PrivacyActivity>("title" to "服务协议与隐私政策")
        }

        viewBinding.actAboutLogo?.setOnClickListener {
            onLogoClick(it)
        }

        // 注册消息
        val d =RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe(object : Consumer<String> {
                 // Only the "UPDATE_TOAST" string triggers a reaction; any other String on the bus
                 // is ignored.
                 override fun accept(str: String) {
                     when(str) {
                         "UPDATE_TOAST" ->ToastUtils.showToast(this@AboutActivity,"已是最新版本")
                     }
                 }
            })

        d.addTo(this)
    }

    /**
     * Logo tap counter, reset only when it reaches 10.
     */
    private var clickCount = 0

    fun showVersion() {
        viewBinding.actAboutVersion?.let {
            val v = "版本号 v1.0.4.7"
            it.text = StringBuilder().append(v)
        }

    }

    private fun onUpdateClick(v: View) {
        UpdateChecker.checkUpdate(false)
    }

    private fun onLogoClick(v: View) {
        // Pre-increment: the tenth tap makes clickCount 10, passes the check, resets it to 0 and
        // opens the debug screen; taps one to nine only count up.
        if(++clickCount >= 10 ){
            clickCount = 0
            startActivity<DrivingDebugActivity>("status" to "")
        }
    }

    // Starts activity T, putting each pair into the intent as an extra by the value's type
    private inline fun <reified T : Any> startActivity(vararg params: Pair<String, Any?>) {
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(params)
        val intent = Intent(this, T::class.java)
        for ((name, value) in list) {
            // Branches are tried in order: String is matched before CharSequence, Parcelable
            // before Serializable, and Array or ArrayList values are put as Serializable; a null
            // value matches no branch and is dropped.
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value)
            }
        }
        startActivity(intent)
    }

}

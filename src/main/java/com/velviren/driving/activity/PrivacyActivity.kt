/*
 * Screen with two entries that open the service agreement and the privacy policy in
 * WebViewActivity. onCreate attaches throttled click streams to the two views. Each handler passes
 * a URL from string resources and a fixed heading to openWebView, which turns the pairs into
 * intent extras and starts the web screen. The screen's own title comes from the "title" extra it
 * was started with.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityPrivacyBinding
import java.io.Serializable
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>(ActivityPrivacyBinding::inflate) {
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
    override fun initListeners() {}

    /**
     * Read lazily, so the intent is consulted only when the title is first requested.
     */
    val mTitle by lazy {
        intent.getStringExtra("title")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupClickListeners()
    }

    @SuppressLint("CheckResult")
    fun setupClickListeners() {
        // throttleFirst keeps only the first click in each second, so a double tap opens one web
        // page instead of two.
        viewBinding.privacyViewCommon1.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openServiceAgreement(it) }
        viewBinding.privacyViewCommon2.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openPrivacyPolicy(it) }
    }

    private fun openServiceAgreement(o: Any) {
        openWebView(
            "url" to resources.getString(R.string.service_url),
            "title" to "服务协议")
    }

    private fun openPrivacyPolicy(o: Any) {
        openWebView(
            "url" to resources.getString(R.string.privacy_url),
            "title" to "隐私政策")
    }

    // Puts each pair into the intent as an extra of the matching type; unsupported values are skipped.
    private fun openWebView(vararg pairs: Pair<String, Any?>) {
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(this, WebViewActivity::class.java)
        for ((name, value) in list) {
            // Branches are tested in order and the first match wins: a String hits the String
            // branch before CharSequence or Serializable, while Array and ArrayList values go
            // through the Serializable overload. Both callers here pass only String values, under
            // the keys url and title.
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
                else -> Unit
            }
        }
        // The web screen is started even if no pair produced an extra.
        startActivity(intent)
    }

    override fun getTitleTitle(): String {
        // A missing title is shown as empty text.
        return mTitle ?: ""
    }
}

/*
 * Shows two links that each open WebViewActivity with a "url" and a "title" extra: one for the
 * service terms page and one for a privacy page whose address includes
 * DrivingPreferences.privacyVersion. The screen title comes from this activity's own "title"
 * extra. The private reified startActivity turns the key/value pairs into Intent extras by runtime
 * type before launching the target class.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityPrivacyBinding
import com.velviren.driving.ui.activity.WebViewActivity
import app.driving.prefs.DrivingPreferences
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/***
隐私政策页
 */
class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>(ActivityPrivacyBinding::inflate) {
    /**
     * getStringExtra gives null when the extra is missing, which is shown as empty text.
     */
    private val titleLazy: String by lazy {
        // The lazy delegate reads the intent on first use, which is when getTitleTitle first asks
        // for the title.
        intent.getStringExtra("title") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun getTitleTitle() = titleLazy

    override fun initData() {}

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst lets through only the first click per second, so a double tap opens a
        // single WebViewActivity.
        viewBinding.privacyViewCommon1.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            startActivity<WebViewActivity>(
                "url" to resources.getString(R.string.service_url),
                "title" to resources.getString(R.string.about_6)
            )
        }

        viewBinding.privacyViewCommon2.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The address is the privacy_url string, then the stored version, a slash and the
            // privacy_name string; with strings B and N and version 2, it becomes B2/N.
            startActivity<WebViewActivity>(
                "url" to (resources.getString(R.string.privacy_url) + DrivingPreferences.privacyVersion + "/" + resources.getString(
                    R.string.privacy_name
                )),
                "title" to resources.getString(R.string.about_7)
            )
        }
    }

    // 按值的类型逐个放入 Intent 的 extras，然后启动 T
    private inline fun <reified T> startActivity(vararg params: Pair<String, Any?>) {
        val pairs = ArrayList<Pair<String, Any?>>()
        pairs.addAll(params)
        val intent = Intent(this, T::class.java)
        for ((name, value) in pairs) {
            // Branch order decides which overload is used: String is tested before CharSequence
            // and Parcelable before Serializable, so a value matching both goes to the earlier
            // branch. A null value matches no type test and falls to else, so that key is not
            // added at all.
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
                is Intent -> intent.putExtra(name, value as Parcelable)
                else -> Unit
            }
        }
        // This call takes a single Intent, so it resolves to the Activity method and not to this
        // vararg helper.
        startActivity(intent)
    }
}

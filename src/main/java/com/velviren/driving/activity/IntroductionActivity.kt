/*
 * Shows a fixed description page in which two text views each get a coloured, clickable tail that
 * opens WebViewActivity with the matching url. onCreate builds both links through
 * appendClickableLink, which puts a colour span and a click span over the same range, and then
 * calls initData, which is empty.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityIntroductionBinding
import java.io.Serializable

class IntroductionActivity : BaseActivity<ActivityIntroductionBinding>(ActivityIntroductionBinding::inflate) {
    override fun getTitleTitle(): String = "详细介绍"

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initListeners() {}
    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupLinks()
        initData()
    }

    /**
     * The url argument is what opens on a tap, while the highlighted part is fullText from index
     * 9, which here holds the same address.
     */
    private fun setupLinks() {
        appendClickableLink(
            "了解更多可以访问： https://www.official-site.example",
            "https://www.official-site.example",
            viewBinding.descLoveddt
        )

        appendClickableLink(
            "管理平台可以访问：https://platform.console-site.example",
            "https://platform.console-site.example",
            viewBinding.descCoach
        )
    }

    private fun appendClickableLink(
        fullText: String,
        url: String,
        textView: AppCompatTextView?
    ) {
        // Both spans run from index 9 to the end of the text. Index 9 is the first character after
        // the full-width colon in both texts (eight characters plus the colon), so fullText must
        // be at least 9 characters long or setSpan throws.
        val spannableBuilder = SpannableStringBuilder(fullText)
        // With a null view nothing is built, and the safe call below also skips setting the
        // movement method.
        if (textView != null) {
            SpannableStringBuilder().apply {
                append(spannableBuilder)

                // 冒号后的链接设为不同颜色
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#006066")),
                    9,  // 起始位置（冒号之后）
                    fullText.length,  // 结束位置（字符串的结尾）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The click span only receives taps because the view's movement method is set to
                // LinkMovementMethod below.
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        launch<WebViewActivity>("url" to url)
                    }
                }, 9, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.let {
                // SpannedString turns the styled text into an immutable copy before it is shown.
                textView.text = SpannedString(it)
            }
        }
        textView?.movementMethod = LinkMovementMethod.getInstance()
    }

    // 启动目标页面，并按参数值的类型写入 Intent
    private inline fun <reified T : Activity> launch(vararg params: Pair<String, Any?>) {
        // Extras are written with the putExtra overload for each value's runtime type, checked in
        // order with String before CharSequence; arrays and ArrayLists go as Serializable, and
        // null or unmatched values are dropped without error.
        val intent = Intent(this, T::class.java)
        for ((name, value) in params) {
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
        startActivity(intent)
    }

}

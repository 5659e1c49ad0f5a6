/*
 * Activity that shows either inline HTML or a URL in the binding's web view, with a title bar
 * whose back area finishes it. An intent "content" extra wins over "url"; with neither, nothing
 * loads. The title comes from the "title" extra or, when that is absent or empty, from the page's
 * own title once each page finishes loading. The web view is destroyed before the base teardown.
 */
package com.velviren.core.base

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velviren.core.databinding.BaseActivityWebviewKitLayoutBinding

open class BaseWebKitActivity :
    BaseActivity<BaseActivityWebviewKitLayoutBinding>(BaseActivityWebviewKitLayoutBinding::inflate) {
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        super.onCreate(savedInstanceState)
        immersionBar.statusBarDarkFont(true)
            .titleBarView(mViewBinding.titleBar)
            .recoverBar()

        intent.getStringExtra("title")?.let {
            title = it
            mViewBinding.tvTitleName.text = it
        }
        mViewBinding.titleBackLayout.setOnClickListener { finish() }
        val url = intent.getStringExtra("url")
        val content = intent.getStringExtra("content")
        if (!TextUtils.isEmpty(content)) {
            // With a null base URL, relative links in the HTML have nothing to resolve against.
            mViewBinding.webview.loadDataWithBaseURL(null, content!!, "text/html", "UTF-8", null)
        } else {
            if (!TextUtils.isEmpty(url)) {
                mViewBinding.webview.loadWebUrl(url!!)
            }
        }
        mViewBinding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only fills in the page title when no title extra was given, so a supplied title
                // stays fixed.
                if (TextUtils.isEmpty(title)) mViewBinding.tvTitleName.text = view?.title
            }
        }
    }

    override fun onDestroy() {
        mViewBinding.webview.destroy()
        super.onDestroy()
    }

    override fun getTitleTitle(): String {
        return ""
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun initListeners() {

    }
}

package com.velviren.driving.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebViewClient
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityLandScapeWebViewBinding

/**
 * A course lesson that is a web page (mediaType 1): the page at the "url" extra, in landscape,
 * under the "title" extra.
 */
class LandScapeWebViewActivity :
    BaseActivity<ActivityLandScapeWebViewBinding>(ActivityLandScapeWebViewBinding::inflate) {

    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initView(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.webViewClient = WebViewClient()
    }

    override fun initData() {
        intent.getStringExtra("url")?.let { viewBinding.webView.loadUrl(it) }
    }

    override fun initListeners() {
    }
}

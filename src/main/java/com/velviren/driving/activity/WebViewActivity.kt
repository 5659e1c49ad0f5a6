/*
 * Loads the URL passed in the intent's "url" extra, read once and cached, with the title shown,
 * full screen off and no JS listener.
 */
package com.velviren.driving.activity

import com.velviren.driving.ui.activity.BaseWebActivity

class WebViewActivity : BaseWebActivity() {
    override fun shouldShowTitle(): Boolean = true
    override fun enableFullScreen(): Boolean = false
    override fun getJsListener(): Any? = null
    override fun prepareContent() {}

    override fun getUrl(): String {
        // A missing extra gives an empty string rather than null.
        return getIntentUrl() ?: ""
    }

    @JvmField
    val urlLazy: Lazy<String?> = lazy { intent.getStringExtra("url") }
    fun getIntentUrl():String?{
        return urlLazy.value
    }
}

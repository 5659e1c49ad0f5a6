package com.velviren.driving.activity

class WebViewActivity : BaseWebActivity() {

    override fun getUrl(): String {
        // Missing url extra yields an empty string.
        return getIntentUrl() ?: ""
    }

    /**
     * Intent is read on first access, then cached.
     */
    @JvmField
    val urlLazy: Lazy<String?> = lazy { intent.getStringExtra("url") }
    fun getIntentUrl():String?{
        return urlLazy.value
    }
}

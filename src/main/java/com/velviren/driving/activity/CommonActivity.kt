/*
 * Shows the current cache size and clears the caches when tapped. Taps are throttled, Glide's
 * memory cache is cleared at once, and the app and disk caches are cleared in a background
 * coroutine. The displayed size is then refreshed on the UI thread once clearing finishes.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.bumptech.glide.Glide
import com.velviren.core.base.BaseActivity
import com.velviren.core.CoreApp
import com.velviren.driving.databinding.ActivityCommonBinding
import com.gyf.cactus.core.manager.CacheManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.jakewharton.rxbinding4.view.clicks

class CommonActivity : BaseActivity<ActivityCommonBinding>(ActivityCommonBinding::inflate) {
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
    override fun initListeners() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCache()
    }

    @SuppressLint("CheckResult")
    private fun initCache() {
        // The size is computed on the main thread when the screen opens.
        viewBinding.tvCache?.text = CacheManager.getCacheSize(this);
        // Ignore repeated taps within one second
        viewBinding.clCache.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                clearCache()
            }
    }

    private fun clearCache() {
        // Memory cache is cleared on the main thread, disk cache in the background
        Glide.get(this).clearMemory()
        // GlobalScope is not tied to this activity, so clearing continues even if the screen is
        // closed.
        GlobalScope.launch (Dispatchers.IO) {
            CacheManager.clearCache(CoreApp.CONTEXT)
            Glide.get(CoreApp.CONTEXT).clearDiskCache()
            // Views may only change on the main thread, so the new size is posted back after both
            // disk clears have finished.
            runOnUiThread {
                viewBinding.tvCache?.text = CacheManager.getCacheSize(CoreApp.CONTEXT);
            }

        }

    }

    override fun getTitleTitle(): String {
        return "通用"
    }
}

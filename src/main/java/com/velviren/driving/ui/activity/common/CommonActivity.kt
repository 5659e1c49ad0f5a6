/*
 * Shows the current cache size and clears caches when the cache row is tapped. Glide's memory
 * cache is cleared on the calling thread. A lifecycle-bound IO coroutine then clears the app cache
 * and Glide's disk cache. The size label is refreshed on the UI thread afterwards.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding4.view.clicks
import com.bumptech.glide.Glide
import com.gyf.cactus.core.manager.CacheManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.CoreApp
import com.velviren.driving.databinding.ActivityCommonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CommonActivity : BaseActivity<ActivityCommonBinding>(ActivityCommonBinding::inflate) {

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.tvCache?.text = CacheManager.getCacheSize(this)
        // throttleFirst lets through the first tap in each one-second window and drops later taps,
        // so rapid taps do not start overlapping clears.
        viewBinding.clCache.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                clearCahce()
            }
    }

    fun clearCahce() {
        // 清除glide缓存
        Glide.get(this).clearMemory()
        // Glide requires clearDiskCache off the main thread, so it runs here. lifecycleScope
        // cancels this work if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // 清除内部缓存
            CacheManager.clearCache(CoreApp.CONTEXT)
            // 清除Glide缓存
            Glide.get(CoreApp.CONTEXT).clearDiskCache()
            // Views may only be changed on the main thread, so the recomputed size is posted back
            // to it.
            runOnUiThread {
                viewBinding.tvCache?.text = CacheManager.getCacheSize(
                    CoreApp.CONTEXT
                )
            }
        }
    }

    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
    }

    override fun getTitleTitle() = "通用"

}

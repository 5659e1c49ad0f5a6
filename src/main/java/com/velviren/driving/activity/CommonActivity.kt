package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.bumptech.glide.Glide
import com.velviren.core.base.BaseActivity
import com.velviren.driving.App
import com.velviren.driving.databinding.ActivityCommonBinding
import db.CacheUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import s8.RxView

class CommonActivity : BaseActivity<ActivityCommonBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCache()
    }

    @SuppressLint("CheckResult")
    private fun initCache() {
        // The size is read once when the screen opens and again after clearing.
        mViewBinding.tvCache?.text = CacheUtil.getTotalCacheSize(this);
        // Ignore repeated taps within one second
        RxView.clicks(mViewBinding.clCache)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                clearCache()
            }
    }

    private fun clearCache() {
        // Memory cache is cleared on the main thread, disk cache in the background
        Glide.get(this).clearMemory()
        GlobalScope.launch (Dispatchers.IO) {
            CacheUtil.clearAllCache(App.instance)
            // Glide's disk cache must be cleared off the main thread, so this call stays inside
            // the IO coroutine.
            Glide.get(App.instance).clearDiskCache()
            // Views may only be touched on the UI thread, so the new size is computed after
            // clearing and posted back.
            runOnUiThread {
                mViewBinding.tvCache?.text = CacheUtil.getTotalCacheSize(App.instance);
            }

        }

    }

    override fun getTitleTitle(): String {
        return "通用"
    }
}

/*
 * Clears the app cache through CacheManager, then Glide's disk cache, using the application
 * instance.
 */
package com.velviren.driving.ui.activity

import com.bumptech.glide.Glide
import com.gyf.cactus.core.manager.CacheManager
import com.velviren.driving.App

fun clearCache() {
    CacheManager.clearCache(App.instance)
    Glide.get(App.instance).clearDiskCache()
}

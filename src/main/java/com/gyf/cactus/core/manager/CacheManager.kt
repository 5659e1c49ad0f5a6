package com.gyf.cactus.core.manager

import android.content.Context
import com.velviren.core.ext.folderSize
import com.velviren.core.ext.formatLongFileSize

/**
 * The app's caches on disk (the internal cache folder and, when there is one, the external one): their size for the
 * settings screen, and clearing them.
 */
object CacheManager {
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun getCacheSize(context: Context): String = formatLongFileSize(cacheDirs(context).sumOf { it.folderSize() })

    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}

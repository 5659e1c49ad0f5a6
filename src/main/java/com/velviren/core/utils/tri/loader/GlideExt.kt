/*
 * Two cache helpers. One clears Glide's disk cache in a background coroutine. The other reports
 * the human-readable size of a folder inside the app cache directory.
 */
package com.velviren.core.utils.tri.loader

import androidx.fragment.app.FragmentActivity
import com.velviren.core.CoreApp
import com.bumptech.glide.Glide
import com.velviren.core.ext.folderSize
import com.velviren.core.ext.formatLongFileSize
import shared.lib.strings.EncodedStrings
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun FragmentActivity.clearGlideCache() {
    // Glide requires clearDiskCache to run off the main thread, and GlobalScope.launch runs it on
    // the default background dispatcher.
    GlobalScope.launch { Glide.get(this@clearGlideCache).clearDiskCache() }
}

fun getCacheSize(): String {
    return try {
        formatLongFileSize(File(CoreApp.CONTEXT.cacheDir, EncodedStrings.decode("")).folderSize())
    } catch (e: java.lang.Exception) {
        // Any failure while sizing the folder returns the decoded fallback string instead of
        // throwing.
        e.printStackTrace()
        EncodedStrings.decode("")
    }
}

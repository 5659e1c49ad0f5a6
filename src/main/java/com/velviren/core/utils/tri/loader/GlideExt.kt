package com.velviren.core.utils.tri.loader

import androidx.fragment.app.FragmentActivity
import com.velviren.core.CoreApp
import f.e.a.c
import shared.core.base.files.FileSizeUtils
import shared.core.strings.EncodedStrings
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun FragmentActivity.clearGlideCache() {
    GlobalScope.launch { c.d(this@clearGlideCache).b() }
}

fun getCacheSize(): String {
    return try {
        FileSizeUtils.formatSize(FileSizeUtils.getFolderSize(File(CoreApp.getApplication().cacheDir, EncodedStrings.decode(""))))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        EncodedStrings.decode("")
    }
}

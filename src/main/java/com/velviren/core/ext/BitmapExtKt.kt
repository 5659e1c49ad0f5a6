/*
 * Writes a Bitmap to storage in one of two ways. saveToCache stores a full-quality JPEG in the
 * app's external cache and returns the File. saveToGallery inserts a PNG into the shared image
 * collection through MediaStore and returns whether it was written. Both catch exceptions and
 * report failure as null or false instead of throwing.
 */
package com.velviren.core.ext

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

fun Bitmap.saveToCache(app:Application):File?{
    // externalCacheDir is null when shared storage is unavailable; that case and any exception
    // during the write both end at the null return.
    val externalCacheDir=app.externalCacheDir
    if (externalCacheDir != null && externalCacheDir.exists()) {
        try {
            // The random UUID in the name stops repeated saves from overwriting one another.
            val file = File(externalCacheDir,"cache_bitmap_${UUID.randomUUID()}.jpg")
            val fos = FileOutputStream(file)
            compress(Bitmap.CompressFormat.JPEG,100, fos)
            fos.flush()
            fos.close()
            return file
        } catch (ex: Exception) {
        }
    }
    return null;
}

fun Bitmap?.saveToGallery(ctx:Context):Boolean{
    // A null receiver counts as success and returns true without touching MediaStore.
    if (this == null) return true
    val fileName = "${System.currentTimeMillis()}.png"
    var saved = false
    var outputStream: OutputStream? = null
    val type = "png"
    val resolver = ctx.contentResolver
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/$type")
        // RELATIVE_PATH exists only from API 29, so older releases leave placement to the
        // collection's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }
    }

    // The gallery row is created before any bytes are written; a null Uri means the provider
    // refused the insert, and the method returns false.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        ?: return false
    try {
        outputStream = resolver.openOutputStream(uri)
        val fmt = if (type == "jpg" || type == "jpeg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        outputStream?.let {
            compress(fmt, 100, it)
        }
        outputStream?.flush()
        outputStream?.close()
        saved = true
    } catch (e: Exception) {
        return false
    } finally {
        outputStream?.close()
    }
    return saved;
}

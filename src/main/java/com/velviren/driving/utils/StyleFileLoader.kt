/*
 * Copies a named asset into the app's internal files directory, replacing any earlier copy, and
 * returns the absolute path built from that directory and the asset name.
 */
package com.velviren.driving.utils

import android.content.Context

import analytics.TagLogger

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object StyleFileLoader {
    fun copyAssetToFiles(context: Context, customStyleFileName: String): String? {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var filesDirPath: String? = null
        try {
            inputStream = context.getAssets().open(customStyleFileName)
            // The buffer is sized by available() and filled by a single read(), so the whole asset
            // is held in memory before it is written out.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            filesDirPath = context.getFilesDir().getAbsolutePath()
            val file = File("$filesDirPath/$customStyleFileName")
            // An existing copy is deleted and created again, so each call overwrites it with the
            // current asset contents.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            outputStream = FileOutputStream(file)
            outputStream.write(buffer)
        } catch (e: IOException) {
            // An IOException is only logged, and execution still reaches the return of the built
            // path.
            TagLogger.logTagError("map_style", e.toString())
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                // If closing either stream fails, an empty string is returned instead of the path.
                return ""
            }
        }
        return "$filesDirPath/$customStyleFileName"
    }
}

package com.velviren.driving.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Returns null when the file is not found; BitmapFactory also returns null for undecodable data.
 */
fun decodeFile(filePath: String?): Bitmap? {
    return try {
        BitmapFactory.decodeStream(
            FileInputStream(
                filePath
            )
        )
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    }
}

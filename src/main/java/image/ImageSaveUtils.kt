package image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/** Saves pictures to the shared gallery (Pictures/<subDir>). */
object ImageSaveUtils {

    /** Writes bitmap as a JPEG named fileName; the new picture's address, or null when it failed. */
    fun saveToGallery(bitmap: Bitmap, context: Context, fileName: String, subDir: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + subDir)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } ?: false
        if (!saved) resolver.delete(uri, null, null)
        return if (saved) uri else null
    }
}

/*
 * Loads the picture through Glide on a background thread and inserts it into MediaStore's images,
 * as PNG when type is 0 and JPEG otherwise. Any exception, from loading through writing, ends in
 * the failure toast.
 */
package image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.velviren.core.ext.ToastUtils
import java.util.concurrent.Executors

/**
 * Saves a picture from its address into the phone's pictures (a certificate). type 0 saves it
 * as a PNG; the result is told in a toast.
 */
object ImageSaver {
    /**
     * One thread runs the saves one at a time, off the UI thread, because submit().get() blocks.
     */
    private val worker = Executors.newSingleThreadExecutor()

    fun save(context: Context, type: Int, url: String?) {
        if (url.isNullOrEmpty()) return
        // Only the application context goes to the background work, so the caller's screen is not
        // held.
        val app = context.applicationContext
        worker.execute {
            val saved = runCatching {
                val bitmap = Glide.with(app).asBitmap().load(url).submit().get()
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.${if (type == 0) "png" else "jpg"}")
                    put(MediaStore.Images.Media.MIME_TYPE, if (type == 0) "image/png" else "image/jpeg")
                }
                // A null URI or stream throws inside runCatching, so it counts as a failure.
                val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                app.contentResolver.openOutputStream(uri)!!.use {
                    bitmap.compress(if (type == 0) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
                }
            }.isSuccess
            ToastUtils.show(app, if (saved) "图片已保存到相册" else "图片保存失败")
        }
    }
}

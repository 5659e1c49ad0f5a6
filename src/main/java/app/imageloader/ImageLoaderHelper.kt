/*
 * Reads Glide's disk cache directly and clears its caches. getCachedFile rebuilds the data-cache
 * key Glide derives from a URL, hashes it to a file-safe name, and looks that name up in a
 * DiskLruCache it opens on Glide's default cache directory and closes after one read.
 * clearDiskCache and clearMemory forward to the Glide singleton, each on the thread Glide
 * requires.
 */
package app.imageloader

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.imagecache.DataCacheKey
import app.imagecache.SafeKeyGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.signature.EmptySignature
import java.io.File

object ImageLoaderHelper {
    /**
     * TAG
     */
    const val TAG = "ImageLoader"

    /**
     * 获取磁盘中缓存的图片文件，如果没有缓存则返回null
     *
     * @param context Context
     * @param url     String
     * @return 磁盘缓存图片文件
     */
    fun getCachedFile(context: Context, url: String?): File? {
        try {
            val glideUrl = GlideUrl(url)
            val signature = EmptySignature.obtain()
            // The empty signature matches only entries stored without a custom signature.
            val key = DataCacheKey(glideUrl, signature)

            // 生成限制长度的key
            val safeKeyGenerator = SafeKeyGenerator()
            val safeKey = safeKeyGenerator.getSafeKey(key)
            Log.d(TAG, "safeKey = $safeKey")
            val cacheDirectory = File(context.cacheDir,
                    "image_manager_disk_cache")
            // Version 1 with one value per entry, so getFile(0) below reads that single value.
            val diskLruCache = DiskLruCache.open(cacheDirectory,
                    1, 1, 250 * 1024 * 1024)
            // The finally block closes the journal even when the lookup throws; a missing entry
            // yields null.
            val value = try { diskLruCache[safeKey] } finally { diskLruCache.close() }
            return value?.getFile(0)

        } catch (e: Exception) {
            // Any exception, from building the key or opening the cache, is printed and the method
            // falls through to null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 清理磁盘缓存
     *
     * @param context Context
     */
    @JvmStatic
    fun clearDiskCache(context: Context) {
        // Glide's clearDiskCache must not run on the main thread, so a new thread runs it.
        Thread(object : Runnable{
            override fun run() {
                Glide.get(context.applicationContext).clearDiskCache()
            }
        }).start()
    }


    /**
     * 清理内存缓存
     *
     * @param activity AppCompatActivity
     */
    @JvmStatic
    fun clearMemory(activity: AppCompatActivity) {
        // Glide requires clearMemory on the main thread.
        Glide.get(activity.applicationContext).clearMemory()
    }
}

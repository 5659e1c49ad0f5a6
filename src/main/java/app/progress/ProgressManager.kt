/*
 * Reports download progress per URL. createClient builds an OkHttp client whose network
 * interceptor wraps each response body in ProgressResponseBody. As the body is read, byte counts
 * reach internalListener, which turns them into a percent and calls the registered listeners. The
 * listeners map is shared between addListener, the callback and removeListener, and is
 * synchronized.
 */
package app.progress

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

object ProgressManager {

    @JvmStatic
    fun init() {

    }

    /**
     * Keyed by URL, so a second addListener for the same URL replaces the first; null listeners
     * can be stored.
     */
    private val listeners =
        Collections.synchronizedMap(HashMap<String, ProgressListener?>())

    @JvmStatic
    fun addListener(url: String?, progressListener: ProgressListener?) {
        // Null or empty URLs are ignored, so nothing is stored or called for them.
        if (!TextUtils.isEmpty(url)) {
            listeners[url!!] = progressListener
            // Fires once at registration, with progress 1 and zero byte counts, before any body
            // bytes arrive.
            progressListener?.onProgress( url, false , 1, 0, 0)
        }
    }

    private fun removeListener(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            listeners.remove(url!!)
        }
    }



    private val internalListener = object : ProgressResponseBody.InternalProgressListener {

        override fun onProgress(
            url: String?,
            bytesRead: Long,
            contentLength: Long
        ) {
            //每次更新进度的百分比（0-100）
            val percent = (bytesRead * 1.0f / contentLength * 100f).toInt()
            // For example, 512 of 2048 bytes gives 25 and is not done, while 2048 of 2048 gives
            // 100 and counts as done.
            val done = percent >= 100
            // Copies the values under the map's lock so the loop does not touch the live map;
            // every stored listener is called whatever URL it was registered for, and the url
            // argument lets it tell calls apart.
            for (progressListener in synchronized(listeners) { listeners.values.toList() }) {
                progressListener?.onProgress(
                    url,
                    done,
                    percent,
                    bytesRead,
                    contentLength
                )
            }
            //如果已经下载完成，则移除当前的监听
            if (done) {
                // Removes only the listener stored under this URL.
                removeListener(url)
            }
        }
    }

    /**
     * Proceeds with the request, then rebuilds the response with its body wrapped, so bytes are
     * counted as the caller reads them; a null body stays null.
     */
    private val ProgressInterceptor: Interceptor = object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val originalResponse = chain.proceed(originalRequest)

            return originalResponse.newBuilder()
                .body(
                    originalResponse.body?.let {
                        ProgressResponseBody(
                            originalRequest.url.toString(),
                            internalListener,
                            it
                        )
                    }
                )
                .build()
        }
    }

    @JvmStatic
    fun createClient(): OkHttpClient {
        // Only clients built here carry the progress interceptor; each call returns a new client
        // with 30-second timeouts.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.addNetworkInterceptor(ProgressInterceptor)

        return builder.build();
    }


}

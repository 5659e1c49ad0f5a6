/*
 * Wraps an OkHttp response body so that reads through its source count bytes and post the running
 * total and content length to the listener on the main thread. Content length and type come
 * straight from the wrapped body. Only source() adds counting, by layering a ForwardingSource over
 * the delegate's source and buffering it.
 */
package app.progress

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

class ProgressResponseBody(
    private val url: String,
    private val listener: InternalProgressListener?,
    private val responseBody: ResponseBody
) : ResponseBody() {
    /**
     * Reassigned on every source() call, and each call builds a new counting wrapper whose total
     * restarts at zero.
     */
    private lateinit var bufferedSource: BufferedSource


    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        bufferedSource = source(responseBody.source()).buffer()
        return bufferedSource
    }

    fun source(delegate: Source): Source {
        return object : ForwardingSource(delegate) {
            var bytesRead = 0L
            var lastReported = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytes = super.read(sink, byteCount)
                // read() 返回 -1 表示这个流已经读完，此时不再累加
                bytesRead += if (bytes == -1L) 0 else bytes
                // Posts only when the total changed, so end-of-stream and zero-byte reads send
                // nothing; for example, a read of 8192 followed by a -1 posts once, with 8192.
                if (bytesRead != lastReported) {
                    lastReported = bytesRead
                    // 把进度回调切换到主线程
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            // bytesRead is read when the Runnable runs, so the value may already
                            // include later reads.
                            listener?.onProgress(
                                url,
                                bytesRead,
                                contentLength()
                            )
                        }
                    })
                }
                return bytes
            }
        }
    }


    interface InternalProgressListener {
        /**
         * 当前读取字节长度，读取完毕时的总长度
         */
        fun onProgress(url: String?, bytesRead: Long, contentLength: Long)
    }

    companion object {
        /**
         * Shared by all instances, so every callback is delivered on the main looper.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}

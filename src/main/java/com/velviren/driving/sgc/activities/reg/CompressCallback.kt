/*
 * Adapts a Luban compression listener to a PictureSelector key-value callback. On success it
 * passes the source key and the compressed file's absolute path; on error it passes the source key
 * with null. A null listener makes both calls do nothing.
 */
package com.velviren.driving.sgc.activities.reg

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.OnNewCompressListener

class CompressCallback(
    private val listener: OnKeyValueResultCallbackListener?,
) : OnNewCompressListener {

    override fun onStart() {
        // 压缩开始回调可以不处理
    }

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, e: Throwable) {
        listener?.onCallback(source, null)
    }
}

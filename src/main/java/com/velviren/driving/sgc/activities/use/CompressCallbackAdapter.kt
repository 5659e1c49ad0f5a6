/*
 * Bridges Luban compression results to a PictureSelector key-value callback keyed by the source
 * path: success passes the compressed file's absolute path, failure passes null, and the start
 * event is ignored.
 */
package com.velviren.driving.sgc.activities.use

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.OnNewCompressListener

/**
 * 压缩回调转换
 */
class CompressCallbackAdapter(private val listener: OnKeyValueResultCallbackListener?) :
    OnNewCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, e: Throwable) {
        listener?.onCallback(source, null)
    }
}

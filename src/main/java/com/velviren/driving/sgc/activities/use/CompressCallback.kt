/*
 * Connects Luban's compression callbacks to PictureSelector's key-value listener. Each result is
 * reported under its source path: the compressed file's absolute path on success, null on error.
 */
package com.velviren.driving.sgc.activities.use

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.OnNewCompressListener

/**
 * 压缩回调
 */
class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) :
    OnNewCompressListener {

    /**
     * Nothing is reported when compression starts.
     */
    override fun onStart() {
    }

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, e: Throwable) {
        listener?.onCallback(source, null)
    }
}

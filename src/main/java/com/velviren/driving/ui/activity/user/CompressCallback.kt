/*
 * Adapts a compression listener to a key-value result callback: success reports the source with
 * the compressed file's absolute path, and failure reports the source with null.
 */
package com.velviren.driving.ui.activity.user

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
    override fun onStart() = Unit // Do nothing.

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, e: Throwable) {
        listener?.onCallback(source, null)
    }
}

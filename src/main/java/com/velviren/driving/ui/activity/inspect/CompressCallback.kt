/*
 * Turns image compression results into key-value callbacks that carry the source and the
 * compressed file's absolute path. With no listener, the results are dropped.
 */
package com.velviren.driving.ui.activity.inspect

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

internal class CompressCallback(
    private val listener: OnKeyValueResultCallbackListener?,
) : OnNewCompressListener {

    override fun onStart() {
        // 压缩开始前调用
    }

    override fun onError(source: String, e: Throwable) {
        // 当压缩过程出现问题时调用
        listener?.onCallback(source, null)
    }

    override fun onSuccess(source: String, compressFile: File) {
        // 压缩成功后调用
        listener?.onCallback(source, compressFile.absolutePath)
    }

}

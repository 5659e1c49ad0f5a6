package com.velviren.driving.sgc.activities.reg

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import pl.i_2

class CompressCallback(
    private val listener: OnKeyValueResultCallbackListener?,
) : i_2 {

    override fun onStart() {
        // 压缩开始回调可以不处理
    }

    override fun b(source: String, compressFile: File) {
        // The listener gets the source paired with the compressed file's absolute path.
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun a(source: String, e: Throwable) {
        // The throwable is dropped, and the listener gets null as the path for this source.
        listener?.onCallback(source, null)
    }
}

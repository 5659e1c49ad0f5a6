package com.velviren.driving.ui.activity.user

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import pl.i_2
import java.io.File

class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : i_2 {
    override fun onStart() = Unit // Do nothing.

    /**
     * Reports the compressed file's absolute path under the source key.
     */
    override fun b(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    /**
     * On failure the source still gets a callback, with null, and the error is dropped.
     */
    override fun a(source: String, e: Throwable) {
        listener?.onCallback(source, null)
    }
}

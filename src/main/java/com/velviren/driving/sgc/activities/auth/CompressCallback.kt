/*
 * Adapts an image-compression listener to a key-value result callback, passing each source path on
 * together with its compressed file path.
 */
package com.velviren.driving.sgc.activities.auth

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

import java.io.File

import top.zibin.luban.OnNewCompressListener

internal class CompressCallback(
    private val listener: OnKeyValueResultCallbackListener?,
) : OnNewCompressListener {

    override fun onStart() {}

    override fun onError(source: String, e: Throwable) {
        // Failure is reported with a null value instead of being skipped; with no listener, both
        // outcomes are dropped.
        listener?.onCallback(source, null)
    }

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }
}

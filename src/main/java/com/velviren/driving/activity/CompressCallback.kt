/*
 * Relays each compression outcome to the picker's key-value listener: success passes the source
 * with the compressed file's absolute path, and failure passes the source with null.
 */
package com.velviren.driving.activity

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * A null listener makes every callback a no-op.
 */
internal class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
    override fun onStart() {

    }

    override fun onSuccess(source: String, compressFile: File) {
        // 通过监听返回已压缩的图片，拿到原图地址和压缩后的地址使用
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, e: Throwable) {
        // 压缩失败时返回null
        listener?.onCallback(source, null)
    }
}

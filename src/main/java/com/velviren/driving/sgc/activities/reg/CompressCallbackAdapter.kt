/*
 * Bridges Luban compression results to a PictureSelector key-value callback keyed by each source
 * path; with a null listener every result is dropped.
 */
package com.velviren.driving.sgc.activities.reg

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

import java.io.File

import top.zibin.luban.OnNewCompressListener

/**
 * 回调适配器
 */
class CompressCallbackAdapter(
    private val listener: OnKeyValueResultCallbackListener?
) : OnNewCompressListener {
    /**
     * A failed compression is reported as a null value for that source.
     */
    override fun onError(source: String, e: Throwable) {
        listener?.onCallback(source, null)
    }

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onStart() {}
}

package com.velviren.core.network

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import okhttp3.ResponseBody

/**
 * Parses the body with the processor; an error of the request or of the parsing goes to the
 * error handle, whose answer is emitted instead.
 */
class ZMSingleTransformer<T>(
    private val processor: ZMProcessor<T>,
    private val errorHandle: ZMErrorHandle<T>
) : SingleTransformer<ResponseBody, ZMResponse<T>> {
    override fun apply(upstream: Single<ResponseBody>): SingleSource<ZMResponse<T>> =
        upstream.map { processor.process(it) }.onErrorReturn { errorHandle.handle(it) }
}

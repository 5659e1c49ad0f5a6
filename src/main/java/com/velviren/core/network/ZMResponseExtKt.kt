/*
 * Turns a raw ResponseBody Single into Single<ZMResponse<T>> by composing ZMSingleTransformer with
 * an anonymous ZMProcessor subclass, which keeps the reified T at the call site.
 */
package com.velviren.core.network

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import shared.lib.kit.rx.applySchedulers

/**
 * 常规请求扩展
 */
inline fun <reified T> Single<ResponseBody>.zmHandle(): Single<ZMResponse<T>> {
    // Uses a default ZMErrorHandle and, unlike zmThen, adds no schedulers.
    return this.compose(ZMSingleTransformer(object : ZMProcessor<T>() {}, ZMErrorHandle()))
}

/**
 * 常规请求扩展
 *      用于用户自己判断错误操作
 */
inline fun <reified T> Single<ResponseBody>.zmThen(handle: ZMErrorHandle<T> = ZMErrorHandle()): Single<ZMResponse<T>> {
    return this.compose(ZMSingleTransformer(object : ZMProcessor<T>() {}, handle))
        .applySchedulers()
}

package com.velviren.stepcounter.utils

import io.reactivex.rxjava3.disposables.Disposable

/**
 * 扩展函数：将当前 Disposable 交由 RxNPBusUtils 按订阅者统一管理
 */
fun Disposable.addTo(subscriber: Any) {
    // The argument becomes the map key, so the same object must later be passed to
    // RxNPBusUtils.unregister.
    RxNPBusUtils.addDisposable(subscriber, this)
}

/*
 * A process-wide event bus. post pushes any object into one serialized PublishSubject, and
 * observeEvents filters the stream by type, so subscribers get only events posted after they
 * subscribe, with no replay. Subscriptions are grouped per subscriber key through addDisposable or
 * the Disposable.addTo extension, and unregister disposes that group and forgets the key.
 */
package com.velviren.stepcounter.utils

import android.util.Log
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * 轻量级 RxBus，基于类类型完成订阅与发送。
 */
object RxNPBusUtils {

    private val TAG = this.javaClass.simpleName

    /**
     * 序列化后的 PublishSubject，可在多线程中安全发送事件。
     */
    val rxBus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /**
     * 以订阅者实例为 key，管理多个 Disposable。
     */
    private val disposablesMap: HashMap<Any, CompositeDisposable>
            by lazy { HashMap() }

    /**
     * RxBus 中管理订阅者 Disposable 的封装方法。
     */
    fun addDisposable(subscriber: Any, disposable: Disposable) {
        // Keys are matched by equals and hashCode, so repeated calls for one subscriber share one
        // composite.
        val compositeDisposable = disposablesMap[subscriber] ?: CompositeDisposable()
        compositeDisposable.add(disposable)
        disposablesMap[subscriber] = compositeDisposable
    }

    /**
     * 取消订阅
     */
    fun unregister(subscriber: Any) {
        val compositeDisposable = disposablesMap[subscriber]
        if (compositeDisposable == null) {
            Log.w(TAG, "Trying to unregister subscriber that wasn't registered")
            return
        }
        // 释放这个组合器中的所有水管。
        compositeDisposable.dispose()
        // Removing the key matters because a disposed CompositeDisposable disposes anything added
        // later, so the next addDisposable needs a fresh one.
        disposablesMap.remove(subscriber)
    }

    /**
     * 事件监听（订阅）
     * 无需传入 Class，靠 reified Kotlin 自动填充具体类型。
     */
    inline fun <reified T : Any> observeEvents() = rxBus.ofType(T::class.java)

    /**
     * Delivery happens on the calling thread to the current observers only.
     */
    fun post(event: Any) {
        rxBus.onNext(event)
    }
}

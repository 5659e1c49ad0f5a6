/*
 * RxJava 3 scheduler helpers for Flowable, Observable and Single. They move subscription work onto
 * the IO scheduler, deliver results on the Android main thread, or do both in one call.
 */
package com.velviren.core.ext

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * subscribeOn decides where the source runs; when it is applied more than once, the call closest
 * to the source wins.
 */
fun <T : Any> Flowable<T>.subscribeIoFlowable(): Flowable<T> =
    subscribeOn(Schedulers.io())

fun <T : Any> Observable<T>.subscribeIoObservable(): Observable<T> =
    subscribeOn(Schedulers.io())

// 订阅切到 IO 线程
fun <T : Any> Single<T>.subscribeIoSingle(): Single<T> =
    subscribeOn(Schedulers.io())

// ---------- 切观察者 -> 主线程 ----------
fun <T : Any> Flowable<T>.observeMainFlowable(): Flowable<T> =
    observeOn(AndroidSchedulers.mainThread())

/**
 * observeOn affects only the operators and subscribers added after it, so it must come after any
 * work that should stay off the main thread.
 */
fun <T : Any> Observable<T>.observeMainObservable(): Observable<T> =
    observeOn(AndroidSchedulers.mainThread())

// 观察切到主线程
fun <T : Any> Single<T>.observeMainSingle(): Single<T> =
    observeOn(AndroidSchedulers.mainThread())

// ---------- 组合：IO -> 主线程 ----------
fun <T : Any> Flowable<T>.ioThenMainFlowable(): Flowable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Placing observeOn last means the source runs on IO, while anything chained after this call runs
 * on the main thread.
 */
fun <T : Any> Observable<T>.ioThenMainObservable(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.ioThenMainSingle(): Single<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

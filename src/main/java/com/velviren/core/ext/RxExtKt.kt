package com.velviren.core.ext

import cj.p0
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T> Flowable<T>.subscribeIoFlowable(): Flowable<T> =
    subscribeOn(Schedulers.io())

fun <T> Observable<T>.subscribeIoObservable(): Observable<T> =
    subscribeOn(Schedulers.io())

// 订阅切到 IO 线程
fun <T> p0<T>.subscribeIoSingle(): p0<T> =
    N1(Schedulers.io())

// ---------- 切观察者 -> 主线程 ----------
fun <T> Flowable<T>.observeMainFlowable(): Flowable<T> =
    observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.observeMainObservable(): Observable<T> =
    observeOn(AndroidSchedulers.mainThread())

// 观察切到主线程
fun <T> p0<T>.observeMainSingle(): p0<T> =
    h1(AndroidSchedulers.mainThread())

// ---------- 组合：IO -> 主线程 ----------
fun <T> Flowable<T>.ioThenMainFlowable(): Flowable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.ioThenMainObservable(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> p0<T>.ioThenMainSingle(): p0<T> =
    N1(Schedulers.io())
        .h1(AndroidSchedulers.mainThread())

package com.velviren.core.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Utility extension functions to add Disposable to ViewModels or CompositeDisposable.
 */

/**
 * Adds this Disposable to the given [BaseRxViewModel].
 */
fun Disposable.addToViewModel(by: BaseRxViewModel) {
    by.addDisposable(this)
}

/**
 * Adds this Disposable to the given [CompositeDisposable].
 */
fun Disposable.addToComposite(by: CompositeDisposable) {
    by.add(this)
}

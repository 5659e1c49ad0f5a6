package com.velviren.core.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * ViewModel that manages RxJava 3 Disposables.
 */
abstract class BaseRxViewModel : ViewModel() {

    /**
     * No CompositeDisposable exists until something first reads it.
     */
    private val compositeDisposable: Lazy<CompositeDisposable> = lazy { CompositeDisposable() }

    override fun onCleared() {
        super.onCleared()
        getCompositeDisposable().dispose()
    }

    fun addDisposable(disposable: Disposable) {
        getCompositeDisposable().add(disposable)
    }

    fun clearDisposables() {
        // Disposes current disposables but keeps the container usable for new ones.
        getCompositeDisposable().clear()
    }

    fun getCompositeDisposable() = compositeDisposable.value
}

/*
 * Turns any Throwable into a null on model.assocList, sent from a viewModelScope coroutine; the
 * throwable itself is never inspected.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

 internal class AssocListErrorHandler(private val model: CarUseViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            model.assocList.send(null)
        }
    }
}

/*
 * Turns any Throwable into a false on model.applyAssocResult, sent from a viewModelScope
 * coroutine; the throwable itself is ignored.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ApplyAssocErrorHandler(private val model: CarUseViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        model.viewModelScope.launch {
           model.applyAssocResult.send(false)
        }
    }
}

/*
 * Reports any load error by sending null to centerEvents from viewModelScope, so observers read
 * null as failure; the Throwable itself is ignored.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CompanyCenterErrorHandler(private val model: CenterViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        model.apply {
            viewModelScope.launch {
                centerEvents.send(null)
            }
        }
    }
}

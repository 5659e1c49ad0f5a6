/*
 * Delivers a loaded CenterBean, which may be null, to centerEvents from a viewModelScope
 * coroutine, so a suspending send never blocks the caller.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.driving.mvvm.bean.CenterBean
import kotlinx.coroutines.launch

internal class CompanyCenterSuccessHandler(private val model: CenterViewModel) : (CenterBean?) -> Unit {

    override fun invoke(bean: CenterBean?) {
        model.apply {
            viewModelScope.launch {
                centerEvents.send(bean)
            }
        }
    }
}

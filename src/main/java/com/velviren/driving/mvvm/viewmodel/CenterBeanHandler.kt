/*
 * Takes a loaded CenterBean, which may be null: caches its work hours, records the current time as
 * the center data time, then sends the bean to centerEvents from viewModelScope.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.mvvm.bean.CenterBean
import kotlinx.coroutines.launch

class CenterBeanHandler(
    private val viewModel: CenterViewModel
) : (CenterBean?) -> Unit {
    override fun invoke(bean: CenterBean?) {
        viewModel.cacheWorkHours(bean?.workHourData)
        MainManager.saveCenterDataTime(System.currentTimeMillis())
        viewModel.viewModelScope.launch {
            viewModel.centerEvents.send(bean)
        }
    }
}

/*
 * Routes a finished assoc-list ZMResponse to model.assocList inside viewModelScope: on success the
 * data is first stored in DriverInfoCache.carRegList; otherwise null is sent and the cache keeps
 * its old value.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.network.ZMResponse
import com.velviren.driving.manager.DriverInfoCache
import kotlinx.coroutines.launch

internal class AssocListResultHandler(private val model: CarUseViewModel) : (ZMResponse<List<CarRegDTO>>) -> Unit {
    override fun invoke(it: ZMResponse<List<CarRegDTO>>) {
        model.viewModelScope.launch {
            if (it.success) {
                DriverInfoCache.carRegList = it.data
                model.assocList.send(it.data)
            } else {
                model.assocList.send(null)
            }
        }
    }
}

/*
 * Forwards the home summary to model.homeData: the data on success, otherwise null, which is the
 * same value QueryHomeError sends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class QueryHomeSuccess(private val model: UserViewModel) : (ZMResponse<RouteTopNumber>) -> Unit {
    override fun invoke(response: ZMResponse<RouteTopNumber>) {
        model.viewModelScope.launch {
            model.homeData.sendValue(if (response.success) response.data else null)
        }
    }
}

/*
 * Wires a LaunchBuilder for one driver list page: the block loads through DriverListLoader,
 * success goes to DriverListSuccessHandler, and errors go to DriverListErrorHandler.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.DriverModel
import com.gyf.cactus.core.ext.LaunchBuilder
import com.velviren.core.network.ZMResponse

internal class DriverListLaunchBlock(
    private val query: String?,
    private val viewModel: AuthViewModel,
) {
    operator fun invoke(launchBuilder: LaunchBuilder<ZMResponse<DriverModel>>) {
        launchBuilder.apply {
            // Each run creates a new loader, so the query and the view model's paging values are
            // read when the block runs.
            block = { DriverListLoader(query, viewModel).invoke() }      // 挂起函数，执行在子线程，子线程可以做耗时操作
            onSuccess = { DriverListSuccessHandler(viewModel).invoke(it) }    // 请求成功的回调
            onError = { DriverListErrorHandler(viewModel).invoke(it) }    // 发生错误的回调
        }
    }

}

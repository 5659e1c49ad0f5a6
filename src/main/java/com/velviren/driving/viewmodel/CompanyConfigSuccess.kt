/*
 * On a successful configuration response, stores journeyApprove in
 * DrivingPreferences.approveStatus, using -1 when data or that value is null. A failed response
 * leaves the stored value untouched.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.ApproveConfig
import com.velviren.core.network.ZMResponse

import app.driving.prefs.DrivingPreferences

internal object CompanyConfigSuccess : (ZMResponse<ApproveConfig>) -> Unit {
    override fun invoke(it: ZMResponse<ApproveConfig>) {
        if (it.success) {//获取公司配置信息
            DrivingPreferences.approveStatus = it.data?.journeyApprove ?: -1
        }
    }
}

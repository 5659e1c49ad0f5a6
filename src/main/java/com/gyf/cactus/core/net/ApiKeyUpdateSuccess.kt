/*
 * Saves the response data as the new API key in DrivingPreferences, but only when the response
 * reports success and its data is non-null and non-empty; otherwise the stored key is left
 * unchanged.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import app.driving.prefs.DrivingPreferences
import com.velviren.core.network.ZMResponse

/**
 * 保存更新成功返回的 data（为空时不保存）
 */
internal object ApiKeyUpdateSuccess : (ZMResponse<String>) -> Unit {
    override fun invoke(response: ZMResponse<String>) {
        val data = response.data ?: ""
        if (response.success && !TextUtils.isEmpty(data)) {
            DrivingPreferences.apiKey = data
        }
    }
}

/*
 * Applies a user-info response. On success it copies the user's id and configuration flags into
 * DrivingPreferences, stores the whole object through MainManager and
 * DrivingPreferences.drivingConfig, posts bus events and tags crash reports. The work runs in a
 * viewModelScope coroutine because userInfo.send suspends. A failed response, or one with no data,
 * is ignored, so nothing reaches userInfo from this path.
 */
package com.velviren.driving.viewmodel

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.tencent.bugly.crashreport.CrashReport
import com.velviren.core.network.ZMResponse
import com.velviren.driving.App
import com.velviren.stepcounter.db.UserRecordDb
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

/**
 * 用户信息成功处理器
 */
internal class UserInfoSuccessHandler(
    private val viewModel: UserViewModel
) : (ZMResponse<UserInfoData>) -> Unit {
    override fun invoke(zmResponse: ZMResponse<UserInfoData>) {
        viewModel.viewModelScope.launch {
            zmResponse.takeIf { it.success }?.data?.run {
                // If drivingManager is null this call is skipped, and the rest of the block still
                // runs.
                MainManager.drivingManager?.updateCarType(this)
                val userConfig = userConfig
                DrivingPreferences.userId = id.toString()
                DrivingPreferences.scoreOpen = userConfig.scoreOpen
                DrivingPreferences.everyDayOpen = userConfig.everydayOpen
                DrivingPreferences.dangerousOpen = userConfig.dangerousOpen
                DrivingPreferences.smoothDrivingVoiceMasterOpen = userConfig.smoothDrivingVoiceMasterOpen
                DrivingPreferences.smoothParkingVoiceOpen = userConfig.smoothParkingVoiceOpen
                DrivingPreferences.smoothStartingVoiceOpen = userConfig.smoothStartingVoiceOpen
                DrivingPreferences.smoothDrivingVoice = userConfig.smoothDrivingVoice
                DrivingPreferences.weatherPushOpen = userConfig.weatherPushOpen
                DrivingPreferences.weatherEarlyOpen = userConfig.weatherEarlyOpen
                DrivingPreferences.finishTime = userConfig.finishUserTime
                DrivingPreferences.automatic = userConfig.isAutomatic
                DrivingPreferences.cardTypeCode = carTypeCode
                DrivingPreferences.drivingInviteCode = inviteCode
                DrivingPreferences.idType = idType
                DrivingPreferences.userEmail = email
                // The login time is the moment this response is handled. The RED_POINT and
                // AUTOMATIC events are posted only after the preferences above are written, so
                // listeners read the new values.
                MainManager.setLoginTime(System.currentTimeMillis())
                MainManager.saveUserInfo(this)
                RxNPBusUtils.post("RED_POINT")
                RxNPBusUtils.post("AUTOMATIC")
                // send may suspend, so drivingConfig, crash tagging and the database save below
                // run only after it returns.
                viewModel.userInfo.send(this)

                // 保存用户配置到本地存储
                DrivingPreferences.drivingConfig = this

                // Reuses the same id string as userId. The device model is brand and model joined
                // by a dash; for example, brand "acme" and model "X1" give "acme-X1".
                CrashReport.setUserId(id.toString())
                CrashReport.setDeviceModel(
                    App.instance,
                    "${Build.BRAND}-${Build.MODEL}"
                )
                // 更新数据库
                UserRecordDb.saveUser(id.toString(), appToken)
            }
        }
    }
}

/*
 * Applies a successful menu configuration by storing two display flags in DrivingPreferences and
 * then sending the config to model.platformMode within viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.MenuConfig
import com.velviren.core.network.ZMResponse
import app.driving.prefs.DrivingPreferences
import kotlinx.coroutines.launch

internal class MenuConfigSuccess( private val model: UserViewModel) : (ZMResponse<MenuConfig>) -> Unit {
    override fun invoke(response: ZMResponse<MenuConfig>) {
        model.viewModelScope.launch {
            val data = response.data
            // A failed response or null data leaves the flags unchanged and sends nothing.
            if (response.success && data != null) {
                DrivingPreferences.isOpenPlatform = data.consoleDisplay == 1
                // Inverted from the line above: 0 gives true.
                DrivingPreferences.isSupportJourney = data.journeyWayDisplay == 0
                model.platformMode.send(data)
            }
        }
    }
}

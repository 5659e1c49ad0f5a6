/*
 * Shows a settings screen of on/off switches for driving notifications and voice prompts, and
 * keeps them in step with the user's stored configuration. initView obtains the UserViewModel,
 * initData asks it to fetch user info, and initListeners collects that info while the screen is
 * started, passing each non-null value to bindUserConfig, which sets every switch. Toggling a
 * switch writes 1 or 0 to DrivingPreferences and to updateConfig, under a key equal to the
 * matching userConfig field name. The lateinit view model needs initView to run before initData
 * and initListeners.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivitySettingBinding
import com.velviren.driving.viewmodel.UserViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SettingActivity: BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate)  {
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAppViewModel: UserViewModel
    override fun getTitleTitle(): String {
        return resources.getString(R.string.setting_1)
    }

    override fun initData() {
        mAppViewModel.fetchUserInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAppViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled when it
            // stops. Each restart collects again, so the switches are rebound from whatever the
            // flow emits after the user returns to the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mAppViewModel.userInfo.asFlow().collect(UserInfoCollector(this@SettingActivity))
            }
        }

        // Every switch handler follows one pattern: checked becomes 1 and unchecked becomes 0. The
        // value is stored in DrivingPreferences first, then passed to updateConfig with its key.
        viewBinding.meViewPushScore?.setCheckedCallback { isChecked, view ->
            DrivingPreferences.scoreOpen = if (isChecked) 1 else 0
            mAppViewModel.updateConfig("scoreOpen", if (isChecked) 1 else 0)
        }
        viewBinding.meViewPushWeather?.setCheckedCallback { isChecked, view ->
            DrivingPreferences.weatherPushOpen = if (isChecked) 1 else 0
            mAppViewModel.updateConfig("weatherPushOpen", if (isChecked) 1 else 0)
        }
        viewBinding.meViewBroadcastAction?.setCheckedCallback { isChecked, view ->
            DrivingPreferences.dangerousOpen = if (isChecked) 1 else 0
            mAppViewModel.updateConfig("dangerousOpen", if (isChecked) 1 else 0)
        }
        viewBinding.meViewBroadcastTips?.setCheckedCallback { isChecked, view ->
            DrivingPreferences.everyDayOpen = if (isChecked) 1 else 0
            mAppViewModel.updateConfig("everydayOpen", if (isChecked) 1 else 0)
        }
        viewBinding.meViewBroadcastWeather?.setCheckedCallback { isChecked, view ->
            DrivingPreferences.weatherEarlyOpen = if (isChecked) 1 else 0
            mAppViewModel.updateConfig("weatherEarlyOpen", if (isChecked) 1 else 0)
        }
        viewBinding.meViewSmoothVoice?.setCheckedCallback { isChecked, view ->
            DrivingPreferences.smoothDrivingVoiceMasterOpen = if (isChecked) 1 else 0
            // The master switch also shows or hides llSecondSmoothVoice at once, matching what
            // bindUserConfig does for a fetched value.
            viewBinding.llSecondSmoothVoice?.visibility = if (isChecked) View.VISIBLE else View.GONE
            mAppViewModel.updateConfig("smoothDrivingVoiceMasterOpen", if (isChecked) 1 else 0)
        }
        viewBinding.meViewSmoothStartingVoice?.setCheckedCallback { isChecked, view ->
            DrivingPreferences.smoothStartingVoiceOpen = if (isChecked) 1 else 0
            mAppViewModel.updateConfig("smoothStartingVoiceOpen", if (isChecked) 1 else 0)
        }
        viewBinding.meViewSmoothParkingVoice?.setCheckedCallback { isChecked, view ->
            DrivingPreferences.smoothParkingVoiceOpen = if (isChecked) 1 else 0
            mAppViewModel.updateConfig("smoothParkingVoiceOpen", if (isChecked) 1 else 0)
        }
        viewBinding.meViewSmoothDrivingVoice?.setCheckedCallback { isChecked, view ->
            DrivingPreferences.smoothDrivingVoice = if (isChecked) 1 else 0
            mAppViewModel.updateConfig("smoothDrivingVoice", if (isChecked) 1 else 0)
        }

    }
    /**
     * Only updates views and writes nothing to DrivingPreferences itself. Each switch receives the
     * raw integer from userConfig.
     */
    fun bindUserConfig(userInfoData: UserInfoData) {
        viewBinding.meViewPushScore?.setSwitchChecked(userInfoData.userConfig.scoreOpen)
        viewBinding.meViewPushWeather?.setSwitchChecked(userInfoData.userConfig.weatherPushOpen)
        viewBinding.meViewBroadcastAction?.setSwitchChecked(userInfoData.userConfig.dangerousOpen)
        viewBinding.meViewBroadcastTips?.setSwitchChecked(userInfoData.userConfig.everydayOpen)
        viewBinding.meViewBroadcastWeather?.setSwitchChecked(userInfoData.userConfig.weatherEarlyOpen)

        viewBinding.meViewSmoothVoice?.setSwitchChecked(userInfoData.userConfig.smoothDrivingVoiceMasterOpen)
        // Only a master value of exactly 1 shows the group. A value of 0, or any other number such
        // as 2, hides it.
        viewBinding.llSecondSmoothVoice?.visibility = if (userInfoData.userConfig.smoothDrivingVoiceMasterOpen == 1) View.VISIBLE else View.GONE
        viewBinding.meViewSmoothStartingVoice?.setSwitchChecked(userInfoData.userConfig.smoothStartingVoiceOpen)
        viewBinding.meViewSmoothParkingVoice?.setSwitchChecked(userInfoData.userConfig.smoothParkingVoiceOpen)
        viewBinding.meViewSmoothDrivingVoice?.setSwitchChecked(userInfoData.userConfig.smoothDrivingVoice)
    }
    // Applies each non-null user info emitted by the view model to the switches.
    private class UserInfoCollector constructor(private val activity: SettingActivity) : FlowCollector<UserInfoData?> {
        override suspend fun emit(value: UserInfoData?) {
            handleUserInfo(value)
        }
        /**
         * A null value is dropped, so the switches keep whatever state they last had.
         */
        suspend fun handleUserInfo(userInfoData: UserInfoData?) {
            if (userInfoData != null) {
                activity.bindUserConfig(userInfoData)
            }
        }
    }
}

/*
 * Shows push and broadcast toggles backed by the user's server-side config. onCreate gets the
 * UserViewModel, registers the userInfo observer and the switch listeners, then asks the view
 * model to fetch user info. Each non-null UserInfoData that arrives sets all five switches from
 * its userConfig. Each switch change writes its flag locally through MessageUnreadCounts and sends
 * the same key and value to the server through requestSwitch.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivitySettingBinding
import com.velviren.driving.viewmodel.UserViewModel
import settings.MessageUnreadCounts

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override val titleTitle: String
        get() {
            return "设置管理"
        }

    private lateinit var mAppViewModel: UserViewModel

    @SuppressLint("CheckResult")
    fun initListeners(){
        // A null value is skipped, so the switches keep whatever state they already show.
        mAppViewModel.userInfo.observe(this){
            if (it != null)
                updateSwitches(it)
        }
        // Each toggle maps checked to 1 and unchecked to 0. Turning this switch off, for example,
        // stores 0 through setScoreOpen and sends "scoreOpen" with 0. The local write happens
        // before the request is made.
        getBinding().meViewPushScore?.setOnSwitchListener { isChecked, _ ->
            MessageUnreadCounts.setScoreOpen(if (isChecked) 1 else 0)
            mAppViewModel.requestSwitch("scoreOpen",if (isChecked) 1 else 0)
        }
        getBinding().meViewPushWeather?.setOnSwitchListener { isChecked, _ ->
            MessageUnreadCounts.setWeatherPushOpen(if (isChecked) 1 else 0)
            mAppViewModel.requestSwitch("weatherPushOpen",if (isChecked) 1 else 0)
        }
        getBinding().meViewBroadcastAction?.setOnSwitchListener { isChecked, _ ->
            MessageUnreadCounts.setDangerousOpen(if (isChecked) 1 else 0)
            mAppViewModel.requestSwitch("dangerousOpen",if (isChecked) 1 else 0)
        }
        getBinding().meViewBroadcastTips?.setOnSwitchListener { isChecked, _ ->
            MessageUnreadCounts.setEverydayOpen(if (isChecked) 1 else 0)
            mAppViewModel.requestSwitch("everydayOpen",if (isChecked) 1 else 0)
        }
        getBinding().meViewBroadcastWeather?.setOnSwitchListener { isChecked, _ ->
            MessageUnreadCounts.setWeatherEarlyOpen(if (isChecked) 1 else 0)
            mAppViewModel.requestSwitch("weatherEarlyOpen",if (isChecked) 1 else 0)
        }
    }

    /**
     * Each switch takes its value straight from the matching userConfig field, the same five keys
     * the listeners send through requestSwitch.
     */
    fun updateSwitches(userInfo: UserInfoData) {
        val userConfig = userInfo.userConfig
        getBinding().meViewPushScore?.setSwitchState(userConfig.scoreOpen)
        getBinding().meViewPushWeather?.setSwitchState(userConfig.weatherPushOpen)
        getBinding().meViewBroadcastAction?.setSwitchState(userConfig.dangerousOpen)
        getBinding().meViewBroadcastTips?.setSwitchState(userConfig.everydayOpen)
        getBinding().meViewBroadcastWeather?.setSwitchState(userConfig.weatherEarlyOpen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate and before initListeners, which reads this lateinit field
        // and would throw if it were still unset.
        mAppViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        super.onCreate(savedInstanceState)
        initListeners()
        // Runs after initListeners, so the observer is already registered when the fetched user
        // info is delivered.
        loadUserInfo()
    }

    fun loadUserInfo(){
        mAppViewModel.fetchUserInfo()
    }
}

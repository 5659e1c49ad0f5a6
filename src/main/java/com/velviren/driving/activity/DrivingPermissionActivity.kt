/*
 * Lists the app's permission and background-run settings as a column of permission views, each
 * given a granted flag and a key string. The whole list is recomputed in onResume, so returning
 * from a system settings screen shows current states; onCreate also does one pass through
 * initPermissions. A bus subscription tied to this activity requests one activity-recognition
 * permission when a matching string event arrives, and the bus registration is dropped in
 * onDestroy before the base class is torn down.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityShowPermissionBinding
import com.velviren.stepcounter.utils.RxLifecycleUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import device.DeviceBrand
import permission.PermissionUtils

class DrivingPermissionActivity: BaseActivity<ActivityShowPermissionBinding>(){

    override fun getTitleTitle(): String = "权限中心"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化所有权限项
        initPermissions()
        //监听华为健康权限请求
        registerHuaweiHealthListener()
    }

    override fun onDestroy() {
        RxNPBusUtils.unregisterInBus(this)
        super.onDestroy()
    }
    @SuppressLint("CheckResult")
    private fun registerHuaweiHealthListener() {
        // The subscription is handed to RxLifecycleUtils together with this activity, and only
        // String events from the bus reach the check below.
        RxLifecycleUtils.addDisposable(
            RxNPBusUtils.getRxBus()
                .ofType(String::class.java)
                .subscribe { event ->
                    if (event == "HUAWEI_HEATH") {
                        requestPermissions(arrayOf("com.huawei.hms.permission.ACTIVITY_RECOGNITION"), 200)
                    }
                }, this
        )
    }
    override fun onResume() {
        super.onResume()

        // 刷新所有权限状态
        refreshPermissionItems()
    }

    private fun initPermissions() {
        // 权限项初始化
        refreshPermissionItems()

    }
    /**
     * Called from both onCreate and onResume, so the states it sets must come only from fresh
     * checks and not depend on how many times it has run.
     */
    private fun refreshPermissionItems() {
        // 通知权限
        binding.permissionViewCommon0?.setPermissionState(
            PermissionUtils.isNotificationEnabled(),
            "P_NOTIFICATION"
        )

        // 位置信息
        binding.permissionViewCommon1?.setPermissionState(
            PermissionUtils.isLocationInfoEnabled(),
            "P_LOCATION_INFO"
        )

        //位置权限
        val isLocationServiceEnabled = PermissionUtils.hasLocationPermission(this)&&
                PermissionUtils.isLocationServiceEnabled(this)
        // Location counts as granted only when the app holds the location permission and the
        // device's location service is on; either one false gives false.
        binding.permissionViewCommon2?.setPermissionState(
            isLocationServiceEnabled,
            "P_LOCATION"
        )

        // 电话权限
        binding.permissionViewCommon3?.setPermissionState(
            PermissionUtils.hasPhonePermission(this),
            "P_PHONE"
        )
        // 身体活动
        binding.permissionViewCommon4?.setPermissionState(
            PermissionUtils.hasHuaweiHealthPermission(this),
            "P_HEATH"
        )
        // 身体活动
        binding.permissionViewCommon5?.setPermissionState(
            PermissionUtils.hasHealthPermission(this),
            "P_HEATH"
        )
        // 存储权限
        binding.permissionViewCommon51?.setPermissionState(
            PermissionUtils.hasStoragePermission(this),
            "P_STORAGE"
        )

        // Views 6, 7, 8, 9 and 11 get no check here and are always passed false, so their display
        // depends only on their key.
        binding.permissionViewCommon6?.setPermissionState(
            false,
            "P_HMS"
        )
        binding.permissionViewCommon7?.setPermissionState(
            false,
            "P_BACKGROUND"
        )

        // Brand checks run in order and only the first match applies; the branches decide which of
        // views 4 to 6 are shown and which tips views 7 and 8 carry. Only the first branch sets
        // views back to VISIBLE, so view 4, once hidden, stays hidden on later refreshes.
        if (DeviceBrand.isHuaweiAppLaunchManaged()) {
            binding.permissionViewCommon6?.visibility = View.VISIBLE
            binding.permissionViewCommon5?.visibility = View.VISIBLE
            binding.permissionViewCommon7?.setTip("应用启动管理->手动管理->打开全部开关")
            binding.permissionViewCommon8?.setTip("应用启动管理->手动管理->打开全部开关")

        } else if (DeviceBrand.isSmartManagerDevice()) {
            binding.permissionViewCommon8?.setTip("智能管理器->应用程序管理->允许自动运行")
            binding.permissionViewCommon7?.setTip("应用程序信息->电池->不受限制")
            binding.permissionViewCommon6?.visibility = View.GONE
            binding.permissionViewCommon5?.visibility = View.GONE

        } else if (DeviceBrand.isPowerSaveDevice()) {
            binding.permissionViewCommon7?.setTip("应用程序信息->省电策略->无限制")
            binding.permissionViewCommon6?.visibility = View.GONE
            binding.permissionViewCommon5?.visibility = View.GONE
            binding.permissionViewCommon4?.visibility = View.GONE
        } else {
            // Devices matching no brand check hide views 5 and 6 and get no tips set.
            binding.permissionViewCommon6?.visibility = View.GONE
            binding.permissionViewCommon5?.visibility = View.GONE
        }
        // 自动运行
        binding.permissionViewCommon8?.setPermissionState(
            false,
            "P_AUTO_START"
        )
        // 电量白名单
        binding.permissionViewCommon9?.setPermissionState(
            false,
            "P_BATTERY"
        )
        //设备信息
        binding.permissionViewCommon10?.setPermissionState(
            PermissionUtils.hasDeviceInfoPermission(this),
            "device"
        )

        //WIFI信息
        binding.permissionViewCommon11?.setPermissionState(
            false,
            "wifi"
        )

    }


}

/*
 * Shows a screen of permission rows with a status button on each, and either requests the
 * permission or opens system settings when a row is tapped. Each row's click stream is throttled,
 * checks the current grant through XXPermissions and, if it is missing, shows a
 * CommonConfirmDialog whose confirm path re-checks the grant and then requests it. Grant results
 * are stored through userViewModel.updateUserPrivacy under keys such as "location", "bluetooth",
 * "phonePermission" and "fitnessStatus". refreshPermissionStatus repaints every button and runs on
 * each onResume and after several grants. Activity recognition takes a two-step path on devices
 * where DeviceHelper.isHuaweiDevice() is true: first the runtime permission, then an extra
 * permission requested with code 200 and handled in onRequestPermissionsResult.
 */
package com.velviren.driving.ui.activity.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonConfirmDialog
import com.velviren.driving.databinding.ActivityShowPermissionBinding
import com.velviren.driving.viewmodel.UserViewModel
import app.device.DeviceHelper
import app.listener.DecisionListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import permission.LocationPermissionHelper
import java.util.concurrent.TimeUnit

/**
 * The screen has no title bar; the layout comes from ActivityShowPermissionBinding, inflated by
 * BaseActivity.
 */
class DrivingPermissionActivity : BaseActivity<ActivityShowPermissionBinding>(ActivityShowPermissionBinding::inflate) {

    /**
     * Scoped to this activity; every grant or refusal recorded on this screen goes through its
     * updateUserPrivacy(key, value).
     */
    val userViewModel by viewModels<UserViewModel>()

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun getTitleTitle(): String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The back container is passed as titleBarView so the immersion bar can offset it below the
        // transparent status bar.
        immersionBar.statusBarColor(R.color.transparent).statusBarAlphaColor(true)
            .titleBarView(viewBinding.flBack)
            .init()
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.flBack.setOnClickListener {
            finish()
        }


        viewBinding.clNotification.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // On S and above, a granted notification permission sends the user to app settings,
            // where it can be changed. A missing one is requested only after the user confirms the
            // dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val isNotify = XXPermissions.isGranted(
                    this@DrivingPermissionActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                if (isNotify) {
                    LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
                } else {
                    val title: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_1)
                    val descript: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_3)
                    showMessageDialog(title, descript, object : DecisionListener {
                        override fun onConfirm() {
                            requestNotificationPermission()
                        }

                        override fun onCancel() {}
                    })
                }
            } else { // Android 12 以下版本，跳转系统设置页面
                LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
            }
        }
        // Counts as granted only if fine, coarse and background location are all granted. For
        // example, fine and coarse granted without background still gives false and shows the
        // dialog.
        viewBinding.clLocation.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val isLocationAlways = XXPermissions.isGranted(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
            if (!isLocationAlways) {
                val title: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_1)
                val descript: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_4)
                showMessageDialog(title, descript, object : DecisionListener {
                    override fun onConfirm() {
                        // Checked again at confirm time. If all three were granted while the
                        // dialog was open, no request is made and only the buttons are repainted.
                        val isAllowAlways = XXPermissions.isGranted(
                            this@DrivingPermissionActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        )
                        if (!isAllowAlways) {
                            requestLocationPermissions()
                        } else {
                            refreshPermissionStatus()
                        }
                    }

                    override fun onCancel() {}
                })
            } else {
                // Once everything is granted, the row can only lead to app settings, where the
                // user may revoke the permission.
                LocationPermissionHelper.openAppSettings(this)
            }
        }
        // Uses the same pattern as location with the single BLUETOOTH_CONNECT permission. Unlike
        // the phone row, the already-granted confirm path does not record anything through
        // userViewModel.
        viewBinding.clBluetooth.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val isBluetooth = XXPermissions.isGranted(
                this@DrivingPermissionActivity,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            if (!isBluetooth) {
                val title: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_1)
                val descript: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_23)
                showMessageDialog(title, descript, object : DecisionListener {
                    override fun onConfirm() {
                        val isAllowBluetooth = XXPermissions.isGranted(
                            this@DrivingPermissionActivity,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )

                        if (!isAllowBluetooth) {
                            requestBluetoothConnectPermission()
                        } else {
                            refreshPermissionStatus()
                        }
                    }

                    override fun onCancel() {}
                })
            } else {
                LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
            }
        }
        // Phone-state row. When the permission turns out to be granted at confirm time, the grant
        // is recorded under "phonePermission" before the refresh, so the stored value matches the
        // button.
        viewBinding.clPhone.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val isPhone = XXPermissions.isGranted(
                this@DrivingPermissionActivity,
                Manifest.permission.READ_PHONE_STATE
            )
            if (!isPhone) {
                val title: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_1)
                val descript: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_5)
                showMessageDialog(title, descript, object : DecisionListener {
                    override fun onConfirm() {
                        val isAllowPhone = XXPermissions.isGranted(
                            this@DrivingPermissionActivity,
                            Manifest.permission.READ_PHONE_STATE
                        )
                        if (!isAllowPhone) {
                            requestPhoneStatePermission()
                        } else {
                            userViewModel.updateUserPrivacy("phonePermission", "同意")
                            refreshPermissionStatus()
                        }
                    }

                    override fun onCancel() {}
                })

            } else {
                LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
            }
        }

        // Chooses the activity-recognition path by device. One path also needs the extra
        // permission string checked in onRequestPermissionsResult; the other needs only
        // ACTIVITY_RECOGNITION.
        viewBinding.clHeath.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            //优先判断是否是华为设备
            if (DeviceHelper.isHuaweiDevice()) {
                requestActivityRecognitionPermission()
            } else {
                requestActivityRecognitionLegacy()
            }
        }

        // If the exemption is already granted, the row opens app settings. Otherwise it requests
        // the exemption, whose callbacks do nothing, so the button only changes on the next
        // refreshPermissionStatus.
        viewBinding.clBattery.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val isBatter = XXPermissions.isGranted(
                this@DrivingPermissionActivity,
                Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            )
            if (isBatter) {
                LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
            } else {
                requestBatteryOptimizationExemption()
            }
        }

        // Opens the system location settings instead of requesting a permission, because this row
        // reflects whether the location service is on.
        viewBinding.btnLocationService.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            LocationPermissionHelper.openLocationSettings(this@DrivingPermissionActivity)
        }

        // Opens StableActivity; this row has no status button updated by refreshPermissionStatus.
        viewBinding.clStable.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            startActivity(Intent(this@DrivingPermissionActivity, StableActivity::class.java))
        }
    }

    override fun initData() {
    }

    /**
     * Receives results only from the direct requestPermissions calls with code 200. XXPermissions
     * requests report through their own OnPermissionCallback instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android can deliver empty arrays when a request is interrupted; those are ignored, and
        // only the first permission and result are read.
        if (requestCode == 200 && permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            val permission = permissions.first()
            val grantResult = grantResults.first()
            if (permission == "com.huawei.hms.permission.ACTIVITY_RECOGNITION") {
                // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED. A grant is
                // recorded and repainted, a denial opens the permission settings, and any other
                // value is recorded as refused without a refresh.
                when (grantResult) {
                    0 -> {
                        userViewModel.updateUserPrivacy("fitnessStatus", "同意")
                        refreshPermissionStatus()
                    }
                    -1 -> LocationPermissionHelper.openPermissionSettings(this)
                    else -> {
                        userViewModel.updateUserPrivacy("fitnessStatus", "不同意")
                    }
                }
            }
        }
    }

    // 华为设备运行时权限申请
    fun requestActivityRecognitionPermission() {
        // Entry for the two-step device path. The row counts as granted only when both the runtime
        // permission and the extra permission are held.
        val isActivity = XXPermissions.isGranted(
            this,
            Manifest.permission.ACTIVITY_RECOGNITION
        )

        // Only when both permissions are granted does the tap go to app settings and return early.
        // If either one is missing, the dialog is shown.
        if (isActivity) {
            if (LocationPermissionHelper.hasHmsActivityRecognitionPermission(this)) {
                LocationPermissionHelper.openAppSettings(this)
                return
            }
        }
        val title: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_1)
        val descript: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_6)
        showMessageDialog(title, descript, object : DecisionListener {
            override fun onConfirm() {
                val isAllowActivity = XXPermissions.isGranted(
                    this@DrivingPermissionActivity,
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
                // Continues from whichever step is missing. For example, runtime granted but extra
                // permission missing skips straight to the code-200 request, whose result arrives
                // in onRequestPermissionsResult.
                if (!isAllowActivity) {
                    requestActivityRecognitionRuntime()
                } else if (!LocationPermissionHelper.hasHmsActivityRecognitionPermission(this@DrivingPermissionActivity)) {
                    requestPermissions(
                        arrayOf("com.huawei.hms.permission.ACTIVITY_RECOGNITION"),
                        200
                    )
                } else {
                    userViewModel.updateUserPrivacy("fitnessStatus", "同意")
                    refreshPermissionStatus()
                }
            }

            override fun onCancel() {}
        })

    }

    // 非华为设备运行时权限申请
    fun requestActivityRecognitionLegacy() {

        // Single-step path: only ACTIVITY_RECOGNITION is needed, so a granted permission leads to
        // app settings and a missing one to the dialog.
        val isActivity = XXPermissions.isGranted(
            this,
            Manifest.permission.ACTIVITY_RECOGNITION
        )
        if (isActivity) {
            LocationPermissionHelper.openAppSettings(this)
        } else {
            val title: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_1)
            val descript: String = this@DrivingPermissionActivity.resources.getString(R.string.dialog_6)
            showMessageDialog(title, descript, object : DecisionListener {
                override fun onConfirm() {
                    val isAllowActivity = XXPermissions.isGranted(
                        this@DrivingPermissionActivity,
                        Manifest.permission.ACTIVITY_RECOGNITION
                    )
                    if (!isAllowActivity) {
                        requestActivityRecognitionRuntime()
                    } else {
                        userViewModel.updateUserPrivacy("fitnessStatus", "同意")
                        refreshPermissionStatus()
                    }
                }

                override fun onCancel() {}
            })

        }

    }

    /**
     * Requests BLUETOOTH_CONNECT through XXPermissions and records the outcome under "bluetooth".
     * The buttons are not refreshed here.
     */
    fun requestBluetoothConnectPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.BLUETOOTH_CONNECT) // 蓝牙权限
            .request(object : OnPermissionCallback {
                // A partial grant, with all false, is stored as a refusal, the same as no grant.
                override fun onGranted(permissions: List<String>?, all: Boolean) {
                    if (all) {
                        userViewModel.updateUserPrivacy("bluetooth", "同意")
                    } else {
                        userViewModel.updateUserPrivacy("bluetooth", "不同意")
                    }
                }

                // never is true when the system will no longer show the prompt. The only way
                // forward is then app settings, so the user is sent there; a plain denial does
                // nothing more.
                override fun onDenied(permissions: List<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
                    }

                }
            })
    }

    /**
     * Shared by both activity-recognition paths as the runtime step.
     */
    fun requestActivityRecognitionRuntime() {
        XXPermissions.with(this)
            .permission(Manifest.permission.ACTIVITY_RECOGNITION) // 活动识别
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>?, all: Boolean) {
                    // After a full runtime grant, the two-step device path chains the code-200
                    // request and leaves recording to onRequestPermissionsResult. The other
                    // devices record the grant at once, without refreshing the buttons.
                    if (all) {
                        // 运行时权限通过后，根据设备类型继续申请
                        if (DeviceHelper.isHuaweiDevice()) {
                            requestPermissions(
                                arrayOf("com.huawei.hms.permission.ACTIVITY_RECOGNITION"),
                                200
                            )
                        } else {
                            userViewModel.updateUserPrivacy("fitnessStatus", "同意")
                        }
                    } else {
                        userViewModel.updateUserPrivacy("fitnessStatus", "不同意")
                    }
                }

                override fun onDenied(permissions: List<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
                    }
                }
            })
    }

    /**
     * Requests the three location permissions in one XXPermissions call. The outcome decides the
     * single "location" value.
     */
    fun requestLocationPermissions() {
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION) // 粗略定位
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)   // 精确定位
            .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) // 后台定位
            .request(object : OnPermissionCallback {
                // The grant is recorded only if all three permissions are granted. Granting
                // foreground location without background location stores the refused value.
                override fun onGranted(permissions: List<String>?, all: Boolean) {
                    if (all) {
                        userViewModel.updateUserPrivacy("location", "同意")
                    } else {
                        userViewModel.updateUserPrivacy("location", "不同意")
                    }
                }

                override fun onDenied(permissions: List<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
                    }
                }
            })
    }

    /**
     * Requests POST_NOTIFICATIONS. Nothing is stored through userViewModel for this permission.
     */
    fun requestNotificationPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.POST_NOTIFICATIONS) // 通知权限
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>?, all: Boolean) {
                    if (all) {
                        // Starts App.instance.startKeepLive() only when the grant is complete; the
                        // buttons are not repainted from this callback.
                        App.instance.startKeepLive()
                    }
                }

                override fun onDenied(permissions: List<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
                    }
                }
            })
    }

    /**
     * Both callbacks are empty, so the result is neither stored nor shown until
     * refreshPermissionStatus runs again.
     */
    fun requestBatteryOptimizationExemption() {
        XXPermissions.with(this)
            .permission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) // 忽略电池优化
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>?, all: Boolean) {

                }

                override fun onDenied(permissions: List<String>?, never: Boolean) {
                    super.onDenied(permissions, never)

                }
            })
    }

    // 请求电话权限
    fun requestPhoneStatePermission() {
        // Requests READ_PHONE_STATE and stores the outcome under "phonePermission"; the settings
        // redirect happens only on a permanent denial.
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_PHONE_STATE) // 电话状态
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>?, all: Boolean) {
                    if (all) {
                        userViewModel.updateUserPrivacy(
                            "phonePermission",
                            "同意"
                        )
                    } else {
                        userViewModel.updateUserPrivacy(
                            "phonePermission",
                            "不同意"
                        )
                    }
                }

                override fun onDenied(permissions: List<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        LocationPermissionHelper.openAppSettings(this@DrivingPermissionActivity)
                    }
                }
            })
    }


    /**
     * Every confirmation on this screen goes through here with the tag "CommonMessageDialog". All
     * callers pass an empty onCancel, so dismissing the dialog leaves state unchanged.
     */
    fun showMessageDialog(title: String, descript: String, listener: DecisionListener) {
        val dialog = CommonConfirmDialog.newInstance(title, descript, listener)
        dialog.show(supportFragmentManager, "CommonMessageDialog")
    }


    /**
     * Repaints on every resume, so changes the user made in system settings or in a permission
     * prompt show up when the screen returns.
     */
    override fun onResume() {
        super.onResume()
        refreshPermissionStatus()
    }

    /**
     * Reads each status from LocationPermissionHelper and repaints one button per status. The
     * location button needs both the foreground and the background check to pass.
     */
    fun refreshPermissionStatus() {
        val noti = LocationPermissionHelper.hasNotificationPermission()
        updateButtonState(viewBinding.btnNotification, noti)

        val location = LocationPermissionHelper.isLocationServiceEnabled()
        updateButtonState(viewBinding.btnLocationService, location, resources.getString(R.string.common_9))

        val battery = LocationPermissionHelper.isIgnoringBatteryOptimizations(this)
        updateButtonState(viewBinding.btnBattery, battery)

        val phone = LocationPermissionHelper.hasPhoneStatePermission(this)
        updateButtonState(viewBinding.btnPhone, phone)

        // Both checks must pass. With only foreground location granted, the location button shows
        // the not-granted state.
        val locationPermission = LocationPermissionHelper.hasLocationPermissions(this) &&
                LocationPermissionHelper.hasBackgroundLocationPermission(this)
        updateButtonState(viewBinding.btnLocation, locationPermission)

        val bluetooth = LocationPermissionHelper.hasBluetoothPermission(this)
        updateButtonState(viewBinding.btnBluetooth, bluetooth)
// 健康权限 - 根据设备类型使用不同的检测方式
        val health = if (DeviceHelper.isHuaweiDevice()) {
            // 华为设备：必须同时有运行时权限和HMS权限
            LocationPermissionHelper.hasActivityRecognitionPermission(this) &&
                    LocationPermissionHelper.hasHmsActivityRecognitionPermission(this)
        } else {
            // 普通设备：只检测运行时权限
            LocationPermissionHelper.hasActivityRecognitionPermission(this)
        }
        // Uses the same device split as the clHeath row, so the button agrees with the path that
        // row takes.
        updateButtonState(viewBinding.btnHeath, health)
    }

    /**
     * Paints a status button. Granted uses common_5 with black text on shape_confirm_4_btn. Not
     * granted uses white text on shape_confirm_btn with either the given text or common_6.
     */
    fun updateButtonState(
        button: AppCompatTextView,
        granted: Boolean,
        text: String = ""
    ) {
        if (granted) {
            button.setText(resources.getString(R.string.common_5))
            button.setTextColor(Color.BLACK)
            button.setBackgroundResource(R.drawable.shape_confirm_4_btn)
        } else {
            // TextUtils.isEmpty treats null and "" alike. Only btnLocationService passes a label
            // (common_9), so every other button falls back to common_6 when not granted.
            if (TextUtils.isEmpty(text)) {
                button.setText(resources.getString(R.string.common_6))
            } else {
                button.setText(text)
            }
            button.setTextColor(Color.WHITE)
            button.setBackgroundResource(R.drawable.shape_confirm_btn)
        }
    }

}

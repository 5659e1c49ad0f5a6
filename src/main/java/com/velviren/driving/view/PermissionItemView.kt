/*
 * Shows one permission row with a title, an optional subtitle, a divider, a help icon and a status
 * label, all set from XML attributes, and offers one request method per runtime permission. The
 * constructor reads the attributes into fields, inflates the binding, and then calls refresh and
 * bindClicks. Clicks on the help icon or the title open a message dialog with the description
 * text. setStatus picks the label text and colour from the status attribute. Each request method
 * passes its permissions to XXPermissions and, in the callbacks, posts a bus event, starts
 * keep-alive or opens settings.
 */
package com.velviren.driving.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.LayoutPermissionItemBinding
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.driving.prefs.DrivingPreferences
import java.util.concurrent.TimeUnit
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import permission.LocationPermissionHelper

class PermissionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var statusMessage = ""
    private var showLine: Boolean = false
    private var showArrow: Boolean = false
    private var showQuestion: Boolean = false
    private lateinit var binding: LayoutPermissionItemBinding
    /**
     * Holds -1 when the attribute is absent, which setStatus sends to its else branch; only the
     * XML sets this field, and setStatus reads it without changing it.
     */
    private var status: Int = -1
    private var title: String? = ""
    private var subtitle: String? = ""
    private var desc: String? = ""

    init {
        // With null attrs every getter below returns its default: null for the strings, false for
        // the flags and -1 for status.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PermissionItemView)
        title = typedArray.getString(R.styleable.PermissionItemView_permission_title)
        desc = typedArray.getString(R.styleable.PermissionItemView_permission_desc)
        subtitle = typedArray.getString(R.styleable.PermissionItemView_permission_subtitle)
        showArrow = typedArray.getBoolean(R.styleable.PermissionItemView_permission_showArrow, false)
        showLine = typedArray.getBoolean(R.styleable.PermissionItemView_permission_showLine, false)
        showQuestion = typedArray.getBoolean(R.styleable.PermissionItemView_permission_showQuestion, false)
        status = typedArray.getInt(R.styleable.PermissionItemView_permission_status, -1)
        // Recycle must come after the last read, because reading from a recycled TypedArray
        // throws.
        typedArray.recycle()
        // This runs after the attribute reads and before refresh and bindClicks, because binding
        // is lateinit and any access before this assignment throws.
        binding = LayoutPermissionItemBinding.inflate(LayoutInflater.from(context), this, true)
        refresh()
        bindClicks()
    }


    fun refresh() {
        binding.tvSettingTitle?.text = title
        // TextUtils.isEmpty treats null and "" the same way, so a missing subtitle attribute hides
        // the content text with GONE and frees its space.
        if (TextUtils.isEmpty(subtitle)) {
            binding.tvSettingContent?.visibility = GONE
        } else {
            binding.tvSettingContent?.visibility = VISIBLE
        }
        binding.tvSettingContent?.text = subtitle
        // INVISIBLE rather than GONE keeps the divider and the help icon holding their space, so
        // the row does not reflow when they are off.
        binding.permissionLine?.visibility = if (showLine) VISIBLE else INVISIBLE
        binding.ivQuestion?.visibility = if (showQuestion) VISIBLE else INVISIBLE
    }

    @SuppressLint("CheckResult")
    fun bindClicks() {
        // throttleFirst passes only the first click in each one-second window; for example, clicks
        // at 0 ms, 400 ms and 1200 ms run the handler for 0 ms and 1200 ms only.
        binding.ivQuestion.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onQuestionClick)
        binding.tvSettingTitle.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onTitleClick)
    }

    private fun onQuestionClick(obj: Any?) {
        showMessageDialog(desc)
    }

    private fun onTitleClick(obj: Any?) {
        // Unlike the help icon, which opens the dialog even when desc is null, the title opens it
        // only when desc has text.
        if (!TextUtils.isEmpty(desc)) {
            showMessageDialog(desc)
        }
    }

    /**
     * Only the text changes, and the visibility set by refresh stays; with an empty subtitle
     * attribute the new content remains hidden.
     */
    fun setContent(content: String) {
        binding.tvSettingContent?.text = content
    }

    /**
     * 1、5 去设置
     * 2 去检查
     * 3、4 去打开
     * 其他 去开启
     */
    fun setStatus(start: Boolean, msg: String = "") {
        statusMessage = msg
        // When start is true the enabled label and its colour are applied and status is never
        // consulted.
        if (start) {
            binding.tvStatus?.text = "已开启"
            binding.tvStatus?.setTextColor(Color.parseColor("#006066"))
            return
        }
        // Example: status 5 with start false takes the first branch, while an absent attribute
        // (-1) or 0 falls to else and gets a different colour.
        when (status) {
            1, 5 -> {
                binding.tvStatus?.setTextColor(Color.parseColor("#EFB85A"))
                binding.tvStatus?.text = "去设置"
            }
            2 -> {
                binding.tvStatus?.text = "去检查"
                binding.tvStatus?.setTextColor(Color.parseColor("#EFB85A"))
            }
            3, 4 -> {
                binding.tvStatus?.text = "去打开"
                binding.tvStatus?.setTextColor(Color.parseColor("#EFB85A"))
            }
            else -> {
                binding.tvStatus?.text = "去开启"
                binding.tvStatus?.setTextColor(Color.parseColor("#E65050"))
            }
        }

    }

    /**
     * 显示消息弹窗
     */
    fun showMessageDialog(desc: String?) {
        // If the view was inflated with a context that wraps the activity rather than the activity
        // itself, this check fails and no dialog is shown.
        if (context is AppCompatActivity) {
            val manager = (context as AppCompatActivity).supportFragmentManager
            MessageDialog.show(manager, resources.getString(R.string.dialog_1), desc)
        }
    }

    /**
     * 运动识别
     */
    fun requestActivityRecognition() {
        XXPermissions.with(context).permission(Manifest.permission.ACTIVITY_RECOGNITION)
            .request(object : OnPermissionCallback {
                override fun onGranted(valueList: List<String>?, isAllGranted: Boolean) {

                }

                override fun onDenied(valueList: List<String>?, isAllGranted: Boolean) {
                    super.onDenied(valueList, isAllGranted)
                    // Settings open only when the second callback argument is true; otherwise the
                    // denial is dropped. The same rule holds in every request method below.
                    if (isAllGranted) {
                        LocationPermissionHelper.openSettings(context)
                    }
                }
            })
    }

    /**
     * 位置权限
     */
    fun requestLocationPermissions() {
        // All three location permissions go out in one request, so the callbacks report on them as
        // a group.
        XXPermissions.with(context).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(valueList: List<String>?, isAllGranted: Boolean) {
                    // P_LOCATION is posted only when every requested permission is granted; a
                    // partial grant, such as coarse only, posts nothing.
                    if (isAllGranted) {
                        RxNPBusUtils.post("P_LOCATION")
                    }
                }

                override fun onDenied(valueList: List<String>?, isAllGranted: Boolean) {
                    super.onDenied(valueList, isAllGranted)
                    if (isAllGranted) {
                        LocationPermissionHelper.openSettings(context)
                    }
                }
            })
    }

    /**
     * 手机状态
     */
    fun requestPhoneState() {
        XXPermissions.with(context).permission(Manifest.permission.READ_PHONE_STATE)
            .request(object : OnPermissionCallback {
                override fun onGranted(valueList: List<String>?, isAllGranted: Boolean) {}

                override fun onDenied(valueList: List<String>?, isAllGranted: Boolean) {
                    super.onDenied(valueList, isAllGranted)
                    if (isAllGranted) {
                        LocationPermissionHelper.openSettings(context)
                    }
                }
            })
    }

    /**
     * 存储权限
     */
    fun requestStoragePermission() {
        // This permission is passed as a string literal rather than as a Manifest constant.
        XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(valueList: List<String>?, isAllGranted: Boolean) {}

                override fun onDenied(valueList: List<String>?, isAllGranted: Boolean) {
                    super.onDenied(valueList, isAllGranted)
                    if (isAllGranted) {
                        LocationPermissionHelper.openSettings(context)
                    }
                }
            })
    }

    /**
     * 通知权限
     */
    fun requestNotificationPermission() {
        XXPermissions.with(context).permission(Manifest.permission.POST_NOTIFICATIONS)
            .request(object : OnPermissionCallback {
                override fun onGranted(valueList: List<String>?, isAllGranted: Boolean) {
                    if (isAllGranted) {
                        // When notifications are granted, the saved driving mode is applied again.
                        // If drivingManager is null, only the keep-alive start runs.
                        MainManager.drivingManager?.onModeChange(DrivingPreferences.drivingMode)
                        App.instance.startKeepLive()
                    }
                }

                override fun onDenied(valueList: List<String>?, isAllGranted: Boolean) {
                    super.onDenied(valueList, isAllGranted)
                    if (isAllGranted) {
                        LocationPermissionHelper.openSettings(context)
                    }
                }
            })
    }

}

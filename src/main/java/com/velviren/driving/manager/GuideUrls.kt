/*
 * Picks a guide config JSON URL by device vendor, with the first matching check winning and
 * unmatched devices getting the same file as the first branch, then optionally moves it onto the
 * guide_host string resource.
 */
package com.velviren.driving.manager

import app.device.DeviceHelper
import com.velviren.core.CoreApp
import com.velviren.driving.R

/**
 * 按设备厂商返回引导配置地址，默认为华为
 */
object GuideUrls{
    fun getGuideUrl():String{
        val url = when {
            DeviceHelper.isHuaweiDevice() -> "https://cdn.guide.example/update/guide/huawei/huawei.json"
            DeviceHelper.isXiaomiOrRedmi -> "https://cdn.guide.example/update/guide/xiaomi/xiaomi.json"
            DeviceHelper.isVivoDevice() -> "https://cdn.guide.example/update/guide/vivo/vivo.json"
            DeviceHelper.isSamsungDevice() -> "https://cdn.guide.example/update/guide/samsung/samsung.json"
            else -> "https://cdn.guide.example/update/guide/huawei/huawei.json"
        }
        // The setting guide_host, when set, serves the same files from another host (this machine's server).
        val host = CoreApp.CONTEXT.getString(R.string.guide_host)
        // Only the base prefix is swapped, so ".../update/guide/x/x.json" becomes host +
        // "update/guide/x/x.json", and host must end with a slash.
        return if (host.isEmpty()) url else url.replace("https://cdn.guide.example/", host)
    }
}

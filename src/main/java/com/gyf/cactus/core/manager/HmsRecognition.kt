package com.gyf.cactus.core.manager

import com.gyf.cactus.Cactus

/**
 * Whether Huawei Mobile Services run on the phone (their core package is installed).
 */
object HmsRecognition {

    private const val HMS_CORE_PACKAGE = "com.huawei.hwid"

    fun isHmsAvailable(): Boolean {
        val context = Cactus.instance.context ?: return false
        return try {
            context.packageManager.getPackageInfo(HMS_CORE_PACKAGE, 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}

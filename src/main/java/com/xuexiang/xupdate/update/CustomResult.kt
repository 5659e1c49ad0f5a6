/*
 * Serializable, mutable record of an update check result and the offered build; each field starts
 * at a default, so a fresh instance reports hasUpdate false and an apkSize of 0.
 */
package com.xuexiang.xupdate.update

import java.io.Serializable

class CustomResult: Serializable {
    var isIgnorable: Boolean  = false// 是否忽略
    var versionCode: Int = 0
    var versionName: String? = null
    var updateLog : String? = null// 更新日志
    var apkSize  = 0L
    var apkUrl: String? = null
    var force = false
    var whiteLists : MutableList<String>  = mutableListOf()
    var isSupportShop :Boolean = false
    var hasUpdate: Boolean = false
}

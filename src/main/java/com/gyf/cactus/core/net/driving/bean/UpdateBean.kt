package com.gyf.cactus.core.net.driving.bean

/** The latest app version that the server offers. Written from its callers; Gson fills it. */
data class UpdateBean(
    var appVersion: String? = null,
    var description: String? = null,
    var isUpdate: Int? = null,
    var url: String? = null
)

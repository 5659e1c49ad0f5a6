package com.gyf.cactus.core.bean

/** The driving configuration of the signed-in driver. Written from the fields its callers read; Gson fills it. */
data class DriverConfig(
    var id: String? = null,
    var value: String? = null
)

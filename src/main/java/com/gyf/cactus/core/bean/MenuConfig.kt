package com.gyf.cactus.core.bean

/** The company's menu configuration (which tabs and modes it shows). Written from the fields its callers read; Gson fills it. */
data class MenuConfig(
    var platformMode: Int? = null,
    var menus: List<String>? = null
)

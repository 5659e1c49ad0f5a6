package com.gyf.cactus.core.bean

/** The company's statement shown to its drivers. Written from the fields its callers read; Gson fills it. */
data class CompanyStatement(
    var title: String? = null,
    var statement: String? = null
)

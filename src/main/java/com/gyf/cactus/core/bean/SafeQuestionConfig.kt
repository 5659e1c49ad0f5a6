package com.gyf.cactus.core.bean

/** The safety-question configuration. Written from the fields its callers read; Gson fills it. */
data class SafeQuestionConfig(
    var id: String? = null,
    var open: Int? = null
)

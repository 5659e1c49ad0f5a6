package com.gyf.cactus.core.bean

/** The latest privacy policy: its version and text. Written from the fields its callers read; Gson fills it. */
data class PrivacyBean(
    var privacyVersion: String? = null,
    var content: String? = null
)

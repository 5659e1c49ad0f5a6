package com.gyf.cactus.core.bean

/** A picked risk photo: its file name and the EXIF coordinates (x latitude, y longitude). Written from its callers. */
data class RRAPicBody(
    var name: String? = null,
    var x: String? = null,
    var y: String? = null
)

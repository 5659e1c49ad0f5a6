package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An uploaded file of an application: its address and what it shows (fileType, per form).
 */
@Parcelize
class Attachments(
    var url: String? = null,
    var fileType: Int? = null
) : Parcelable

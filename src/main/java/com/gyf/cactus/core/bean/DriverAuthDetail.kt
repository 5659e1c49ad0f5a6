package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The details of a driver's authentication. Written from the fields its callers read; Gson fills it. */
@Parcelize
data class DriverAuthDetail(
    var id: String? = null,
    var status: Int? = null,
    var name: String? = null
) : Parcelable

package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An address picked on the map. Written from the fields its callers read; Gson fills it; kept as a Parcelable in DrivingPreferences. */
@Parcelize
data class AddressBean(
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var adcode: String? = null,
    var content: String? = null
) : Parcelable

/*
 * Mutable Parcelable pair of a numeric config value and its name.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleInspectConfig : Parcelable {
    var configValue: Int? = null
    var configName: String? = null
}

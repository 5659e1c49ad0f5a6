/*
 * Mutable Parcelable holder for a mode number, its name and description.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserDriverMode : Parcelable {
    var mode: Int? = null
    var modeName: String? = null
    var modeDesc: String? = null
}

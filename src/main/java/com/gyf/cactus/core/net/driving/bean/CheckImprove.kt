/*
 * Mutable parcelable pair of nullable fields, both null until assigned.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckImprove : Parcelable{
    var subType: String? = null
    var type: Int? = null

}

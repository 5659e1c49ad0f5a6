/*
 * Parcelable event with a nullable type code and a status flag that defaults to false.
 */
package com.gyf.cactus.core.bean.rx

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RxApplicationEvent : Parcelable {
    var type: Int? = null
    var status = false
}

/*
 * Parcelable holder for one integer type, which is -1 unless given.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppealType(
    var type: Int = -1
) : Parcelable

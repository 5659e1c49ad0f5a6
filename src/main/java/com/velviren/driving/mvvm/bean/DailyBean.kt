/*
 * Carries one nullable path string through a Parcel, with value equality.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyBean(val path : String?) : Parcelable

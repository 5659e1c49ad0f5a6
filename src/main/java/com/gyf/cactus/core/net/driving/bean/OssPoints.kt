/*
 * Wraps a nullable list of Point samples as a Parcelable value that defaults to null.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OssPoints(val records: List<Point>? = null) : Parcelable

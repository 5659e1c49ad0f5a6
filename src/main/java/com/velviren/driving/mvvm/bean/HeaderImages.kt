/*
 * Parcelable wrapper for a single nullable image string, defaulting to null.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderImages(
    var image: String? = null
) : Parcelable

/*
 * Parcelable data class of three non-null strings, equal when all match.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyseBean(
    val id: String,
    val title: String,
    val url: String
) : Parcelable

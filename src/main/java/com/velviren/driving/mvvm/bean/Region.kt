package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @Description: 行政地区
 */
@Parcelize
data class Region(
    val id: String,
    val name: String,
    val code: String,
    val deep: Int,
    val pid: String,
    val city: MutableList<Region>? = null,
    val area: MutableList<Region>? = null
) : Parcelable

/*
 * Parcelable data class of mutable city, district and city code, each defaulting to null.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchWeatherBean(
    var city:String?=null,
    var district:String?=null,
    var cityCode:String?=null
):Parcelable

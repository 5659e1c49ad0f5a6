/*
 * Pairs an optional Baidu map point with an integer status as one parcelable value.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import com.baidu.mapapi.model.LatLng
import kotlinx.android.parcel.Parcelize

@Parcelize
class RountTestModel(
    var latlng: LatLng?=null,
    var status: Int) : Parcelable {
}

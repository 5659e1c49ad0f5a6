/*
 * Bundles time and titleType strings, a required Baidu map point and an integer type into one
 * parcelable value.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import com.baidu.mapapi.model.LatLng
import kotlinx.android.parcel.Parcelize

@Parcelize
class RoutePopup(
                   var time: String,
                   var titleType: String,
                   var laglng: LatLng,
                   var type: Int) : Parcelable {
}

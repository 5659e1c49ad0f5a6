/*
 * Mutable holder for one map marker: name, device model, image and source URLs, string
 * coordinates, online, network and speed status, an id, a local resource and a route.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MarkerInfo : Parcelable{
    var name: String? = null
    var phoneModel: String? = null
    var imageUrl: String? = null
    var sourceUrl: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var onlineStatus: Int? = 0
    var type: Int? = 1
    var anchorIndex: Int? = 0
    var speed: String? = null
    var networkStatus: String? = null
    var networkType: String? = null
    var id: Long? = null
    var localRes = 0
    var createDate: String? = null
    var info: RecordRoute?=null
}

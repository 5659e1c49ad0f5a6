/*
 * Mutable Parcelable entry for one commodity order: name, URL, face value, order keys and status,
 * all nullable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class GoodRecords : Parcelable {
    var commodityName: String? = null

    var id: Int? = null

    var commodityUrl: String? = null

    var faceValue: Int? = null

    var orderKeys: String? = null

    var orderStatus: Int? = null
}

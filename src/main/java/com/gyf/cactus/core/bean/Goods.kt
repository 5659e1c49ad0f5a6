/*
 * Mutable Parcelable commodity entry with nullable name, URL, face value and id.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Goods : Parcelable {
    var commodityName: String? = null

    var commodityUrl: String? = null

    var faceValue: Int? = null

    var id: Int? = null
}

/*
 * One accident entry for UploadAccident.dataJson, with nullable fields matched to JSON keys by
 * their SerializedName annotations.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class UploadAccidentItem:Parcelable {
    @SerializedName("accidentType")
    var accidentType: String? = null

    /**
     * Image paths as a JSON string array; stays null when the key is absent.
     */
    @SerializedName("imgPaths")
    var imgPaths: List<String>? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("context")
    var context: String? = null

    @SerializedName("vehicleDamagePosition")
    var vehicleDamagePosition:String?=null

    @SerializedName("ids")
    var ids: String? = null
}

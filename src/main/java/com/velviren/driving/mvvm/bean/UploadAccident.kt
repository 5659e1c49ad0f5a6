/*
 * Gson-mapped accident record; each nullable field starts null and maps to the JSON key named in
 * its annotation.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class UploadAccident:Parcelable {
    @SerializedName("address")
    var address: String? = null

    /**
     * Nested entries, each an UploadAccidentItem, read from the JSON key dataJson.
     */
    @SerializedName("dataJson")
    var dataJson:List<UploadAccidentItem>? = null

    @SerializedName("plateNum")
    var plateNum: String? = null

    @SerializedName("happenTime")
    var happenTime: String? = null

    @SerializedName("longitudeAndLatitude")
    var longitudeAndLatitude: String? = null

    @SerializedName("type")
    var type: String? = null
}

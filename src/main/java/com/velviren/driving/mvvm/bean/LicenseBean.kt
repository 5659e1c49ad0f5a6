/*
 * Describes one licence entry for a multi-type list, parsed by Gson and parcelable. getItemType
 * decides which item layout the adapter uses.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class LicenseBean constructor() : MultiItemEntity, Parcelable {
    /**
     * deleteStatus has no SerializedName and starts false, so it binds by its own name when
     * present.
     */
    var deleteStatus = false

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("text")
    var text: String? = null

    @SerializedName("isAdd")
    var isAdd:Int = 0 // 0不是，1是

    @SerializedName("certificateName")
    var certificateName:String? = null // 证件名称
    @SerializedName("imgPath")
    var imgPath:String? = null // 上传新证件的图片
    @SerializedName("havaImgPath")
    var havaImgPath:String? = null // 已经拥有的证件的图片

    @SerializedName("certificateInfo")
    var certificateInfo: CertificateInfo? = null


    /**
     * Entries with isAdd 0 all share type 0. Others use their id as the type, e.g. isAdd 1 with id
     * 5 gives type 5.
     */
    override fun getItemType(): Int {
        return if (isAdd == 0) 0 else id
    }
}

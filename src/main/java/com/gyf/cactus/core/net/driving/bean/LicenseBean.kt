/*
 * Gson model of a license or certificate entry, also used as a multi-type list item whose type
 * separates add entries from id-keyed ones.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class LicenseBean : Parcelable,MultiItemEntity {

    @SerializedName("imgPath")
     var imgPath: String? = null

    @SerializedName("havaImgPath")
     var havaImgPath: String? = null

    @SerializedName("text")
     var text: String? = null

    @SerializedName("id")
     var id: Int? = null

    @SerializedName("isAdd")
     var isAdd: Int? = null


    @SerializedName("certificateName")
     var certificateName: String? = null

    @SerializedName("certificateInfo")
    var certificateInfo: CertificateInfo? = null

    var deleteStatus = false

    override fun getItemType(): Int {
        // An isAdd of 0 gives type 0; otherwise the id is used, or 0 when null, so id 5 gives type
        // 5.
        return if (isAdd==0)0 else id ?: 0
    }

}

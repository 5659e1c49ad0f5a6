/*
 * Holds one option of an accident liability item, with its fields read from JSON through Gson's
 * SerializedName keys.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class AccidentData : Parcelable {
    //定责数据字段
    @SerializedName("accidentTypeData")
    var accidentTypeData: String? = null
    /**
     * JSON key "id" is stored in accidentDataId.
     */
    @SerializedName("id")
    var accidentDataId :Int = 0
    @SerializedName("context")
    var context: String? = null
    /**
     * The server sends this flag as an Int, kept apart from the Boolean isSelected; this class
     * never syncs the two.
     */
    @SerializedName("isSelect")
    var isSelect :Int = 0
    var isSelected: Boolean = false
}

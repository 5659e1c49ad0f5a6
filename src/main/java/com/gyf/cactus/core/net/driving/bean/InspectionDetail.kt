/*
 * Carries the summary of one inspection record, read from JSON and parcelled between screens.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class InspectionDetail(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("plateNum")
    val plateNum: String? = null,
    @SerializedName("inspectName")
    val inspectName: String? = null,
    @SerializedName("createDate")
    val createDate: String? = null,
    @SerializedName("num")
    val num: Int = 0,
    @SerializedName("isFinish")
    private val isFinish: Int = 0,
) : Parcelable {

    /**
     * Returns the private isFinish field as a raw Int, so callers read it through this method
     * while Gson still fills the field.
     */
    fun isFinish(): Int{
        return isFinish
    }
}

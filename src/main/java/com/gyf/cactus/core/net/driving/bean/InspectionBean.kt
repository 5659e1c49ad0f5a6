/*
 * Gson model carrying two InspectionGroup lists, typeList and customList, each starting as an
 * empty list.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
class InspectionBean : Parcelable {
    /**
     * An explicit JSON null still replaces the empty list with null.
     */
    @SerializedName("typeList")
    var typeList: List<InspectionGroup>? = ArrayList()

    @SerializedName("customList")
    var customList: List<InspectionGroup>? = ArrayList()

}

/*
 * Gson-parsed page of inspection records, with page size, total count and a search-count flag.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class InspectionListBean : Parcelable {

    @SerializedName("records")
     val records: List<InspectionDetail>? = null

    val searchCount = false
    val size = 0
    val total = 0
}

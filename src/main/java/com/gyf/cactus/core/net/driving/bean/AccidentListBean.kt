/*
 * Gson model of one page of accident records: the AccidentDetail list plus the paging values
 * searchCount, size and total.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class AccidentListBean : Parcelable {

    @SerializedName("records")
    val records: List<AccidentDetail>? = null

    val searchCount: Boolean = false

    val size: Int = 0

    val total: Int = 0

}

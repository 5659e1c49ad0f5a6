/*
 * Holds one page of inspection records with paging totals, filled by Gson through its fields. The
 * private setters leave it read-only to other code.
 */
package com.velviren.driving.mvvm.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gyf.cactus.core.net.driving.bean.InspectionDetail

import kotlinx.android.parcel.Parcelize

@Suppress("DEPRECATION")
@Parcelize
class InspectionListBean @SuppressLint("ParcelCreator") constructor() : Parcelable {

    @SerializedName("records")
    var records: MutableList<InspectionDetail>? = null
        private set


    /**
     * size, searchCount and total have no SerializedName, so they bind to JSON keys of the same
     * names.
     */
    var size:Int = 0
        private set

    var searchCount:Boolean = false
        private set

    var total:Int = 0
        private set

}

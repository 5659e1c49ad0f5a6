/*
 * Holds one inspection category and its child items, filled by Gson and shown in a list with more
 * than one view type.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import app.common.base.util.ItemTypeUtils

import kotlinx.android.parcel.Parcelize

// Only an empty primary constructor: the body properties are not parcelled,
// unparcelling yields a fresh default instance.
@Parcelize
class InspectionGroup() : Parcelable, MultiItemEntity {
    var childShow: Boolean = false

    @SerializedName("id")
    var id: Int = 0
        /**
         * Only this class, or Gson through reflection, can set id, so other code can only read it.
         */
        private set

    @SerializedName("inspectTypeImg")
    var inspectTypeImg: String? = null

    @SerializedName("inspectType")
    var inspectType: String ?= ""

    /**
     * Starts as an empty list, but a JSON null sets it to null.
     */
    @SerializedName("detailList")
    var detailList: List<InspectionChild>? = arrayListOf()

    var type: String = TYPE_DEFAULT

    /**
     * Uses the same global layout switch as InspectionChild, so groups and children switch view
     * types together.
     */
    override fun getItemType(): Int {
        return if (ItemTypeUtils.instance.isAlternateLayout()) 1
        else 0
    }

    companion object {
        const val TYPE_DEFAULT = "default"
        const val TYPE_LIKE = "like"
        const val TYPE_UNLIKE = "unlike"
    }
}

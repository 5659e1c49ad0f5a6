/*
 * Pairs one driver's ranking entry with a ranking list, shown as a single item of a multi-type
 * adapter.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class RankingUiBean : Parcelable,MultiItemEntity {

    @SerializedName("driver")
    var driver: RankingBean? = null

    @SerializedName("list")
    var list: List<RankingBean>? = null
     var type = 0

    /**
     * Returns type as the adapter's item type, which is 0 unless it is set.
     */
    override fun getItemType(): Int = type


}

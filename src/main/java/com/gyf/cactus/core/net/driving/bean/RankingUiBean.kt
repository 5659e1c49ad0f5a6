/*
 * Pairs one driver's entry with a ranking list, and reports type to the list adapter as its view
 * type.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @Description: 排行榜
 */
@Parcelize
class RankingUiBean : Parcelable, MultiItemEntity {

    /**
     * Stays 0 unless code or a JSON type key sets it.
     */
    var type: Int = 0

    @SerializedName("driver")
    var driver: RankingBean? = null
    @SerializedName("list")
    var list: List<RankingBean>? = null

    override fun getItemType(): Int {
        return type
    }
}

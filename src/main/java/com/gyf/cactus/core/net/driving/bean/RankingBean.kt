/*
 * Holds one leaderboard entry parsed by Gson, and can be passed between Android components as a
 * Parcelable.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @Description: 排行榜
 */
@Parcelize
class RankingBean : Parcelable {
    @SerializedName("headImg")
    var headImg: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("newestScore")
    var newestScore: Double = 0.0
    @SerializedName("num")
    var num: Int? = 0

    var userId: Int?= 0
    var rank: Int = 0
    // 是否展示线条，默认展示
    var showLine: Boolean = true
}

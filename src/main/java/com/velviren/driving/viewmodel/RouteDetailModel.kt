/*
 * Groups a route's driving events by kind in nullable lists that default to null, alongside its
 * OSS point data and two times that default to 0.0.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.driving.bean.OssPoints

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor, so each property type must be one it can
 * write.
 */
@Parcelize
data class RouteDetailModel(
        //急刹车
        val brakesList: List<RecordRoute>? = null,
        //急加速
        val rapidlyAccelerateList: List<RecordRoute>? = null,
        //急转弯
        val quickTurnList: List<RecordRoute>? = null,
        //注意力
        val distractionList: List<RecordRoute>? = null,
        //超速
        val overSpeedList: List<RecordRoute>? = null,
        val pointOssVo: OssPoints? = null,
        //时长
        val duration: Double = 0.0,
        //疲劳驾驶
        val tiredTime: Double = 0.0
) : Parcelable

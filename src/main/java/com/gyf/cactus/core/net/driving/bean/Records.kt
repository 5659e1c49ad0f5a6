package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
-------***********************************************************-------
功能描述： 记录
------***********************************************************-------
 */
@Parcelize
data class Records(
    val createDate: String,
    val createUser: String,
    val createUserId: String,
    val detailNumber: Int,
    val distance: Double,
    val totalDistance: Double,
    val duration: Double,
    // 结束位置
    val endLocation: String,
    // 结束坐标
    val endPoint: String? = null,
    // 结束时间
    val endTime: String,
    val id: Int,
    var approveStatus: Int?,
    var approveReason: String?,
    val risk: Int,
    val score: Double,
    // 开始时间
    val startTime: String,
    // 开始位置
    val startingLocation: String,
    // 开始坐标
    val startingPoint: String? = null,
    // 行程类型
    var type: Int,
    val updateDate: String,
    val updateUser: String,
    val updateUserId: String,
    // 上传的用户id
    val userId: String,
    val wayUrl: String,
    var isDeal: Int //0为未处理（默认），1为已处理
) : Parcelable

/*
 * Carries one pushed or stored message as parsed by Gson from fields with the same names, and can
 * be passed through a Bundle via Parcelize. Every property is nullable, so a missing JSON key
 * leaves null rather than failing.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only readType is a var, so a parsed message can be marked read locally without copying it. All
 * other fields need copy() to change.
 */
@Parcelize
data class MessageBean(
    @SerializedName("id")
    val id:Int? = null,
    @SerializedName("weatherId")
    val weatherId:String? = null,
    @SerializedName("createDate")
    val createDate:String? = null,
    @SerializedName("updateDate")
    val updateDate:String? = null,
    @SerializedName("updateUserId")
    val updateUserId:String? = null,
    @SerializedName("createUserId")
    val createUserId:String? = null,
    @SerializedName("createUser")
    val createUser:String? = null,
    @SerializedName("updateUser")
    val updateUser:String? = null,
    @SerializedName("titles")
    val titles:String? = null,
    @SerializedName("contents")
    val contents:String? = null,
    @SerializedName("introduction")
    val introduction:String? = null,
    @SerializedName("readType")
    var readType:Int? = null, //阅读状态（1：已读，0：未读）
    @SerializedName("type")
    val type:String? = null,
    @SerializedName("journeyId")
    val journeyId:String? = null,
    @SerializedName("typePush")
    val typePush:String? = null,
    @SerializedName("achieveUrl")
    val achieveUrl:String? = null, // 勋章图片（typePush 13）
    @SerializedName("authType")
    val authType:String? = null, // 审批类型（typePush 20、21）
) : Parcelable

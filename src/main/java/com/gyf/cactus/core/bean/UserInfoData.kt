/*
 * Carries one user's profile, company, department, vehicle, token and membership fields, and can
 * be handed between Android components through a Parcel.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every constructor property in declaration order, so userConfig must
 * be a type it can write; readPrivacy, vipType and userConfig are var and can change after
 * creation, while vipExpireTime, rewardDays and userPoints may be omitted by callers.
 */
@Parcelize
data class UserInfoData(
    /// 头像
    val avatar: String,
    val carTypeId: String,
    /// 汽车名称
    val carTypeName: String,
    /// 客户端软件类型
    val clientType: String,
    /// 公司
    val companyId: Int,
    val companyName: String,
    /// 部门
    val departmentId: Int,
    val departmentName: String,
    /// 客户端token
    val appToken: String,
    /// 极光推送id
    val jpushId: String,
    /// 用户id
    val id: Int,
    /// 邀请码
    val inviteCode: String,
    /// 是否锁定
    val lock: Boolean,
    /// 用户名
    val loginName: String,
    val nickName: String,
    val phone: String,
    val email: String,
    val vipExpireTime: String? = null,
    /// 证件类型
    val idType: Int,
    var readPrivacy: Int,
    var vipType: Int,
    val carTypeCode: String,
    var userConfig: UserConfig,
    val privacy: Int,
    val rewardDays: Int? = 0,
    val userPoints: Int? = 0,
) : Parcelable

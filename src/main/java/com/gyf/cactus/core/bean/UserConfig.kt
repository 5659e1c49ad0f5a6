/*
 * Immutable Parcelable record of Int switch flags plus a Double, a Long time value and a version
 * string, so it can travel between Android components in an Intent or Bundle.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserConfig(
    /**
     * 0:关闭app停:0:停微信推送
     */
    val weatherPushOpen: Int,
    /**
     * 天气作业微信提前推送，0是关闭，1是打开
     */
    val weatherEarlyOpen: Int,
    /**
     * 课程微信提醒
     */
    val classOpen: Int,
    /**
     * 积分微信提醒
     */
    val scoreOpen: Int,
    /**
     * 每日微信提醒
     */
    val everydayOpen: Int,
    /**
     * 生命体征检测异常预警播报
     */
    val dangerousOpen: Int,
    /**
     * 0:关闭app停:0:app推送 驾驶顺滑语音总开关
     */
    val smoothDrivingVoiceMasterOpen: Int = 1,
    /**
     * 0:关闭app停:0:顺滑停车语音
     */
    val smoothParkingVoiceOpen: Int = 1,
    /**
     * 0:关闭app停:0:顺滑起步语音
     */
    val smoothStartingVoiceOpen: Int = 1,
    /**
     * "smoothDrivingVoice": 1, 0:关闭app停:0:顺滑驾驶语音
     */
    val smoothDrivingVoice: Int = 1,
    val feelingTask: Double,
    val finishUserTime: Long,
    val appVersion: String,
    /**
     * 0:无，1:周卡，2:月卡，3:季卡，4:年卡,5:7天赠送卡，6:2天赠送卡
     */
    val vipRewardTips: Int? = null,
    val isAutomatic: Int,
    val isInspectNear: Int
) : Parcelable

package com.velviren.stepcounter.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 步数数据
 */
@Parcelize
data class StepData(
    var currentStep:Int    //当前步数
):Parcelable

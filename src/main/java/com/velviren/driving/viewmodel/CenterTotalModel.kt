/*
 * Parcelable data class that carries four Double score and rank figures plus one Boolean flag
 * between Android components.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CenterTotalModel(
        val allTopSorce:Double,//竞赛总排名
        val companySorce:Double,//所属驾校积分
        val companyTopSorce:Double,//所属驾校排名
        val sorce:Double,//个人积分
        val isOk: Boolean//记时是否达标
):Parcelable

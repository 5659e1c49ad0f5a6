package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

//事故详情
@Parcelize
class AccidentDetailEntity : Parcelable {
    //定责案件进度
    @SerializedName("accidentEscalation")
    var accidentEscalation: AccidentEscalation? = null

    //定责列表
    @SerializedName("list")
    var list: List<AccidentEntity>? = null
}

package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Body properties are outside the Parcel; unparceled instances have loginType -1.
 */
@Parcelize
class SmsModel:Parcelable {
    var code:Int?=0
    var msg:String?=""
    var loginType:Int=-1
    var source:String=""
}

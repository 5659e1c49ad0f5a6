package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Body properties are outside the Parcel; unparceled instances have loginType -1.
 */
@Parcelize
class SmsModel():Parcelable {
    var code:Int?=0
    var msg:String?=""
    var loginType:Int=-1
    var source:String=""

    /** Made for a code the server has sent (UserViewModel.sendCode), so it carries code 200. */
    constructor(loginType: Int, source: String) : this() {
        this.code = 200
        this.loginType = loginType
        this.source = source
    }
}

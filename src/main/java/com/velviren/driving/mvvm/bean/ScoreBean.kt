/*
 * Parcelable holder of five string values and an isGood flag only the class can set.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ScoreBean:Parcelable{
    val value1 = ""
    val value2 = ""
    val value3 = ""
    val value4 = ""
    val value5 = ""
    var isGood:Boolean = false
        private set

}

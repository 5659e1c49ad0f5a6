/*
 * Parcelable data class bundling three integer counts: sys, score and weather.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RxMsgBean(val sysCount:Int,val scoreCount:Int,val weatherCount:Int):Parcelable

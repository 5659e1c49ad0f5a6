/*
 * Parcelable data class carrying one integer time value; Parcelize generates its Parcel code.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RxInterBean(val time: Int) : Parcelable

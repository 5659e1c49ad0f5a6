/*
 * Parcelable data class pairing a content string with its selected flag.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TagBean(val selected:Boolean,val content:String): Parcelable

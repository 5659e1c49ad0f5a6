/*
 * A parcelable event with no fields, so its type is its only content.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class PermissionEvent : Parcelable {

}

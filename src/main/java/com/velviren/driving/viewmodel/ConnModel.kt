/*
 * Bundles an email, a phone and a phone message as Parcelable strings.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConnModel(val email:String,val phone:String,val phoneMssage:String): Parcelable

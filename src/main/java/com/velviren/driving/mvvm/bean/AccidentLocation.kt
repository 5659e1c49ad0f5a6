/*
 * Carries one nullable location string through a Parcel; compared by identity.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentLocation(var location: String?) : Parcelable

/*
 * Wraps one mutable silence flag so it can be written to Android parcels.
 */
package com.velviren.driving.mvvm.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the constructor property only.
 */
@Parcelize
class MeSilence(
        var isSilence: Boolean
) : Parcelable

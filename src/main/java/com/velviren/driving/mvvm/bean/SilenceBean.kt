/*
 * Parcelable class holding one mutable isSilence flag, given at construction.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class SilenceBean(var isSilence:Boolean): Parcelable

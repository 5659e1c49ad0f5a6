/*
 * Carries two code-and-message pairs, one for the account and one for the code, as a Parcelable
 * value.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SendCodeModel(
    val accountCode: Int,
    val accountMessage: String,
    val codeCode: Int,
    val codeMessage: String
) : Parcelable

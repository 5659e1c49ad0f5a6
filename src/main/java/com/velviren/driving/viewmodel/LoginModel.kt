/*
 * Holds an access token, a refresh token, a user id and a nullable invitCode.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginModel(
    val accessToken: String,
    val refreshToken: String,
    val userId: String,
    val invitCode: String?
): Parcelable

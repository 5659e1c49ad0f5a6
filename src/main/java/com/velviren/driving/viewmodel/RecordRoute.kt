/*
 * Mutable Parcelable holder whose properties all default to null except callTime, which defaults
 * to 0, so it can be created empty and filled in later; latitude, longitude, speeds and angle are
 * kept as strings.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Because this is a plain class rather than a data class, equality is by reference, and parceling
 * covers only these constructor properties.
 */
@Parcelize
class RecordRoute(
    var address: String? = null,
    var angle: String? = null,
    var appealReson: Int? = null,
    var callTime: Int = 0,
    var createDate: String? = null,
    var createUser: String? = null,
    var createUserId: String? = null,
    var dangerousBehavior: Int? = null,
    var happenTime: String? = null,
    var id: String? = null,
    var isAppeal: Int? = null,
    var isDispose: Int? = null,
    var journeyId: String? = null,
    var latitude: String? = null,
    var limitSpeed: String? = null,
    var longitude: String? = null,
    var oldPosition: Int? = null,
    var speed: String? = null,
    var updateDate: String? = null,
    var updateUser: String? = null,
    var updateUserId: String? = null
) : Parcelable

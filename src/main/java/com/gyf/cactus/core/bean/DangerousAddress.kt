package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One risk event of a trip (dangerousBehavior: 1 brake, 2 acceleration, 3 sharp turn, 4
 * distraction, 6 emergency brake, ...), where and when it happened. Kept offline under the trip's
 * [journeyId] through [DangerousAddressCursor].
 */
@Parcelize
class DangerousAddress(
    var id: Long = 0,
    var journeyId: Long = 0,
    var dangerousBehavior: Int? = null,
    var happenTime: String? = null,
    var address: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var speed: Float = 0f,
    var limitSpeed: Float = 0f,
    var angle: Float = 0f,
    var gravityValue: Float = 0f,
) : Parcelable

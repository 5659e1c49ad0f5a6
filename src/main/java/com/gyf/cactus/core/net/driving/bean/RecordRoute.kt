/*
 * Holds one recorded driving event: position, speed against the limit, behaviour and appeal codes,
 * timestamps and audit fields. Coordinates and speeds are kept as strings, codes as nullable Int,
 * and Java Serializable lets the object be stored or passed whole.
 */
package com.gyf.cactus.core.net.driving.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * @Description: 记录路程
 */
class RecordRoute : Serializable {
    var angle: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var limitSpeed: String? = null
    var oldPosition: Int? = null
    var journeyId: String? = null
    var latEnd: String? = null
    var lngEnd: String? = null
    var speedType: Int? = null
    var dangerousBehavior: Int? = null
    var isAppeal: Int? = null
    var appealType: Int? = null
    var id: String? = null
    var address: String? = null
    var speed: String? = null
    var happenTime: String? = null
    /**
     * Non-null with a 0 default, unlike the fields around it, so reading it needs no null check.
     */
    var callTime: Int = 0
    var updateUser: String? = null
    var updateUserId: String? = null
    var createUserId: String? = null
    var createUser: String? = null
    var createDate: String? = null
    var updateDate: String? = null
    var appVersion: String? = null
    var happenTimeEnd: String? = null
    /**
     * The annotation names the same key Gson would use anyway, so renaming the property still
     * keeps the JSON key gravityValue.
     */
    @SerializedName("gravityValue")
    var gravityValue: String? = null
    var speedTime: Int? = null
    var appealReason: Int? = null
    var isDispose: Int? = null
    var isSelected: Boolean = false
}

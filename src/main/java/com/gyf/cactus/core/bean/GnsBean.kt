/*
 * Mutable Parcelable record that wraps an AMapLocation with motion data. It holds scalar readings
 * plus LinkedList queues of per-axis accelerometer values and computed maxima.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.amap.api.location.AMapLocation

import java.util.LinkedList

import kotlinx.parcelize.Parcelize

@Parcelize
class GnsBean constructor(var location: AMapLocation) : Parcelable {
    var speed = 0f
    var time: Long = 0
    var dangerousTimes = ""
    /**
     * Starts at -1f rather than 0, as sensorValue does below.
     */
    var heading = -1f
    /**
     * Each object gets its own fresh, empty list, so two beans never share samples.
     */
    var accelerometerXs = LinkedList<Float>()
    var accelerometerYs = LinkedList<Float>()
    var accelerometerZs = LinkedList<Float>()
    var calcDataMaxWs = LinkedList<Double>()
    var calcDataMaxAs = LinkedList<Double>()
    var calcDataMaxWxys = LinkedList<Double>()
    var sensorValue = -1f
}

package com.gyf.cactus.core.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 基础算法配置
 */
open class BaseAlgorithmConfig : Parcelable {

    var mode: Int? = null

    var carTypeCode: String? = null

    /**
     * Null leaves a threshold unset; only the last five properties start with values.
     */
    open var smoothBrakeThreshold: Double? = null
    open var smoothBrakeJerkThreshold: Double? = null
    open var smoothBrakeIntervalTime: Int? = null
    open var smoothBrakeDuration: Int? = null
    open var smoothBrakeSensorThreshold: Double? = null
    open var smoothBrakeSensorLookback: Int? = null
    open var smoothStartThreshold: Double? = null
    open var smoothStartJerkThreshold: Double? = null
    open var smoothStartDuration: Int? = null
    open var smoothStartMaxSpeed: Float? = null
    open var smoothStartIntervalTime: Int? = null
    open var smoothDrivingMinSpeed: Double? = null
    open var smoothDrivingMaxSpeed: Double? = null
    open var smoothDrivingDuration: Int? = null
    open var smoothDrivingCityDuration: Int? = null
    open var smoothDrivingHighDuration: Int? = null
    open var smoothDrivingWindowToleranceMs: Int? = null
    open var smoothDrivingIntervalTime: Int? = null
    open var smoothDrivingCityToHighSpeedThreshold: Double? = null
    open var smoothDrivingHighToCitySpeedThreshold: Double? = null
    open var smoothDrivingSpeedRangeThreshold: Double? = null
    open var smoothDrivingStdThreshold: Double? = null
    open var smoothDrivingTrendThreshold: Double? = null
    open var smoothDrivingAvgStepThreshold: Double? = null
    open var smoothDrivingStepThreshold: Double? = null
    open var brakeThreshold: Double? = null
    open var mildBrakeThreshold: Double? = null
    open var moderateBrakeThreshold: Double? = null
    open var severeBrakeThreshold: Double? = null
    open var brakeMinSpeed: Double? = null
    open var brakeIntervalTime: Int? = null
    open var emergencyThreshold: Double? = null
    open var emergencyMinSpeed: Double? = null
    open var emergencyIntervalTime: Int? = null
    open var acceleThreshold: Double? = null
    open var acceleMinSpeed: Double? = null
    open var acceleIntervalTime: Int? = null
    open var sharpTurnThreshold: Double? = null
    open var sharpTurnMinSpeed: Double? = null
    open var sharpTurnIntervalTime: Int? = null
    open var distractionMinSpeed: Double? = null
    open var distractionIntervalTime: Int? = null
    /**
     * Unlike the thresholds around it, this is not open, so subclasses cannot override it.
     */
    var speedLimit: Double? = 180.0
    open var tripRecordMinSpeed: Double? = 15.0
    open var gravityZ: Int? = 4
    open var gravityY: Int? = 4
    open var heading: Int? = 10

    companion object CREATOR : Parcelable.Creator<BaseAlgorithmConfig> {

        // Only a marker value is parcelled; the configuration itself is not restored
        override fun createFromParcel(parcel: Parcel): BaseAlgorithmConfig {
            // This read must stay paired with writeInt(1) so the parcel position moves past the
            // marker and any data written after it lines up.
            parcel.readInt()
            // Always a plain BaseAlgorithmConfig, even if a subclass was written: fields are null
            // except speedLimit 180.0, tripRecordMinSpeed 15.0, gravityZ 4, gravityY 4 and heading
            // 10.
            return BaseAlgorithmConfig()
        }

        override fun newArray(size: Int): Array<BaseAlgorithmConfig?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * 0 means the parcelled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the marker 1 is written, so every field, including values set by a subclass, is
        // lost when this object crosses a Parcel; the receiver gets defaults.
        dest.writeInt(1)
    }

    override fun toString(): String {
        // One name=value pair per line, with null printed for unset fields. A new property must be
        // added here by hand. Lines are not indented, so the output has no leading spaces.
        return """mode=$mode
carTypeCode=$carTypeCode
smoothBrakeThreshold=$smoothBrakeThreshold
smoothBrakeJerkThreshold=$smoothBrakeJerkThreshold
smoothBrakeIntervalTime=$smoothBrakeIntervalTime
smoothBrakeDuration=$smoothBrakeDuration
smoothBrakeSensorThreshold=$smoothBrakeSensorThreshold
smoothBrakeSensorLookback=$smoothBrakeSensorLookback
smoothStartThreshold=$smoothStartThreshold
smoothStartJerkThreshold=$smoothStartJerkThreshold
smoothStartDuration=$smoothStartDuration
smoothStartMaxSpeed=$smoothStartMaxSpeed
smoothStartIntervalTime=$smoothStartIntervalTime
smoothDrivingMinSpeed=$smoothDrivingMinSpeed
smoothDrivingMaxSpeed=$smoothDrivingMaxSpeed
smoothDrivingDuration=$smoothDrivingDuration
smoothDrivingCityDuration=$smoothDrivingCityDuration
smoothDrivingHighDuration=$smoothDrivingHighDuration
smoothDrivingWindowToleranceMs=$smoothDrivingWindowToleranceMs
smoothDrivingIntervalTime=$smoothDrivingIntervalTime
smoothDrivingCityToHighSpeedThreshold=$smoothDrivingCityToHighSpeedThreshold
smoothDrivingHighToCitySpeedThreshold=$smoothDrivingHighToCitySpeedThreshold
smoothDrivingSpeedRangeThreshold=$smoothDrivingSpeedRangeThreshold
smoothDrivingStdThreshold=$smoothDrivingStdThreshold
smoothDrivingTrendThreshold=$smoothDrivingTrendThreshold
smoothDrivingAvgStepThreshold=$smoothDrivingAvgStepThreshold
smoothDrivingStepThreshold=$smoothDrivingStepThreshold
brakeThreshold=$brakeThreshold
mildBrakeThreshold=$mildBrakeThreshold
moderateBrakeThreshold=$moderateBrakeThreshold
severeBrakeThreshold=$severeBrakeThreshold
brakeMinSpeed=$brakeMinSpeed
brakeIntervalTime=$brakeIntervalTime
emergencyThreshold=$emergencyThreshold
emergencyMinSpeed=$emergencyMinSpeed
emergencyIntervalTime=$emergencyIntervalTime
acceleThreshold=$acceleThreshold
acceleMinSpeed=$acceleMinSpeed
acceleIntervalTime=$acceleIntervalTime
sharpTurnThreshold=$sharpTurnThreshold
sharpTurnMinSpeed=$sharpTurnMinSpeed
sharpTurnIntervalTime=$sharpTurnIntervalTime
distractionMinSpeed=$distractionMinSpeed
distractionIntervalTime=$distractionIntervalTime
speedLimit=$speedLimit
tripRecordMinSpeed=$tripRecordMinSpeed
gravityZ=$gravityZ
gravityY=$gravityY
heading=$heading"""
    }

}

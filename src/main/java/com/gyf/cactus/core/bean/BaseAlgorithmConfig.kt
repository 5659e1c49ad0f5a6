/*
 * Holds a flat set of nullable numeric and text settings and carries them across Android Parcel
 * boundaries. writeToParcel writes a marker int and then each property through writeValue. The
 * CREATOR companion reads the marker and then the same properties, in the same order, into a new
 * instance. The write list, the read list and toString must therefore be edited together whenever
 * a property is added, removed, reordered or retyped. Null is a legal value for every property and
 * comes back as null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 基础算法配置
 */
open class BaseAlgorithmConfig : Parcelable {

    /**
     * Not open, like carTypeCode and speedLimit, so a subclass cannot replace its accessor. The
     * open properties below can be overridden, and writeToParcel then writes whatever the override
     * returns, because it reads each property through its getter.
     */
    var mode: Int? = null

    var carTypeCode: String? = null

    /**
     * Null here means no value was set. It is written as null and read back as null, never
     * replaced by a default.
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
    /**
     * The only Float property. writeValue stores it with a float tag and readValue returns a
     * Float, so the as Float? cast in createFromParcel must change along with this declaration if
     * the type ever changes.
     */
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
     * Only five properties start non-null: 180.0 here, then 15.0, 4, 4 and 10 below. These
     * defaults hold only for instances built with the constructor. createFromParcel assigns every
     * property from the parcel, so if the sender held null here, the received copy has null, not
     * 180.0.
     */
    var speedLimit: Double? = 180.0
    open var tripRecordMinSpeed: Double? = 15.0
    open var gravityZ: Int? = 4
    open var gravityY: Int? = 4
    open var heading: Int? = 10

    /**
     * Naming the companion CREATOR makes Kotlin expose it as a static CREATOR field on the class,
     * which is the field Android looks up by name when unparcelling a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<BaseAlgorithmConfig> {

        // A marker value, then every field in declaration order, as writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): BaseAlgorithmConfig {
            // This read must stay paired with writeInt(1) so the parcel position moves past the
            // marker and the fields written after it line up.
            parcel.readInt()
            // Always a plain BaseAlgorithmConfig, even if a subclass was written.
            val loader = BaseAlgorithmConfig::class.java.classLoader
            // When a subclass was written, the values stored here are the ones its overridden
            // getters returned at write time. They are assigned through the base class setters,
            // and no override survives the trip.
            return BaseAlgorithmConfig().apply {
                // Each readValue takes the next value in write order and is cast to the declared
                // boxed type. If two properties of the same type are swapped, the swap goes
                // unnoticed. A swap across types, such as mode and carTypeCode, fails with
                // ClassCastException when a String is cast to Int?.
                mode = parcel.readValue(loader) as Int?
                carTypeCode = parcel.readValue(loader) as String?
                smoothBrakeThreshold = parcel.readValue(loader) as Double?
                smoothBrakeJerkThreshold = parcel.readValue(loader) as Double?
                smoothBrakeIntervalTime = parcel.readValue(loader) as Int?
                smoothBrakeDuration = parcel.readValue(loader) as Int?
                smoothBrakeSensorThreshold = parcel.readValue(loader) as Double?
                smoothBrakeSensorLookback = parcel.readValue(loader) as Int?
                smoothStartThreshold = parcel.readValue(loader) as Double?
                smoothStartJerkThreshold = parcel.readValue(loader) as Double?
                smoothStartDuration = parcel.readValue(loader) as Int?
                smoothStartMaxSpeed = parcel.readValue(loader) as Float?
                smoothStartIntervalTime = parcel.readValue(loader) as Int?
                smoothDrivingMinSpeed = parcel.readValue(loader) as Double?
                smoothDrivingMaxSpeed = parcel.readValue(loader) as Double?
                smoothDrivingDuration = parcel.readValue(loader) as Int?
                smoothDrivingCityDuration = parcel.readValue(loader) as Int?
                smoothDrivingHighDuration = parcel.readValue(loader) as Int?
                smoothDrivingWindowToleranceMs = parcel.readValue(loader) as Int?
                smoothDrivingIntervalTime = parcel.readValue(loader) as Int?
                smoothDrivingCityToHighSpeedThreshold = parcel.readValue(loader) as Double?
                smoothDrivingHighToCitySpeedThreshold = parcel.readValue(loader) as Double?
                smoothDrivingSpeedRangeThreshold = parcel.readValue(loader) as Double?
                smoothDrivingStdThreshold = parcel.readValue(loader) as Double?
                smoothDrivingTrendThreshold = parcel.readValue(loader) as Double?
                smoothDrivingAvgStepThreshold = parcel.readValue(loader) as Double?
                smoothDrivingStepThreshold = parcel.readValue(loader) as Double?
                brakeThreshold = parcel.readValue(loader) as Double?
                mildBrakeThreshold = parcel.readValue(loader) as Double?
                moderateBrakeThreshold = parcel.readValue(loader) as Double?
                severeBrakeThreshold = parcel.readValue(loader) as Double?
                brakeMinSpeed = parcel.readValue(loader) as Double?
                brakeIntervalTime = parcel.readValue(loader) as Int?
                emergencyThreshold = parcel.readValue(loader) as Double?
                emergencyMinSpeed = parcel.readValue(loader) as Double?
                emergencyIntervalTime = parcel.readValue(loader) as Int?
                acceleThreshold = parcel.readValue(loader) as Double?
                acceleMinSpeed = parcel.readValue(loader) as Double?
                acceleIntervalTime = parcel.readValue(loader) as Int?
                sharpTurnThreshold = parcel.readValue(loader) as Double?
                sharpTurnMinSpeed = parcel.readValue(loader) as Double?
                sharpTurnIntervalTime = parcel.readValue(loader) as Int?
                distractionMinSpeed = parcel.readValue(loader) as Double?
                distractionIntervalTime = parcel.readValue(loader) as Int?
                speedLimit = parcel.readValue(loader) as Double?
                tripRecordMinSpeed = parcel.readValue(loader) as Double?
                gravityZ = parcel.readValue(loader) as Int?
                gravityY = parcel.readValue(loader) as Int?
                heading = parcel.readValue(loader) as Int?
            }
        }

        /**
         * Returns an array of the requested length with every slot null. The slots are filled
         * separately, one createFromParcel call per element.
         */
        override fun newArray(size: Int): Array<BaseAlgorithmConfig?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * 0 because no property holds a file descriptor. Every value is a String or a boxed number.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is never consulted, so the same data is written whether or not
     * PARCELABLE_WRITE_RETURN_VALUE is set.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker 1, then every field in the order createFromParcel reads them.
        dest.writeInt(1)
        // writeValue puts a type tag before each value, so null and each boxed type can be told
        // apart on read. This is what lets the nullable properties survive the trip, which
        // writeInt or writeDouble could not do because they have no null form.
        dest.writeValue(mode)
        dest.writeValue(carTypeCode)
        dest.writeValue(smoothBrakeThreshold)
        dest.writeValue(smoothBrakeJerkThreshold)
        dest.writeValue(smoothBrakeIntervalTime)
        dest.writeValue(smoothBrakeDuration)
        dest.writeValue(smoothBrakeSensorThreshold)
        dest.writeValue(smoothBrakeSensorLookback)
        dest.writeValue(smoothStartThreshold)
        dest.writeValue(smoothStartJerkThreshold)
        dest.writeValue(smoothStartDuration)
        dest.writeValue(smoothStartMaxSpeed)
        dest.writeValue(smoothStartIntervalTime)
        dest.writeValue(smoothDrivingMinSpeed)
        dest.writeValue(smoothDrivingMaxSpeed)
        dest.writeValue(smoothDrivingDuration)
        dest.writeValue(smoothDrivingCityDuration)
        dest.writeValue(smoothDrivingHighDuration)
        dest.writeValue(smoothDrivingWindowToleranceMs)
        dest.writeValue(smoothDrivingIntervalTime)
        dest.writeValue(smoothDrivingCityToHighSpeedThreshold)
        dest.writeValue(smoothDrivingHighToCitySpeedThreshold)
        dest.writeValue(smoothDrivingSpeedRangeThreshold)
        dest.writeValue(smoothDrivingStdThreshold)
        dest.writeValue(smoothDrivingTrendThreshold)
        dest.writeValue(smoothDrivingAvgStepThreshold)
        dest.writeValue(smoothDrivingStepThreshold)
        dest.writeValue(brakeThreshold)
        dest.writeValue(mildBrakeThreshold)
        dest.writeValue(moderateBrakeThreshold)
        dest.writeValue(severeBrakeThreshold)
        dest.writeValue(brakeMinSpeed)
        dest.writeValue(brakeIntervalTime)
        dest.writeValue(emergencyThreshold)
        dest.writeValue(emergencyMinSpeed)
        dest.writeValue(emergencyIntervalTime)
        dest.writeValue(acceleThreshold)
        dest.writeValue(acceleMinSpeed)
        dest.writeValue(acceleIntervalTime)
        dest.writeValue(sharpTurnThreshold)
        dest.writeValue(sharpTurnMinSpeed)
        dest.writeValue(sharpTurnIntervalTime)
        dest.writeValue(distractionMinSpeed)
        dest.writeValue(distractionIntervalTime)
        dest.writeValue(speedLimit)
        dest.writeValue(tripRecordMinSpeed)
        dest.writeValue(gravityZ)
        dest.writeValue(gravityY)
        // Last value written. Any property appended after it must also be read after heading in
        // createFromParcel, or every later read shifts by one.
        dest.writeValue(heading)
    }

    /**
     * Builds one name=value line per property, in the same order as the parcel. A null property
     * prints as the text null, so an unset value and the five defaults are easy to tell apart.
     */
    override fun toString(): String {
        // The raw string is not trimmed and its continuation lines start at column zero, so the
        // output has no indentation and no trailing newline after the heading line.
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

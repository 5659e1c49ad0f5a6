/*
 * Carries the details of one recorded drive between Android components as a Parcelable: nine lists
 * of event records grouped by kind, a point-data object, a total duration, three fatigue
 * durations, a fatigue configuration and a list of daily durations. writeToParcel emits the fields
 * in one fixed sequence. Each nullable field is preceded by an int flag, and each list also writes
 * its size before its items. RouteDetailModelCreator reads that same sequence back and passes the
 * values to the constructor by position. Writer and reader must change together, because a field
 * added, dropped or moved on one side shifts every later read.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null or 0.0, so a partial server response can still construct it.
 * triedTimeMap and dailyDurationList are var and can be replaced after construction; a value set
 * before writeToParcel is the one that gets sent.
 */
data class RouteDetailModel(
    val brakesList: List<RecordRoute>? = null,//急刹车
    val rapidlyAccelerateList: List<RecordRoute>? = null,//急加速
    val quickTurnList: List<RecordRoute>? = null,//急转弯
    val distractionList: List<RecordRoute>? = null,//分心驾驶
    val overSpeedList: List<RecordRoute>? = null,//超速
    val emergencyBrakeList: List<RecordRoute>? = null,//紧急避让
    val goodBrakeList: List<RecordRoute>? = null,//良好制动
    val goodStartList: List<RecordRoute>? = null,//良好起步
    val goodDriveList: List<RecordRoute>? = null,//良好行驶


    val pointOssVo: OssPoints? = null,
    val duration: Double = 0.0,
    val tiredTime: Double? = 0.0, //疲劳驾驶时长，当前连续驾驶时长

    val nightTiredTime: Double? = 0.0, //疲劳驾驶时长，当前连续夜间驾驶时长

    val dailyTiredTime: Double? = 0.0, //疲劳驾驶时长，当前当天连续驾驶时长

    var triedTimeMap: TriedTimeConfig? = null,//疲劳驾驶时长配置

    var dailyDurationList:List<Int>? = null // 每天的驾驶时长

) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout for each event list is flag, then size, then items. Two brake records give 1, 2,
     * record, record. A null list gives a single 0. An empty list gives 1, 0, so the reader can
     * tell empty from null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (brakesList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brakesList.size)
            // Each RecordRoute goes through Java serialization, so RecordRoute must stay
            // Serializable and readable by the cast in createFromParcel.
            brakesList.forEach {
                out.writeSerializable(it)
            }
        }
        if (rapidlyAccelerateList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rapidlyAccelerateList.size)
            rapidlyAccelerateList.forEach {
                out.writeSerializable(it)
            }
        }
        if (quickTurnList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quickTurnList.size)
            quickTurnList.forEach {
                out.writeSerializable(it)
            }
        }
        if (distractionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(distractionList.size)
            distractionList.forEach {
                out.writeSerializable(it)
            }
        }
        if (overSpeedList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(overSpeedList.size)
            overSpeedList.forEach {
                out.writeSerializable(it)
            }
        }
        if (emergencyBrakeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(emergencyBrakeList.size)
            emergencyBrakeList.forEach {
                out.writeSerializable(it)
            }
        }
        if (goodBrakeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(goodBrakeList.size)
            goodBrakeList.forEach {
                out.writeSerializable(it)
            }
        }
        if (goodStartList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(goodStartList.size)
            goodStartList.forEach {
                out.writeSerializable(it)
            }
        }
        if (goodDriveList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(goodDriveList.size)
            goodDriveList.forEach {
                out.writeSerializable(it)
            }
        }
        // OssPoints writes its own bytes inline right after the flag, and the reader must hand the
        // parcel to OssPoints' CREATOR at this exact position.
        if (pointOssVo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pointOssVo.writeToParcel(out, flags)
        }
        // duration is non-null, so it is written with no flag, and the reader takes the next
        // double directly.
        out.writeDouble(duration)
        // The three fatigue durations each use a flag followed by one double, so a null stays null
        // instead of becoming 0.0 on the other side.
        if (tiredTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(tiredTime)
        }
        if (nightTiredTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(nightTiredTime)
        }
        if (dailyTiredTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(dailyTiredTime)
        }
        // A local copy is needed because triedTimeMap is a var, which Kotlin will not smart-cast
        // after the null check.
        val triedTimeMap = this.triedTimeMap
        if (triedTimeMap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            triedTimeMap.writeToParcel(out, flags)
        }
        // The layout is flag, then count, then each Int. A list of 120 and 95 is written as 1, 2,
        // 120, 95.
        if (dailyDurationList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dailyDurationList!!.size)
            dailyDurationList?.let {
                for (e in it) {
                    out.writeInt(e)
                }
            }

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteDetailModel> = RouteDetailModelCreator()
    }

    /**
     * Reads must match writeToParcel one for one. Reading one int too few or too many misaligns
     * every later field and usually fails with a bad cast or garbage values.
     */
    class RouteDetailModelCreator : Parcelable.Creator<RouteDetailModel> {
        override fun createFromParcel(parcel: Parcel): RouteDetailModel {
            // Only a flag of 0 means null, and any other value is treated as present. Lists come
            // back as new ArrayLists, so an empty list stays empty.
            val brakesList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<com.gyf.cactus.core.net.driving.bean.RecordRoute>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        // The cast throws ClassCastException if the serialized object is not a
                        // RecordRoute, which happens when the stream is out of step with the
                        // writer.
                        add(parcel.readSerializable() as com.gyf.cactus.core.net.driving.bean.RecordRoute)
                    }
                }
            }
            val rapidlyAccelerateList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<com.gyf.cactus.core.net.driving.bean.RecordRoute>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable() as com.gyf.cactus.core.net.driving.bean.RecordRoute)
                    }
                }
            }
            val quickTurnList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<com.gyf.cactus.core.net.driving.bean.RecordRoute>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable() as com.gyf.cactus.core.net.driving.bean.RecordRoute)
                    }
                }
            }
            val distractionList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<com.gyf.cactus.core.net.driving.bean.RecordRoute>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable() as com.gyf.cactus.core.net.driving.bean.RecordRoute)
                    }
                }
            }
            val overSpeedList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<com.gyf.cactus.core.net.driving.bean.RecordRoute>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable() as com.gyf.cactus.core.net.driving.bean.RecordRoute)
                    }
                }
            }
            val emergencyBrakeList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<com.gyf.cactus.core.net.driving.bean.RecordRoute>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable() as com.gyf.cactus.core.net.driving.bean.RecordRoute)
                    }
                }
            }
            val goodBrakeList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<com.gyf.cactus.core.net.driving.bean.RecordRoute>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable() as com.gyf.cactus.core.net.driving.bean.RecordRoute)
                    }
                }
            }
            val goodStartList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<com.gyf.cactus.core.net.driving.bean.RecordRoute>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable() as com.gyf.cactus.core.net.driving.bean.RecordRoute)
                    }
                }
            }
            val goodDriveList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<com.gyf.cactus.core.net.driving.bean.RecordRoute>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable() as com.gyf.cactus.core.net.driving.bean.RecordRoute)
                    }
                }
            }
            // Looking up the field reflectively and calling get(null) reads the static CREATOR.
            // That creator consumes exactly the bytes OssPoints.writeToParcel produced after the
            // flag.
            val pointOssVo = when (parcel.readInt()) {
                0 -> null
                // OssPoints is @Parcelize, whose CREATOR Kotlin code cannot name directly.
                else -> (OssPoints::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>)
                    .createFromParcel(parcel) as OssPoints
            }
            // This is read with no flag, matching the unconditional writeDouble on the writing
            // side.
            val duration = parcel.readDouble()
            // Each fatigue value reads its flag and then one double only when the flag is nonzero.
            val tiredTime = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
            val nightTiredTime = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
            val dailyTiredTime = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
            // TriedTimeConfig's own creator consumes the bytes its writeToParcel emitted after the
            // flag.
            val triedTimeMap = when(parcel.readInt()) {
                0 -> null
                else -> TriedTimeConfig.CREATOR.createFromParcel(parcel)
            }
            // The count is read first, and then that many ints. A count of 0 yields an empty list,
            // not null.
            val dailyDurationList = when (parcel.readInt()) {
                0 -> null
                else -> ArrayList<Int>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readInt())
                    }
                }
            }

            // The arguments are positional and follow the constructor's declaration order. Two
            // same-typed neighbours, such as the event lists or the fatigue doubles, would compile
            // silently if swapped.
            return RouteDetailModel(
                brakesList,
                rapidlyAccelerateList,
                quickTurnList,
                distractionList,
                overSpeedList,
                emergencyBrakeList,
                goodBrakeList,
                goodStartList,
                goodDriveList,
                pointOssVo,
                duration,
                tiredTime,
                nightTiredTime,
                dailyTiredTime,
                triedTimeMap,
                dailyDurationList
            )
        }

        /**
         * The framework calls this to size arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<RouteDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}

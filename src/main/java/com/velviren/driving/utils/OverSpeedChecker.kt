/*
 * Reports over-speed from two shared fields that callers must set first: a speeds list and a
 * config supplying openMaxSpeed.
 */
package com.velviren.driving.utils

import com.gyf.cactus.core.bean.GetBasic

// 超速检测工具类
object OverSpeedChecker {
    var speeds :List<Float>? = null
    var basicConfig : GetBasic? = null
    /**
     * True only when the list has more than five entries and each of the last five is strictly
     * above openMaxSpeed. Because of the size check, basicConfig is only dereferenced then, and it
     * must be non-null at that point.
     */
    fun isOverSpeed(): Boolean {
        // 判断最后5个速度是否都大于配置的 openMaxSpeed
        return if (speeds != null && speeds!!.size > 5 && speeds!![speeds!!.size - 5] > basicConfig!!.openMaxSpeed!! &&
            speeds!![speeds!!.size - 4] > basicConfig!!.openMaxSpeed!! &&
            speeds!![speeds!!.size - 3] > basicConfig!!.openMaxSpeed!! &&
            speeds!![speeds!!.size - 2] > basicConfig!!.openMaxSpeed!! &&
            speeds!![speeds!!.size - 1] > basicConfig!!.openMaxSpeed!!) {
            true
        } else {
            false
        }
    }
}

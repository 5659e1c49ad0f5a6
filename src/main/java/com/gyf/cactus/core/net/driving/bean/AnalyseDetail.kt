package com.gyf.cactus.core.net.driving.bean

/**
 * One row of an analysis page: a value and the text explaining it.
 */
class AnalyseDetail {
    var behaviorValue: Double? = null
    var explain: String? = null

    override fun toString(): String = "AnalyseDetail(behaviorValue=$behaviorValue, explain=$explain)"
}
